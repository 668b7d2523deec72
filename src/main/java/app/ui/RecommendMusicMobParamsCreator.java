/*
 * Rebuilds RecommendMusicMobParams from a single long read from the parcel, and allocates typed
 * arrays of the requested length.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ailive.RecommendMusicMobParams;

public final class RecommendMusicMobParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RecommendMusicMobParams(parcel.readLong());
    }

    @Override
    public final Object[] newArray(int i) {
        return new RecommendMusicMobParams[i];
    }
}
