/*
 * Restores the shared no-need page reference from a parcel and returns the same INSTANCE on every
 * read.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class NoNeedPageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The int is read only to move past it; its value is ignored.
        parcel.readInt();
        return AIGC.RefPageName.NoNeed.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AIGC.RefPageName.NoNeed[i];
    }
}
