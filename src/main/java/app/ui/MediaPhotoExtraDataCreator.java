/*
 * Rebuilds MediaPhotoExtraData from a Parcel: a string, then an enum name passed to
 * MediaPhotoExtraType.valueOf, which throws if the name is null or unknown.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.data.media.MediaPhotoExtraData;

public final class MediaPhotoExtraDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MediaPhotoExtraData(parcel.readString(), MediaPhotoExtraType.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new MediaPhotoExtraData[i];
    }
}
