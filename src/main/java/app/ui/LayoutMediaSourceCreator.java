/*
 * Rebuilds a LayoutMediaSource from a Parcel that holds only its name as a string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaSource;

public final class LayoutMediaSourceCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The writer must write exactly the name that valueOf accepts.
        return LayoutMediaSource.valueOf(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LayoutMediaSource[i];
    }
}
