/*
 * Parcelable creator that restores a QuotedVoiceMessageTemplateInfo from a single boolean and
 * allocates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;

public final class QuotedVoiceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The boolean is stored as an int, so 0 becomes false and any non-zero value becomes true.
        return new QuotedMessageInfo.QuotedVoiceMessageTemplateInfo(parcel.readInt() != 0);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new QuotedMessageInfo.QuotedVoiceMessageTemplateInfo[size];
    }
}
