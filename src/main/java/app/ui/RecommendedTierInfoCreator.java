/*
 * Parcelable creator that rebuilds a RecommendedTierInfo by reading one MinisTierInfo from the
 * parcel with its own CREATOR and wrapping it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.minis.model.payment.MinisTierInfo;
import com.ss.android.ugc.aweme.minis.model.payment.RecommendedTierInfo;

public final class RecommendedTierInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RecommendedTierInfo(MinisTierInfo.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new RecommendedTierInfo[size];
    }
}
