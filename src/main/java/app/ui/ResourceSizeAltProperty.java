/*
 * Property reference to resourceSize in CutoutPreviewState, an android Size by its getter
 * signature, shared through INSTANCE.
 */
package app.ui;

public final class ResourceSizeAltProperty extends PropertyRef {
    public static final ResourceSizeAltProperty INSTANCE = new ResourceSizeAltProperty();
    public ResourceSizeAltProperty() {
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
