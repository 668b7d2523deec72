package app.ui;

/**
 * Pairs a ResourcePair2 with an int index; both are final.
 */
public final class IndexedResource {
    public final ResourcePair2 resource;
    public final int index;

    public IndexedResource(ResourcePair2 resource, int index) {
        this.resource = resource;
        this.index = index;
    }
}
