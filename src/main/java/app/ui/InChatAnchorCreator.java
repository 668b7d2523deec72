/*
 * Parcelable creator that hands back the shared InChatAnchor entry rather than a new object.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

public final class InChatAnchorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is only consumed to advance the parcel, and its value is ignored.
        parcel.readInt();
        return AIGroupShotEntry.InChat.InChatAnchor.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIGroupShotEntry.InChat.InChatAnchor[i];
    }
}
