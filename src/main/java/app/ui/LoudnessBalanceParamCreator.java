/*
 * Rebuilds a LoudnessBalanceParam from a Parcel by reading three doubles, which reach the
 * constructor in read order because arguments are evaluated left to right.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.LoudnessBalanceParam;

public final class LoudnessBalanceParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LoudnessBalanceParam(parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
    }

    @Override
    public final Object[] newArray(int i) {
        return new LoudnessBalanceParam[i];
    }
}
