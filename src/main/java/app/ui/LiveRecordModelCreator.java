/*
 * Parcel reader that rebuilds a live-record model from a count followed by that many longs.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.live.LiveRecordModel;

import java.util.ArrayList;

public final class LiveRecordModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        ArrayList<Long> arrayList = new ArrayList<>(readInt);
        // For a count of 2 followed by 5 and 7, the list becomes [5, 7]; a negative count fails in
        // the ArrayList constructor before the loop.
        for (int i = 0; i != readInt; i++) {
            arrayList.add(parcel.readLong());
        }
        return new LiveRecordModel(arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LiveRecordModel[i];
    }
}
