/*
 * Parcelable.Creator that rebuilds AIChatFeatureGating from two ints, reading each one as true
 * when it is nonzero.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.tools.data.AIChatFeatureGating;

public final class AIChatFeatureGatingCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the first int read always fills the first
        // flag.
        return new AIChatFeatureGating(parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AIChatFeatureGating[size];
    }
}
