/*
 * Rebuilds a LocationStickerModel from a Parcel, reading the base sticker model first and then the
 * location fields in the order the constructor takes them, and creates typed arrays for it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

public final class LocationStickerModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Read order: base model, theme parsed from its string name, serializable POI data,
        // clickable flag, text size, a nullable Boolean stored as a presence flag then value, and
        // a last boolean.
        return new LocationStickerModel(BaseStickerModel.CREATOR.createFromParcel(in), LayoutRef.valueOf(in.readString()), (PoiData) in.readSerializable(), in.readInt() != 0, in.readFloat(), in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0), in.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationStickerModel[size];
    }
}
