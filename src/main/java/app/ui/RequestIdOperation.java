/*
 * Remote call that sends transaction code 2 carrying a RequestIdCallback for the caller's task
 * source, followed by the extractor's package name. The callback must be written before the
 * string.
 */
package app.ui;

import android.os.Parcel;

public final class RequestIdOperation implements RemoteCall {

    public final PhoneNumberExtractor extractor;

    @Override
    public final void accept(ApiClient client, Object obj) {
        PhoneNumberExtractor extractor = this.extractor;
        ServiceClient serviceClient = (ServiceClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        RequestIdCallback callback = new RequestIdCallback(taskCompletionSource);
        ServiceProxy service = (ServiceProxy) serviceClient.getService();
        String str = extractor.packageName;
        Parcel parcel = service.obtainRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, callback);
        parcel.writeString(str);
        // The parcel is recycled by transactAndRecycle and must not be reused.
        service.transactAndRecycle(2, parcel);
    }

    public RequestIdOperation(PhoneNumberExtractor extractor) {
        this.extractor = extractor;
    }
}
