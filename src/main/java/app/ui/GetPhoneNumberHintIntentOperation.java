/*
 * Remote call that asks the connected service for a phone-number-hint PendingIntent. accept pairs
 * a new callback binder with the caller's task source. It writes the callback, the request and the
 * extractor's package name in that order, then sends transaction code 4.
 */
package app.ui;

import android.os.Parcel;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;

public final class GetPhoneNumberHintIntentOperation implements RemoteCall {

    public final PhoneNumberExtractor extractor;

    public final GetPhoneNumberHintIntentRequest request;

    @Override
    public final void accept(ApiClient client, Object obj) {
        PhoneNumberExtractor extractor = this.extractor;
        GetPhoneNumberHintIntentRequest getPhoneNumberHintIntentRequest = this.request;
        ServiceClient serviceClient = (ServiceClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        GetPhoneNumberHintIntentCallbackImpl getPhoneNumberHintIntentCallbackImpl = new GetPhoneNumberHintIntentCallbackImpl(taskCompletionSource);
        ServiceProxy service = (ServiceProxy) serviceClient.getService();
        // The package name is written last, after the request, so the argument order for code 4 is
        // callback, request, package name.
        String str = extractor.packageName;
        Parcel parcel = service.obtainRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, getPhoneNumberHintIntentCallbackImpl);
        ParcelHelper.writeParcelable(parcel, getPhoneNumberHintIntentRequest);
        parcel.writeString(str);
        // transactAndRecycle recycles the parcel, so the parcel must not be reused after this
        // call.
        service.transactAndRecycle(4, parcel);
    }

    public GetPhoneNumberHintIntentOperation(PhoneNumberExtractor extractor, GetPhoneNumberHintIntentRequest getPhoneNumberHintIntentRequest) {
        this.extractor = extractor;
        this.request = getPhoneNumberHintIntentRequest;
    }
}
