/*
 * Rebuilds a KeyframeInfo from a Parcel: two strings, then an optional list of Keyframes decoded
 * one at a time through Keyframe.CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.Keyframe;
import com.ss.android.ugc.aweme.tools.sticker.core.KeyframeInfo;

import java.util.ArrayList;

public final class KeyframeInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            // A flag of 0 gives a null list; otherwise a count follows, and a count of 0 gives an
            // empty list rather than null.
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList2.add((Keyframe) Keyframe.CREATOR.createFromParcel(parcel));
            }
            arrayList = arrayList2;
        }
        return new KeyframeInfo(readString, readString2, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeyframeInfo[i];
    }
}
