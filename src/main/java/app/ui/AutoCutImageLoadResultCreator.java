/*
 * Rebuilds AutoCutImageLoadResult values from a Parcel and supplies typed arrays for them, as the
 * Parcelable framework requires.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.image.switchmode.payload.AutoCutImageLoadResult;

// Parcelable creator for AutoCutImageLoadResult.
public final class AutoCutImageLoadResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads three ints in a fixed order; the first two become booleans, with nonzero meaning
        // true.
        return new AutoCutImageLoadResult(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new AutoCutImageLoadResult[size];
    }
}
