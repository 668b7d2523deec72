/*
 * Parcelable creator that reads one int from the parcel, discards it, and returns a new
 * CommerceToolsStickerContext; newArray allocates a typed array of the requested size with null
 * elements.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.commerce.tools.sticker.CommerceToolsStickerContext;

public final class CommerceToolsStickerContextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        source.readInt();
        return new CommerceToolsStickerContext();
    }

    @Override
    public final Object[] newArray(int size) {
        return new CommerceToolsStickerContext[size];
    }
}
