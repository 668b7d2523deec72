/*
 * Restores the shared notification-page reference from a parcel, always returning the same
 * INSTANCE.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class NotificationPageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads one int and discards it so the parcel position stays aligned.
        parcel.readInt();
        return AIGC.RefPageName.Notification.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AIGC.RefPageName.Notification[i];
    }
}
