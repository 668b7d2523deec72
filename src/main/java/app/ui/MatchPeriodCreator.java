/*
 * Rebuilds a MatchPeriod from three doubles read in the order they were written to the parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.MatchPeriod;

public final class MatchPeriodCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MatchPeriod(parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
    }

    /**
     * Returns an array of the requested length holding only nulls.
     */
    @Override
    public final Object[] newArray(int i) {
        return new MatchPeriod[i];
    }
}
