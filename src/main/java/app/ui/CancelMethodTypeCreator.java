/*
 * Rebuilds CancelMethodType values from a Parcel by reading the constant's name as a string, and
 * allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.gamora.editor.mixediting.eventtrack.CancelMethodType;

public final class CancelMethodTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Enum valueOf throws on a null or unknown name.
        return CancelMethodType.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new CancelMethodType[i];
    }
}
