/*
 * Parcelable creator that rebuilds a Mission by reading its fields in the exact order they were
 * written. Strings and flags are read one by one, and string lists use createStringArrayList. The
 * user list and the image sticker are each preceded by an int marker that signals null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.commerce.tools.mission.Mission;
import com.ss.android.ugc.aweme.commerce.tools.mission.MissionImageSticker;
import com.ss.android.ugc.aweme.commerce.tools.mission.MissionUser;

import java.util.ArrayList;

public final class MissionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Mission[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList users;
        String firstText = parcel.readString();
        String secondText = parcel.readString();
        boolean firstFlag = parcel.readInt() != 0;
        String thirdText = parcel.readString();
        boolean secondFlag = parcel.readInt() != 0;
        ArrayList<String> firstTextList = parcel.createStringArrayList();
        boolean thirdFlag = parcel.readInt() != 0;
        // The marker 0 means the user list was written as null. Otherwise a count follows and that
        // many MissionUser records are read. For example, marker 1 and count 2 read two users.
        if (parcel.readInt() == 0) {
            users = null;
        } else {
            int userCount = parcel.readInt();
            users = new ArrayList(userCount);
            int i = 0;
            while (i != userCount) {
                users.add(MissionUser.CREATOR.createFromParcel(parcel));
                i++;
            }
        }
        boolean fourthFlag = parcel.readInt() != 0;
        String fourthText = parcel.readString();
        // Java evaluates arguments left to right, so the sticker marker and optional sticker are
        // read before the three trailing flags and the final string list. Reordering these
        // arguments would misread the parcel.
        Mission mission = new Mission(firstText, secondText, firstFlag, thirdText, secondFlag, firstTextList, thirdFlag, users, fourthFlag, fourthText, (MissionImageSticker) (parcel.readInt() == 0 ? null : MissionImageSticker.CREATOR.createFromParcel(parcel)), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.createStringArrayList());
        return mission;
    }
}
