/*
 * Rebuilds an ImageAdjustInfo from a parcel as a string-keyed map of adjustment entries.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAdjustInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SingleAdjustInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ImageAdjustInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads a count, then that many key and entry pairs in the writer's order; 0 gives an
        // empty map and a negative count fails when the map is created.
        int readInt = parcel.readInt();
        // LinkedHashMap keeps parcel order; a repeated key keeps its first position and the last
        // entry.
        HashMap hashMap = new LinkedHashMap(readInt);
        for (int i = 0; i != readInt; i++) {
            hashMap.put(parcel.readString(), SingleAdjustInfo.CREATOR.createFromParcel(parcel));
        }
        return new ImageAdjustInfo(hashMap);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ImageAdjustInfo[i];
    }
}
