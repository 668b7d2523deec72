/*
 * Restores the shared face-and-sound verification page reference from a parcel, always as the same
 * INSTANCE.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class FaceSoundVerifyPageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads and discards one int so the parcel position is aligned.
        parcel.readInt();
        return AIGC.RefPageName.FaceSoundVerify.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AIGC.RefPageName.FaceSoundVerify[i];
    }
}
