/*
 * Parcelable.Creator that rebuilds AIChatCallbacks from a parcel holding an int presence flag and,
 * when that flag is nonzero, a CallbackAction.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.tools.data.AIChatCallbacks;
import com.ss.android.ugc.tools.data.CallbackAction;

public final class AIChatCallbacksCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // A flag of 0 gives a null action and reads nothing further from the parcel.
        return new AIChatCallbacks((CallbackAction) (parcel.readInt() == 0 ? null : CallbackAction.CREATOR.createFromParcel(parcel)));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AIChatCallbacks[size];
    }
}
