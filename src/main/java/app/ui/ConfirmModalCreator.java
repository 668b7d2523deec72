/*
 * Rebuilds a ConfirmModal from a Parcel by reading three ints and passing them to its constructor;
 * newArray gives a typed array of nulls.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.tools.data.ConfirmModal;

public final class ConfirmModalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the ints are taken in the order they were
        // written.
        return new ConfirmModal(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
        );
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConfirmModal[i];
    }

}
