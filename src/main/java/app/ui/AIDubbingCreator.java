/*
 * Rebuilds AIDubbing objects from a parcel, each holding an optional Boolean.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.AIDubbing;

public final class AIDubbingCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Boolean bool;
        // a leading flag tells whether the value was written
        if (parcel.readInt() != 0) {
            // A nonzero second int means true, so flag 1 then 0 gives false; flag 0 gives null
            // after reading just one int.
            bool = Boolean.valueOf(parcel.readInt() != 0);
        } else {
            bool = null;
        }
        return new AIDubbing(bool);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Array slots start as null.
        return new AIDubbing[i];
    }
}
