/*
 * Rebuilds a MixStudioLauncher.PrefillInfo from a Parcel by reading, in order, the text, the
 * serialized Emoji, an int flag and, only when that flag is nonzero, an ImagePrefill; the writer
 * must use the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher;

public final class PrefillInfoCreator

      implements Parcelable.Creator<MixStudioLauncher.PrefillInfo> {

    @Override
    public final MixStudioLauncher.PrefillInfo createFromParcel(Parcel parcel) {
        String text = parcel.readString();
        Emoji emoji = (Emoji) parcel.readSerializable();

        MixStudioLauncher.ImagePrefill imagePrefill = null;
        int flag = parcel.readInt();
        // Any nonzero flag means an ImagePrefill follows; zero leaves it null.
        boolean hasPrefill = flag != 0;

        if (hasPrefill) {
            imagePrefill = MixStudioLauncher.ImagePrefill.CREATOR.createFromParcel(parcel);
        }

        return new MixStudioLauncher.PrefillInfo(text, emoji, imagePrefill);
    }

    @Override
    public final MixStudioLauncher.PrefillInfo[] newArray(int size) {
        // Entries of the new array start as null.
        return new MixStudioLauncher.PrefillInfo[size];
    }

}
