/*
 * Remote call that requests a sign-in PendingIntent. accept wraps the caller's task source in a
 * callback binder, writes it and the request into a descriptor-stamped parcel, and sends
 * transaction code 3.
 */
package app.ui;

import android.os.Parcel;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;

public final class GetSignInIntentOperation implements RemoteCall {

    public final GetSignInIntentRequest request;

    @Override
    public final void accept(ApiClient client, Object obj) {
        GetSignInIntentRequest getSignInIntentRequest = this.request;
        ServiceClient serviceClient = (ServiceClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        GetSignInIntentCallbackImpl getSignInIntentCallbackImpl = new GetSignInIntentCallbackImpl(taskCompletionSource);
        ServiceProxy service = (ServiceProxy) serviceClient.getService();
        // A null request fails here, before a parcel is taken from the pool.
        Checks.checkNotNull(getSignInIntentRequest);
        Parcel parcel = service.obtainRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, getSignInIntentCallbackImpl);
        ParcelHelper.writeParcelable(parcel, getSignInIntentRequest);
        // Code 3 selects this call on the remote interface. The parcel is recycled inside
        // transactAndRecycle, and a remote exception is rethrown unchecked.
        service.transactAndRecycle(3, parcel);
    }

    public GetSignInIntentOperation(PhoneNumberExtractor extractor, GetSignInIntentRequest getSignInIntentRequest) {
        this.request = getSignInIntentRequest;
    }
}
