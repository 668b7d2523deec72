/*
 * Reads a GroupJoinCheckResult as an int, then an int flag where any nonzero value is true, then a
 * string. The writer must use this same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.fangroup.model.GroupJoinCheckResult;

public final class GroupJoinCheckResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new GroupJoinCheckResult(parcel.readInt(), parcel.readInt() != 0, parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GroupJoinCheckResult[i];
    }
}
