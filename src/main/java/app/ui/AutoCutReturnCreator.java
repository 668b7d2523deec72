/*
 * Rebuilds AutoCutReturn values, including a Bitmap, from a Parcel and supplies typed arrays for
 * them.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.image.switchmode.payload.AutoCutReturn;

// Parcelable creator for AutoCutReturn.
public final class AutoCutReturnCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Read order is int, int, Bitmap, int, int; the first three ints become booleans (nonzero
        // is true) and the last stays numeric.
        return new AutoCutReturn(parcel.readInt() != 0, parcel.readInt() != 0,
                (Bitmap) parcel.readParcelable(AutoCutReturn.class.getClassLoader()),
                parcel.readInt() != 0, parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new AutoCutReturn[size];
    }
}
