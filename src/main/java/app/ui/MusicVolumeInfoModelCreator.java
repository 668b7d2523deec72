/*
 * Parcelable creator that builds a MusicVolumeInfoModel from two strings and then a float. It
 * passes them to the constructor in the order they are read.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.MusicVolumeInfoModel;

public final class MusicVolumeInfoModelCreator implements Parcelable.Creator {

	@Override
    public final Object createFromParcel(Parcel parcel) {
        return new MusicVolumeInfoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat()
        );
    }

	@Override
    public final Object[] newArray(int size) {
        return new MusicVolumeInfoModel[size];
    }
}
