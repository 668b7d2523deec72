/*
 * Rebuilds a RestoreModel from a Parcel by reading a plain int and then an int-encoded flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.restore.RestoreModel;

public final class RestoreModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new RestoreModel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z;
        // The plain int is saved before the flag is read, so the two ints are consumed in write
        // order.
        int readInt = parcel.readInt();
        if (parcel.readInt() != 0) {
            z = true;
        } else {
            z = false;
        }
        return new RestoreModel(readInt, z);
    }
}
