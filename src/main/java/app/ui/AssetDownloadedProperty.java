/*
 * Mutable reference to the assetDownloaded field of VideoMixEditingMaterialStates, with get
 * reading the field and set writing it.
 */
package app.ui;

import X._18of;

public final class AssetDownloadedProperty extends _18of {
    public static final AssetDownloadedProperty INSTANCE = new AssetDownloadedProperty();

    public AssetDownloadedProperty() {
        super(VideoMixEditingMaterialStates.class, "assetDownloaded", "getAssetDownloaded()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).assetDownloaded;
    }

    /**
     * The new value is cast to ConsumeOnce, so a value of another type throws ClassCastException
     * before the field changes.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((VideoMixEditingMaterialStates) obj).assetDownloaded = (ConsumeOnce) obj2;
    }
}
