/*
 * Rebuilds an InlineRichTextStyle from a Parcel by reading one string; newArray returns a typed
 * array of the given size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.editSticker.text.bean.InlineRichTextStyle;

public final class InlineRichTextStyleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new InlineRichTextStyle(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new InlineRichTextStyle[i];
    }
}
