/*
 * Rebuilds an OriginalSoundModel from a float followed by an int-encoded flag read from a Parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.OriginalSoundModel;

public final class OriginalSoundModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new OriginalSoundModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The float is consumed first; reading the flag first would misread both values.
        return new OriginalSoundModel(parcel.readFloat(), parcel.readInt() != 0);
    }
}
