/*
 * Restores a MentionInfo from a parcel by consuming one int and returning a newly constructed
 * MentionInfo; the read keeps the parcel position in step.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.chatroom.model.MentionInfo;

public final class MentionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        MentionInfo mentionInfo = new MentionInfo();
        return mentionInfo;
    }

    @Override
    public final Object[] newArray(int size) {
        return new MentionInfo[size];
    }
}
