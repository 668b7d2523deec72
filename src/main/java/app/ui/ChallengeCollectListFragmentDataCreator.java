/*
 * Restores challenge collect list data from a parcel by turning one int into its flag, where any
 * nonzero value means true. newArray returns typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.challenge.ui.ChallengeCollectListFragmentData;

public final class ChallengeCollectListFragmentDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ChallengeCollectListFragmentData(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChallengeCollectListFragmentData[i];
    }
}
