package app.ui;

/**
 * Pairs a GiftMessage4 with a GiftAssetConfig; both references are final.
 */
public final class ResourcePair2 {
    public final GiftMessage4 resource;
    public final GiftAssetConfig config;

    public ResourcePair2(GiftMessage4 resource, GiftAssetConfig config) {
        this.resource = resource;
        this.config = config;
    }
}
