/*
 * Rebuilds an AIGCTask from a Parcel by reading its seven fields in the fixed order they were
 * written, since Parcel data carries no field names. Nullable numbers and the result list are each
 * preceded by an int presence flag: 0 means null and nothing more is read for that field.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.socialavatar.network.AIGCTask;
import com.ss.android.ugc.aweme.socialavatar.network.AIGCTaskResult;

import java.util.ArrayList;

public final class AIGCTaskCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String firstText = parcel.readString();
        Integer intNumber;
        if (parcel.readInt() == 0) {
            intNumber = null;
        } else {
            intNumber = Integer.valueOf(parcel.readInt());
        }
        Float floatNumber;
        if (parcel.readInt() == 0) {
            floatNumber = null;
        } else {
            floatNumber = Float.valueOf(parcel.readFloat());
        }
        String secondText = parcel.readString();
        String thirdText = parcel.readString();
        Long longNumber = null;
        // Same presence rule in the other form: a non-zero flag means a long follows.
        if (parcel.readInt() != 0) {
            longNumber = Long.valueOf(parcel.readLong());
        }
        ArrayList results = null;
        if (parcel.readInt() != 0) {
            // The list body is a count and then that many AIGCTaskResult records; flag 1 with
            // count 0 yields an empty list, not null.
            int count = parcel.readInt();
            ArrayList resultList = new ArrayList(count);
            for (int i = 0; i != count; i++) {
                resultList.add(AIGCTaskResult.CREATOR.createFromParcel(parcel));
            }
            results = resultList;
        }
        return new AIGCTask(firstText, intNumber, floatNumber, secondText, thirdText, longNumber, results);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AIGCTask[size];
    }
}
