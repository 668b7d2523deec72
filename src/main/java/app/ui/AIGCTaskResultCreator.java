/*
 * Reconstructs the socialavatar AIGCTaskResult from a Parcel. Each nullable field is preceded by
 * an int flag, where 0 means null. Fields must be read in exactly the order the writer wrote them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.AIGCStyle;
import com.ss.android.ugc.aweme.socialavatar.network.AIGCResultType;
import com.ss.android.ugc.aweme.socialavatar.network.AIGCResultUrl;
import com.ss.android.ugc.aweme.socialavatar.network.AIGCTaskResult;

import java.util.ArrayList;
import java.util.List;

public final class AIGCTaskResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new AIGCTaskResult[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        List list;
        AIGCResultType resultType;
        Long l;
        // Flag 0 gives a null URL list. Otherwise a count follows, and that many entries are read
        // with AIGCResultUrl's creator; for example, flag 1 then count 2 yields a two-element
        // list.
        if (parcel.readInt() == 0) {
            list = null;
        } else {
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(AIGCResultUrl.CREATOR.createFromParcel(parcel));
            }
            list = arrayList;
        }
        // Style is a Java-serialized object with no flag of its own, so a null style is handled by
        // readSerializable itself.
        AIGCStyle style = (AIGCStyle) parcel.readSerializable();
        if (parcel.readInt() == 0) {
            resultType = null;
        } else {
            // The enum travels as its constant name, and valueOf throws IllegalArgumentException
            // if the name matches no constant.
            resultType = AIGCResultType.valueOf(parcel.readString());
        }
        if (parcel.readInt() != 0) {
            l = Long.valueOf(parcel.readLong());
        } else {
            l = null;
        }
        // The two trailing strings come after the optional long, so all earlier reads must consume
        // exactly what was written.
        return new AIGCTaskResult(list, style, resultType, l, parcel.readString(), parcel.readString());
    }
}
