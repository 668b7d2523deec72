/*
 * Client proxy for BillingOverrideService that sends setOverride as one transaction: the two
 * strings, then the callback binder, in that order.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BillingOverrideServiceProxy extends BaseServiceProxy implements BillingOverrideService {
    public BillingOverrideServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
    }

    @Override
    public final void setOverride(String str, String str2, OverrideCallback overrideCallback) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeStrongBinder(overrideCallback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is used and the call returns
            // without waiting for the service or seeing its exceptions; the request is recycled in
            // finally.
            this.binder.transact(1, obtainRequestParcel, (Parcel) null, 1);
        } finally {
            obtainRequestParcel.recycle();
        }
    }
}
