/*
 * Rebuilds a ReuseSoundAndEffectModel from a Parcel by reading two strings followed by an
 * int-encoded flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ReuseSoundAndEffectModel;

public final class ReuseSoundAndEffectModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ReuseSoundAndEffectModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z;
        // Both strings are held in locals so that they are consumed before the flag int.
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        // Nonzero gives true and zero gives false.
        if (parcel.readInt() != 0) {
            z = true;
        } else {
            z = false;
        }
        return new ReuseSoundAndEffectModel(readString, readString2, z);
    }
}
