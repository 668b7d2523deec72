/*
 * Parcelable creator that rebuilds a PhotoMvConfig from two strings read in constructor order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.photomovie.PhotoMvConfig;

public final class PhotoMvConfigCreator implements Parcelable.Creator<PhotoMvConfig> {
    @Override // android.os.Parcelable.Creator
    public final PhotoMvConfig createFromParcel(Parcel parcel) {
        return new PhotoMvConfig(parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final PhotoMvConfig[] newArray(int i) {
        // Returns an array of the requested size with every slot null.
        return new PhotoMvConfig[i];
    }
}
