/*
 * Rebuilds a MirrorMode from two int-encoded booleans read in order from a Parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.MirrorMode;

public final class MirrorModeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new MirrorMode[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z;
        // z2 starts as true and is cleared only when the second int is zero, which matches the
        // nonzero test used for z.
        boolean z2 = true;
        if (parcel.readInt() != 0) {
            z = true;
        } else {
            z = false;
        }
        if (parcel.readInt() == 0) {
            z2 = false;
        }
        return new MirrorMode(z, z2);
    }
}
