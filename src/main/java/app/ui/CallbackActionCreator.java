/*
 * Rebuilds a CallbackAction from a Parcel by reading the action type name, the callback id, then a
 * presence flag followed by an optional ConfirmModal.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.tools.data.CallbackAction;
import com.ss.android.ugc.tools.data.ConfirmModal;

public final class CallbackActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object obj;
        String actionType = parcel.readString();
        int callbackId = parcel.readInt();
        // A flag of 0 means no modal was written, so nothing more is read and the modal stays
        // null; any other value reads a ConfirmModal.
        if (parcel.readInt() == 0) {
            obj = null;
        } else {
            obj = ConfirmModal.CREATOR.createFromParcel(parcel);
        }
        return new CallbackAction(
                CallbackActionType.valueOf(actionType),
                callbackId,
                (ConfirmModal)obj);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CallbackAction[i];
    }

}
