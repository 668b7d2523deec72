package app.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for incoming binder callbacks. Subclasses handle their own codes in dispatchTransaction.
 */
public class StubBinder extends Binder implements IInterface {
    public StubBinder(String str) {
        // Lets a same-process queryLocalInterface for this descriptor return this object directly.
        attachInterface(this, str);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above FIRST_CALL_TRANSACTION's range are system transactions
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // The caller's parcel must begin with this descriptor, or the call is rejected.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // System codes that Binder does not handle also arrive here.
        return dispatchTransaction(i, parcel, parcel2);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Always throws unless a subclass overrides it.
     */
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        throw null;
    }
}
