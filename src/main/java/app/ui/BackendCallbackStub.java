/*
 * Receiving end of BackendCallback. Transaction code 1 is read as one Bundle and passed to the
 * subclass's onResult, and any other code returns false without reading the parcel.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BackendCallbackStub extends BinderBase implements BackendCallback {
    public BackendCallbackStub() {
        super("com.android.vending.billing.IInAppBillingDelegateToBackendCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelReader.readParcelable(parcel, Bundle.CREATOR);
        verifyFullyRead(parcel);
        onResult(bundle);
        return true;
    }
}
