/*
 * Rebuilds an AudioVolumeAdjustModel from the single double read from a Parcel, and creates typed
 * arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.AudioVolumeAdjustModel;

public final class AudioVolumeAdjustModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Every slot of the new array starts as null, and a negative size throws
        // NegativeArraySizeException.
        return new AudioVolumeAdjustModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioVolumeAdjustModel(parcel.readDouble());
    }
}
