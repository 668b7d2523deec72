/*
 * Parcelable creator that rebuilds a GenItem from two strings and then an int, read in that order,
 * so the writing side must match.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.photomode.GenItem;

public final class GenItemCreator implements Parcelable.Creator<Object> {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new GenItem(parcel.readString(), parcel.readString(), parcel.readInt());
    }

    @Override
    public Object[] newArray(int i) {
        return new GenItem[i];
    }
}
