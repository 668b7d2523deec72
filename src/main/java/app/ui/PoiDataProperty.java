/*
 * Mutable Kotlin property reference to LocationStickerModel.poiData: get and set cast the receiver
 * and delegate to getPoiData and setPoiData.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class PoiDataProperty extends MutablePropertyReference1Impl {

    public static final PoiDataProperty INSTANCE = new PoiDataProperty();

    @Override
    public final Object get(Object obj) {
        return ((LocationStickerModel) obj).getPoiData();
    }

    /**
     * The value is cast to PoiData, so a non-null argument of another type throws
     * ClassCastException.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((LocationStickerModel) obj).setPoiData((PoiData) obj2);
    }

    public PoiDataProperty() {
        super(LocationStickerModel.class, "poiData", "getPoiData()Lcom/ss/android/ugc/aweme/poi/PoiData;", 0);
    }
}
