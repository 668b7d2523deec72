/*
 * Parcelable creator that restores a QuotedGreetingCardTemplateInfo from three fields read in a
 * fixed order: an optional GreetingCardStatus, a string and a boolean.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;

public final class QuotedGreetingCardCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // An int flag of 0 means a null status; otherwise the status is read by its enum name, so
        // the fields must be written in this same order.
        return new QuotedMessageInfo.QuotedGreetingCardTemplateInfo(
            parcel.readInt() == 0 ? null : GreetingCardStatus.valueOf(parcel.readString()),
            parcel.readString(),
            parcel.readInt() != 0 ? true : false
        );
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new QuotedMessageInfo.QuotedGreetingCardTemplateInfo[size];
    }
}
