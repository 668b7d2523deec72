/*
 * Restores the shared unavailable-video page reference from a parcel, returning the same INSTANCE
 * every time.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class CreatedVideoUnavailablePageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // This int only advances the parcel position; its value is discarded.
        parcel.readInt();
        return AIGC.RefPageName.CreatedVideoUnavailablePage.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AIGC.RefPageName.CreatedVideoUnavailablePage[i];
    }
}
