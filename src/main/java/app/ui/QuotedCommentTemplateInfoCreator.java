/*
 * Parcelable.Creator that rebuilds a QuotedCommentTemplateInfo from a Parcel and allocates typed
 * arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;

public final class QuotedCommentTemplateInfoCreator implements Parcelable.Creator<QuotedMessageInfo.QuotedCommentTemplateInfo> {
    @Override
    public final QuotedMessageInfo.QuotedCommentTemplateInfo createFromParcel(Parcel parcel) {
        // Reads an int as a boolean (non-zero means true), then two strings, in argument order.
        // Whatever wrote the Parcel must have written these three values in the same order, or the
        // fields are read as the wrong values.
        return new QuotedMessageInfo.QuotedCommentTemplateInfo(parcel.readInt() != 0, parcel.readString(), parcel.readString());
    }

    @Override
    public final QuotedMessageInfo.QuotedCommentTemplateInfo[] newArray(int size) {
        // The elements of the new array start as null.
        return new QuotedMessageInfo.QuotedCommentTemplateInfo[size];
    }
}
