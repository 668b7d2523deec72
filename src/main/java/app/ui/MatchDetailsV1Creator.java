/*
 * Rebuilds a MatchDetailsV1 from a parcel in a fixed order: a long, then an optional list of match
 * periods, then an optional song info. Each optional part is preceded by an int marker where zero
 * means null. This read order must match the order the object was written in.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.MatchDetailsV1;
import com.ss.android.ugc.aweme.creative.model.audio.MatchPeriod;
import com.ss.android.ugc.aweme.creative.model.audio.SongInfo;

import java.util.ArrayList;

public final class MatchDetailsV1Creator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        long readLong = parcel.readLong();
        ArrayList arrayList = null;
        // A zero marker gives a null list, not an empty one. Otherwise a count follows, and that
        // many periods are read; for example, marker 1 and count 2 read two periods.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(MatchPeriod.CREATOR.createFromParcel(parcel));
            }
        }
        return new MatchDetailsV1(readLong, arrayList, (SongInfo) (parcel.readInt() == 0 ? null : SongInfo.CREATOR.createFromParcel(parcel)));
    }

    @Override
    public final Object[] newArray(int i) {
        return new MatchDetailsV1[i];
    }
}
