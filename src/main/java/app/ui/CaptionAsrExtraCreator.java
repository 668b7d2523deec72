/*
 * Parcelable creator that rebuilds CaptionAsrExtra objects from a Parcel and allocates typed
 * arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionAsrExtra;

public final class CaptionAsrExtraCreator implements Parcelable.Creator {
    @Override
    public Object[] newArray(int size) {
        return new CaptionAsrExtra[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The four strings must be read in the same order the object wrote them, since each
        // readString takes the next value.
        return new CaptionAsrExtra(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }
}
