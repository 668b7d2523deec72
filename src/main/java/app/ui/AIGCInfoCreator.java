/*
 * Parcelable creator that rebuilds AIGCInfo by reading an int, an int flag where non-zero means
 * true, and a final int, in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.AIGCInfo;

public final class AIGCInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AIGCInfo[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new AIGCInfo(parcel.readInt(), parcel.readInt() != 0, parcel.readInt());
    }
}
