/*
 * Reads an OnThisDayPostData from a Parcel as a string, an int and a string list, in that order,
 * which must match the order in which the object was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.forward.OnThisDayPostData;

public final class OnThisDayPostDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new OnThisDayPostData(parcel.readString(), parcel.readInt(), parcel.createStringArrayList());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new OnThisDayPostData[size];
    }
}
