/*
 * Client-side wrapper over a remote IBinder that builds request parcels stamped with the interface
 * descriptor and sends them. Callers get a parcel from obtainRequestParcel, append their
 * arguments, then pass it to transactAndRecycle, which takes ownership of it.
 */
package app.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class ServiceProxy implements IInterface {

    public final IBinder binder;

    public final String descriptor;

    public ServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public final void transactAndRecycle(int code, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(code, parcel, reply, 0);
                // Rethrows any exception the remote side wrote into the reply, so remote failures
                // surface in the caller.
                reply.readException();
            } finally {
                // Both parcels are recycled even when transact throws, so callers must not touch
                // the request parcel afterwards.
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows checked exceptions such as RemoteException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
