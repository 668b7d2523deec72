/*
 * Parcelable creator that rebuilds PhotoModePostMobParams from two strings.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.photomode.PhotoModePostMobParams;

public final class PhotoModePostMobParamsCreator implements Parcelable.Creator<PhotoModePostMobParams> {
    @Override // android.os.Parcelable.Creator
    public final PhotoModePostMobParams createFromParcel(Parcel parcel) {
        // The strings are read in constructor-argument order; the writer must use the same order,
        // or the two fields swap.
        return new PhotoModePostMobParams(parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final PhotoModePostMobParams[] newArray(int i) {
        return new PhotoModePostMobParams[i];
    }
}
