/*
 * Parcelable creator that rebuilds an ExtraInfo from a single string read from the parcel, and
 * allocates typed ExtraInfo arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.search.widget.core.model.ExtraInfo;

public final class ExtraInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ExtraInfo(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExtraInfo[size];
    }
}
