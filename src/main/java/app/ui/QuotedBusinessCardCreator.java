/*
 * Parcelable creator that rebuilds a QuotedBusinessNativeCardTemplateInfo from a parcel and
 * allocates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;

public final class QuotedBusinessCardCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads exactly one string, so the parcel must hold exactly this one field at this
        // position.
        return new QuotedMessageInfo.QuotedBusinessNativeCardTemplateInfo(parcel.readString());
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new QuotedMessageInfo.QuotedBusinessNativeCardTemplateInfo[size];
    }
}
