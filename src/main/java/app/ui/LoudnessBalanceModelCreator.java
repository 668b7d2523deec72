/*
 * Parcelable creator that rebuilds a LoudnessBalanceModel in read order from five values. These
 * are a count-prefixed int list, two doubles, a file path string and a count-prefixed map from
 * strings to loudness detect results. Each value goes to the constructor unchanged.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.LoudnessBalanceModel;
import com.ss.android.ugc.aweme.creative.model.audio.LoudnessDetectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class LoudnessBalanceModelCreator implements Parcelable.Creator {

	@Override
    public final Object createFromParcel(Parcel parcel) {
        // The list is stored as its size followed by that many ints, and each int is boxed with
        // Integer.valueOf. A size of 0 gives an empty list.
        int size0 = parcel.readInt();
        ArrayList<Integer> list = new ArrayList<>(size0);
        for (int i = 0; i != size0; ++i) {
            list.add(Integer.valueOf(
                    parcel.readInt()
            ));
        }

        double targetLufs = parcel.readDouble();
        double balancedLufs = parcel.readDouble();
        String balancedFilePath = parcel.readString();

        // Each map entry is a key string followed by a LoudnessDetectResult read through its
        // CREATOR, and LinkedHashMap keeps the entries in read order.
        int size1 = parcel.readInt();
        HashMap map = new LinkedHashMap<>(size1);
        for (int i = 0; i != size1; ++i) {
            map.put(
                    parcel.readString(),
                    LoudnessDetectResult.CREATOR.createFromParcel(parcel)
            );
        }

        return new LoudnessBalanceModel(
                list,
                targetLufs,
                balancedLufs,
                balancedFilePath,
                map
        );
    }

	@Override
    public final Object[] newArray(int size) {
        return new LoudnessBalanceModel[size];
    }
}
