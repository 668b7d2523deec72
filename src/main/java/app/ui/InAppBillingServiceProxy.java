/*
 * Client proxy that turns each IBillingService call into a Binder transaction on the remote
 * billing service. Every method starts from obtainRequestParcel, so the interface token comes
 * first, then writes its arguments in a fixed order that the service must read back identically.
 * Synchronous calls go through transactAndRead and read one int or one Bundle from the reply. The
 * async calls send a callback binder and either wait for a reply only to rethrow remote errors, or
 * go one-way with no reply at all. Bundle arguments are written without a null check, so callers
 * must pass non-null bundles.
 */
package app.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppBillingServiceProxy extends BaseServiceProxy implements IBillingService {
    public InAppBillingServiceProxy(IBinder iBinder) {
        super(iBinder, "com.android.vending.billing.IInAppBillingService");
    }

    @Override
    public final void queryPurchasesAsync(String str, Bundle bundle, BillingRequestHolder billingRequestHolder) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(18);
        obtainRequestParcel.writeString(str);
        // The 1 marks the following Bundle as present, the usual AIDL flag read before a
        // parcelable's body.
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        obtainRequestParcel.writeStrongBinder(billingRequestHolder);
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(1301, obtainRequestParcel, obtain, 0);
            obtain.readException();
        } finally {
            obtainRequestParcel.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final int isBillingSupported(String str, String str2) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(3);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        Parcel transactAndRead = transactAndRead(5, obtainRequestParcel);
        int readInt = transactAndRead.readInt();
        transactAndRead.recycle();
        return readInt;
    }

    @Override
    public final int isFeatureSupported(int i, String str, String str2, Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(i);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        Parcel transactAndRead = transactAndRead(10, obtainRequestParcel);
        int readInt = transactAndRead.readInt();
        transactAndRead.recycle();
        return readInt;
    }

    @Override
    public final void setBackendCallback(Bundle bundle, BackendCallbackStub backendCallbackStub) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        obtainRequestParcel.writeStrongBinder(backendCallbackStub);
        try {
            this.binder.transact(2001, obtainRequestParcel, (Parcel) null, 1);
        } finally {
            obtainRequestParcel.recycle();
        }
    }

    @Override
    public final Bundle getDetailsBundle(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(9);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        Parcel transactAndRead = transactAndRead(902, obtainRequestParcel);
        Bundle bundle2 = (Bundle) ParcelReader.readParcelable(transactAndRead, Bundle.CREATOR);
        transactAndRead.recycle();
        return bundle2;
    }

    @Override
    public final int consumePurchase(int i, String str, String str2) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(i);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        Parcel transactAndRead = transactAndRead(1, obtainRequestParcel);
        int readInt = transactAndRead.readInt();
        transactAndRead.recycle();
        return readInt;
    }

    @Override
    public final Bundle getPurchaseExtras(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(9);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        Parcel transactAndRead = transactAndRead(12, obtainRequestParcel);
        Bundle bundle2 = (Bundle) ParcelReader.readParcelable(transactAndRead, Bundle.CREATOR);
        transactAndRead.recycle();
        return bundle2;
    }

    @Override
    public final void getSkuDetailsAsync(String str, Bundle bundle, ServiceCallbackHolder serviceCallbackHolder) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(27);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        obtainRequestParcel.writeStrongBinder(serviceCallbackHolder);
        try {
            this.binder.transact(1901, obtainRequestParcel, (Parcel) null, 1);
        } finally {
            obtainRequestParcel.recycle();
        }
    }

    @Override
    public final Bundle getBuyIntentForReplace(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(i);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        Parcel transactAndRead = transactAndRead(11, obtainRequestParcel);
        Bundle bundle2 = (Bundle) ParcelReader.readParcelable(transactAndRead, Bundle.CREATOR);
        transactAndRead.recycle();
        return bundle2;
    }

    @Override
    public final Bundle getBuyIntent(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(i);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        // This null fills the fourth string slot, so the Bundle that follows starts where the
        // service expects it.
        obtainRequestParcel.writeString((String) null);
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        Parcel transactAndRead = transactAndRead(8, obtainRequestParcel);
        Bundle bundle2 = (Bundle) ParcelReader.readParcelable(transactAndRead, Bundle.CREATOR);
        transactAndRead.recycle();
        return bundle2;
    }

    @Override
    public final Bundle getPurchaseHistory(String str, String str2, String str3) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(3);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        Parcel transactAndRead = transactAndRead(4, obtainRequestParcel);
        Bundle bundle = (Bundle) ParcelReader.readParcelable(transactAndRead, Bundle.CREATOR);
        transactAndRead.recycle();
        return bundle;
    }

    @Override
    public final Bundle getPurchases(String str, String str2, String str3) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(3);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        // The service reads a fourth string here, so this null keeps the argument count matching.
        obtainRequestParcel.writeString((String) null);
        Parcel transactAndRead = transactAndRead(3, obtainRequestParcel);
        Bundle bundle = (Bundle) ParcelReader.readParcelable(transactAndRead, Bundle.CREATOR);
        transactAndRead.recycle();
        return bundle;
    }

    @Override
    public final Bundle getBuyIntentWithOptions(int i, String str, String str2, Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(i);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        obtainRequestParcel.writeInt(1);
        bundle2.writeToParcel(obtainRequestParcel, 0);
        Parcel transactAndRead = transactAndRead(901, obtainRequestParcel);
        Bundle bundle3 = (Bundle) ParcelReader.readParcelable(transactAndRead, Bundle.CREATOR);
        transactAndRead.recycle();
        return bundle3;
    }

    @Override
    public final void getPurchaseAsync(String str, Bundle bundle, WeakReceiverHolder weakReceiverHolder) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(12);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        obtainRequestParcel.writeStrongBinder(weakReceiverHolder);
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(1201, obtainRequestParcel, obtain, 0);
            obtain.readException();
        } finally {
            obtainRequestParcel.recycle();
            obtain.recycle();
        }
    }
}
