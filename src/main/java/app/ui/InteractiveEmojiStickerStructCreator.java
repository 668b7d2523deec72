/*
 * Parcelable creator that rebuilds an InteractiveEmojiStickerStruct from three strings read from
 * the parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.interactiveemoji.model.InteractiveEmojiStickerStruct;

public final class InteractiveEmojiStickerStructCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Arguments evaluate left to right, so the parcel must hold the three strings in the
        // constructor's parameter order.
        return new InteractiveEmojiStickerStruct(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int n) {
        return new InteractiveEmojiStickerStruct[n];
    }
}
