/*
 * Rebuilds an AIGCTaskResponse from a Parcel: an optional task list, then optional Integer,
 * Boolean, Long and Integer values and a final string, in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.socialavatar.network.AIGCTask;
import com.ss.android.ugc.aweme.socialavatar.network.AIGCTaskResponse;

import java.util.ArrayList;

public final class AIGCTaskResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList tasks;
        // Flag 0 leaves tasks null; otherwise a count is followed by that many AIGCTask records.
        if (parcel.readInt() == 0) {
            tasks = null;
        } else {
            int count = parcel.readInt();
            ArrayList taskList = new ArrayList(count);
            for (int i = 0; i != count; i++) {
                taskList.add(AIGCTask.CREATOR.createFromParcel(parcel));
            }
            tasks = taskList;
        }
        Integer firstNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // The Boolean takes two ints, a presence flag and a value where non-zero means true, so 1,
        // 0 yields false and a lone 0 yields null.
        Boolean flag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        Long longNumber = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        Integer secondNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        return new AIGCTaskResponse(tasks, firstNumber, flag, longNumber, secondNumber, parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AIGCTaskResponse[size];
    }
}
