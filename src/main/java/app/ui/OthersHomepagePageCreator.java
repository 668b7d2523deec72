/*
 * Restores the shared page reference for another user's homepage from a parcel, always as the same
 * INSTANCE.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class OthersHomepagePageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Advances past one int whose value is not needed.
        parcel.readInt();
        return AIGC.RefPageName.OthersHomepage.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AIGC.RefPageName.OthersHomepage[i];
    }
}
