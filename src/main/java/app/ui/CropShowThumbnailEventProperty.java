/*
 * Singleton property reference whose get casts its argument to CropThumbnailStates and returns its
 * showThumbnailEvent field; any other argument type throws ClassCastException.
 */
package app.ui;

public final class CropShowThumbnailEventProperty extends StatePropertyReference {
    public static final CropShowThumbnailEventProperty INSTANCE = new CropShowThumbnailEventProperty();

    public CropShowThumbnailEventProperty() {
        super(CropThumbnailStates.class, "showThumbnailEvent", "getShowThumbnailEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CropThumbnailStates) obj).showThumbnailEvent;
    }
}
