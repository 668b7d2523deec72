/*
 * Remote call that sends a BeginSignInRequest to the connected service along with a new callback
 * binder that completes the caller's task. accept writes the callback first and the request
 * second, then sends transaction code 1, and the callback stub later delivers the result.
 */
package app.ui;

import android.os.Parcel;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

public final class BeginSignInOperation implements RemoteCall {

    public final BeginSignInRequest request;

    @Override
    public final void accept(ApiClient client, Object obj) {
        BeginSignInRequest beginSignInRequest = this.request;
        ServiceClient serviceClient = (ServiceClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        BeginSignInCallbackImpl beginSignInCallbackImpl = new BeginSignInCallbackImpl(taskCompletionSource);
        ServiceProxy service = (ServiceProxy) serviceClient.getService();
        // A null request fails here, before a parcel is obtained.
        Checks.checkNotNull(beginSignInRequest);
        Parcel parcel = service.obtainRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, beginSignInCallbackImpl);
        ParcelHelper.writeParcelable(parcel, beginSignInRequest);
        service.transactAndRecycle(1, parcel);
    }

    public BeginSignInOperation(PhoneNumberExtractor extractor, BeginSignInRequest beginSignInRequest) {
        this.request = beginSignInRequest;
    }
}
