/*
 * Restores the shared personal-homepage page reference from a parcel, returning the same INSTANCE
 * each time.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class PersonalHomepagePageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The int is consumed to keep the parcel position aligned; its value is discarded.
        parcel.readInt();
        return AIGC.RefPageName.PersonalHomepage.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AIGC.RefPageName.PersonalHomepage[i];
    }
}
