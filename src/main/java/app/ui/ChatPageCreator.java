/*
 * Unparcels the shared chat-page reference and returns the same INSTANCE on every read.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class ChatPageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Consumes one int to keep the parcel position aligned; the value is not used.
        parcel.readInt();
        return AIGC.RefPageName.Chat.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AIGC.RefPageName.Chat[i];
    }
}
