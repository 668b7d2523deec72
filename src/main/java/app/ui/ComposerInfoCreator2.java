/*
 * Parcelable creator that rebuilds a ComposerInfo from three strings read from the parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.asve.recorder.effect.composer.ComposerInfo;

public final class ComposerInfoCreator2
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Arguments evaluate left to right, so the strings must be written in this same order.
        return new ComposerInfo(parcel.readString(), parcel.readString(), parcel.readString(), 8);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ComposerInfo[n];
    }
}
