/*
 * Rebuilds an AlbumMobModel from two strings read in order from a Parcel, and creates typed arrays
 * of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.album.AlbumMobModel;

public final class AlbumMobModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new AlbumMobModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The two strings are consumed left to right, so the first string written fills the first
        // argument.
        return new AlbumMobModel(parcel.readString(), parcel.readString());
    }
}
