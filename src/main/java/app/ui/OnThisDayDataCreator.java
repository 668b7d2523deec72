/*
 * Rebuilds an OnThisDayData from a Parcel by reading its fields in one fixed order and passing
 * them to its constructor. The order must match the writer field for field: a Parcel carries no
 * names, so one shifted read misreads every value after it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.OnThisDayData;
import com.ss.android.ugc.aweme.creative.model.forward.OnThisDayPostData;

import java.util.ArrayList;

public final class OnThisDayDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Booleans are stored as ints, and any nonzero value means true.
        boolean firstFlag = parcel.readInt() != 0;
        int firstInt = parcel.readInt();
        int secondInt = parcel.readInt();
        String firstText = parcel.readString();
        long firstLong = parcel.readLong();
        int intCount = parcel.readInt();
        // A list is stored as its size followed by that many ints; for example 2, 7, 9 gives [7,
        // 9].
        ArrayList intList = new ArrayList(intCount);
        for (int i = 0; i != intCount; i++) {
            intList.add(Integer.valueOf(parcel.readInt()));
        }
        boolean secondFlag = parcel.readInt() != 0;
        int thirdInt = parcel.readInt();
        String secondText = parcel.readString();
        int fourthInt = parcel.readInt();
        int fifthInt = parcel.readInt();
        int sixthInt = parcel.readInt();
        ArrayList postDataList = null;
        // A leading int flags whether the post list exists. If it is 0 the list stays null;
        // otherwise a count follows, then that many OnThisDayPostData entries, each decoded by
        // that class's CREATOR.
        if (parcel.readInt() != 0) {
            int postCount = parcel.readInt();
            ArrayList posts = new ArrayList(postCount);
            for (int j = 0; j != postCount; j++) {
                posts.add(OnThisDayPostData.CREATOR.createFromParcel(parcel));
            }
            postDataList = posts;
        }
        int seventhInt = parcel.readInt();
        long secondLong = parcel.readLong();
        boolean thirdFlag = parcel.readInt() != 0;
        boolean fourthFlag = parcel.readInt() != 0;
        boolean fifthFlag = parcel.readInt() != 0;
        String thirdText = parcel.readString();
        int eighthInt = parcel.readInt();
        // createStringArrayList reads a length-prefixed string list and returns null when the
        // stored length is negative.
        ArrayList<String> stringList = parcel.createStringArrayList();
        boolean sixthFlag = parcel.readInt() != 0;
        // The nullable Boolean takes two ints: a presence flag, then the value only when it is
        // present. For example 1, 0 gives false, and a lone 0 gives null.
        Boolean optionalFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        return new OnThisDayData(firstFlag, firstInt, secondInt, firstText, firstLong, intList, secondFlag, thirdInt, secondText, fourthInt, fifthInt, sixthInt, postDataList, seventhInt, secondLong, thirdFlag, fourthFlag, fifthFlag, thirdText, eighthInt, stringList, sixthFlag, optionalFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new OnThisDayData[size];
    }
}
