/*
 * Rebuilds an AudioLoudnessModel from a Parcel by reading an optional loudness balance parameter
 * and then an optional list of integers. Each part is preceded by an int flag, where zero means
 * null, and the parts must be read in the order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.AudioLoudnessModel;
import com.ss.android.ugc.aweme.creative.model.audio.LoudnessBalanceParam;

import java.util.ArrayList;

public final class AudioLoudnessModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        LoudnessBalanceParam loudnessBalanceParam;
        if (parcel.readInt() == 0) {
            loudnessBalanceParam = null;
        } else {
            loudnessBalanceParam = LoudnessBalanceParam.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            // The element count follows a nonzero flag; for example, a count of 3 consumes exactly
            // three more ints.
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(Integer.valueOf(parcel.readInt()));
            }
        }
        return new AudioLoudnessModel(loudnessBalanceParam, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AudioLoudnessModel[i];
    }
}
