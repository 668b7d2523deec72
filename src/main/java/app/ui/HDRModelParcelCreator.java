/*
 * Rebuilds an HDRModel from a Parcel by reading an int-encoded flag first and then a plain int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.HDRModel;

public final class HDRModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new HDRModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z;
        // The flag must be read before the second int because both share the Parcel's cursor. Any
        // nonzero value means true.
        if (parcel.readInt() != 0) {
            z = true;
        } else {
            z = false;
        }
        return new HDRModel(z, parcel.readInt());
    }
}
