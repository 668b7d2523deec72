/*
 * Rebuilds an AudioAECModel from a Parcel by reading an int, a long and an int-encoded boolean, in
 * that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.AudioAECModel;

public final class AudioAECModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new AudioAECModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The long sits between the two ints, so any change in read order or width misaligns every
        // later read.
        return new AudioAECModel(parcel.readInt(), parcel.readLong(), parcel.readInt() != 0);
    }
}
