/*
 * Rebuilds an EmoteFixTextHelper.EmoteText from a Parcel by reading state, emote, text, emoji and
 * online emoji name in that fixed order, and makes typed arrays of it for the Parcelable
 * machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.performance.emote.EmoteFixTextHelper;

public final class EmoteTextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        EmoteFixTextHelper.EmoteText emoteText = new EmoteFixTextHelper.EmoteText();
        emoteText.state = parcel.readInt();
        // The class loader of EmoteModel is passed so that the nested Parcelable class can be
        // found while unparcelling.
        emoteText.emote = (EmoteModel) parcel.readParcelable(EmoteModel.class.getClassLoader());
        emoteText.text = parcel.readString();
        emoteText.emoji = parcel.readString();
        String readString = parcel.readString();
        // A missing online emoji name becomes the empty string, so onlineEmojiName is never null
        // after reading.
        if (readString == null) {
            readString = "";
        }
        emoteText.onlineEmojiName = readString;
        return emoteText;
    }

    @Override
    public final Object[] newArray(int i) {
        return new EmoteFixTextHelper.EmoteText[i];
    }
}
