/*
 * Rebuilds QuoteMode.Quote from a parcel: an AttachmentComponent read inline through its CREATOR,
 * then an int in which any nonzero value means true. This read order must match how the quote was
 * written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;

/**
 * Creator for Quote data class.
 */
public final class QuoteCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new QuoteMode.Quote(AttachmentComponent.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new QuoteMode.Quote[size];
    }
}
