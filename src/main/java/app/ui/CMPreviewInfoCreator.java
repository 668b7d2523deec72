/*
 * Parcelable creator that rebuilds CMPreviewInfo by reading two longs and then an int flag where
 * non-zero means true, in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CMPreviewInfo;

public final class CMPreviewInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CMPreviewInfo[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new CMPreviewInfo(parcel.readLong(), parcel.readLong(), parcel.readInt() != 0);
    }
}
