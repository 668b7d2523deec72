/*
 * Base class for local binder objects that receive incoming calls. It registers itself under a
 * descriptor and routes each transaction to dispatchTransaction, which subclasses override.
 */
package app.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class StubBinder extends Binder implements IInterface {
    public StubBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above FIRST_CALL_TRANSACTION's range are system transactions
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Rejects application calls whose interface token does not match this binder's
            // descriptor, before any arguments are read.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // System transactions that the base Binder did not handle also fall through to
        // dispatchTransaction.
        return dispatchTransaction(code, data, reply);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        throw null;
    }
}
