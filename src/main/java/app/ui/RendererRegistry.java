/*
 * Static registry that maps comment item type numbers, as returned by getType, to the handler
 * class that renders each type. register fills rendererTypes; renderers is not filled here.
 */
package app.ui;

import android.util.SparseArray;

public final class RendererRegistry {
    public static final SparseArray<Class<? extends CommerceCommentHandler>> rendererTypes = new SparseArray<>();
    public static final SparseArray<CommerceCommentHandler> renderers = new SparseArray<>();

    /**
     * SparseArray.put replaces existing keys, so repeated calls leave the same mapping.
     */
    public static void register() {
        SparseArray<Class<? extends CommerceCommentHandler>> sparseArray = rendererTypes;
        sparseArray.put(4, ImageCardRenderer.class);
        sparseArray.put(2, TypedEventHandler2.class);
        sparseArray.put(3, AdCardHolderFactory.class);
        sparseArray.put(5, CommentViewFactory.class);
        sparseArray.put(6, EmptyTypeHandler.class);
        sparseArray.put(8, CommerceCommentFactory.class);
        sparseArray.put(15, ViewStubRenderer15.class);
        sparseArray.put(16, ViewStubRenderer16.class);
        sparseArray.put(21, AdProfileViewFactory.class);
    }
}
