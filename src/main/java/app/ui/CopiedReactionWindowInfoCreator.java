/*
 * Parcelable creator that hands the whole parcel to the CopiedReactionWindowInfo constructor.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.reaction.CopiedReactionWindowInfo;

public final class CopiedReactionWindowInfoCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CopiedReactionWindowInfo(parcel);
    }

    @Override
    public final Object[] newArray(int n) {
        // Gives a typed array of n null slots, as Parcelable.Creator requires.
        return new CopiedReactionWindowInfo[n];
    }
}
