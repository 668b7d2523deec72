/*
 * Rebuilds an AIGCTaskListRequest from a Parcel in written order: a string list, an optional int
 * list, two optional ints and a trailing string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.socialavatar.network.AIGCTaskListRequest;

import java.util.ArrayList;

public final class AIGCTaskListRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList<String> stringList = parcel.createStringArrayList();
        ArrayList<Integer> intList = null;
        // The int list exists only for a non-zero flag, then is a count plus that many ints, so 1,
        // 2, 7, 9 gives [7, 9].
        if (parcel.readInt() != 0) {
            int count = parcel.readInt();
            intList = new ArrayList<>(count);
            for (int i = 0; i != count; i++) {
                intList.add(Integer.valueOf(parcel.readInt()));
            }
        }
        // Each optional Integer costs one flag int plus, when non-zero, its value.
        Integer firstNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Integer secondNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        return new AIGCTaskListRequest(stringList, intList, firstNumber, secondNumber, parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AIGCTaskListRequest[size];
    }
}
