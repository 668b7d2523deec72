/*
 * Declares the remote billing service as an Android IInterface, and every method is declared to
 * throw RemoteException. The methods returning Bundle or int answer synchronously. The four void
 * methods instead take a holder object through which results are delivered later, and
 * ActivityLaunchCallable starts its purchase request through one of them.
 */
package app.ui;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBillingService extends IInterface {
    Bundle getPurchases(String str, String str2, String str3) throws RemoteException;
    Bundle getBuyIntent(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException;
    Bundle getBuyIntentWithOptions(int i, String str, String str2, Bundle bundle, Bundle bundle2) throws RemoteException;
    Bundle getBuyIntentForReplace(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException;
    int isBillingSupported(String str, String str2) throws RemoteException;
    int isFeatureSupported(int i, String str, String str2, Bundle bundle) throws RemoteException;
    int checkSupport(int i, String str, String str2) throws RemoteException;
    Bundle getPurchaseHistory(String str, String str2, String str3) throws RemoteException;
    Bundle queryWithExtras(String str, String str2, Bundle bundle) throws RemoteException;
    Bundle requestWithExtras(String str, String str2, Bundle bundle) throws RemoteException;
    /**
     * The caller's package name comes first; ActivityLaunchCallable passes a WeakReceiverHolder
     * built from its weak activity reference and its result receiver.
     */
    void getPurchaseAsync(String packageName, Bundle bundle, WeakReceiverHolder weakReceiverHolder) throws RemoteException;
    void getSkuDetailsAsync(String packageName, Bundle bundle, ServiceCallbackHolder serviceCallbackHolder) throws RemoteException;
    void queryPurchasesAsync(String packageName, Bundle bundle, BillingRequestHolder billingRequestHolder) throws RemoteException;
    void submitRequest(Bundle bundle, BackendCallbackStub backendCallbackStub) throws RemoteException;
}
