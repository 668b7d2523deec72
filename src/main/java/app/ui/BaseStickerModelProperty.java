/*
 * Implements a read-only Kotlin property reference that returns the baseStickerModel of a
 * LocationStickerModel through the static INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

public final class BaseStickerModelProperty extends ReadOnlyPropertyRef {
    public static final BaseStickerModelProperty INSTANCE = new BaseStickerModelProperty();

    public BaseStickerModelProperty() {
        super(LocationStickerModel.class, "baseStickerModel",
                "getBaseStickerModel()Lcom/ss/android/ugc/aweme/tools/sticker/core/BaseStickerModel;", 0);
    }

    /**
     * Casts the receiver, so anything other than a LocationStickerModel throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((LocationStickerModel) obj).getBaseStickerModel();
    }
}
