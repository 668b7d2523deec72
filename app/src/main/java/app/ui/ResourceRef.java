/*
 * Pairs a ResourceType tag with an untyped value that is read according to that tag.
 */
package app.ui;

public final class ResourceRef {
    public final ResourceType type;
    public final Object value;

    public ResourceRef(ResourceType resourceType, Object value) {
        this.type = resourceType;
        this.value = value;
    }

    /**
     * Boxes the int id as an Integer and tags it RES_ID.
     */
    public static ResourceRef resId(int id) {
        return new ResourceRef(ResourceType.RES_ID, Integer.valueOf(id));
    }
}
