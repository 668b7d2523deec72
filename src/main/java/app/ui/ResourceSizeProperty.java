/*
 * Property reference to resourceSize in CutoutPreviewState, an android Size by its signature,
 * shared through INSTANCE.
 */
package app.ui;

public final class ResourceSizeProperty extends PropertyRef {
    public static final ResourceSizeProperty INSTANCE = new ResourceSizeProperty();
    public ResourceSizeProperty() {
        super(CutoutPreviewState.class, "resourceSize", "getResourceSize()Landroid/util/Size;", 0);
    }
    /**
     * Reads the field directly from the cast receiver.
     */
    @Override
    public final Object get(Object previewState) {
        return ((CutoutPreviewState) previewState).resourceSize;
    }
}
