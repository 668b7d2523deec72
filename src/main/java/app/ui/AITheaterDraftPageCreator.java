/*
 * Restores the shared draft-page reference from a parcel, so every read returns the same INSTANCE.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class AITheaterDraftPageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the int only to advance the parcel position; its value is ignored.
        parcel.readInt();
        return AIGC.RefPageName.AITheaterDraftPage.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AIGC.RefPageName.AITheaterDraftPage[i];
    }
}
