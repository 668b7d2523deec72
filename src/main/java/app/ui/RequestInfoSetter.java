/*
 * Waits for request info on a request, copies non-null info onto the target, which must implement
 * RequestLogProvider, and then removes itself from the request's listener slot.
 */
package app.ui;

public final class RequestInfoSetter implements PlayerEventListener17 {
    public final ObservableRequest request;
    public final Object target;

    public RequestInfoSetter(Object obj, ObservableRequest observableRequest) {
        this.target = obj;
        this.request = observableRequest;
    }

    @Override
    public final void onEvent(RequestInfo3 requestInfo) {
        try {
            if (requestInfo != null) {
                ((RequestLogProvider) this.target).setRequestInfo(requestInfo);
            }
            // Cleared even for null info, so it fires once. A failed cast skips this step and
            // leaves the listener attached.
            this.request.requestInfoListener = null;
        } catch (Exception unused) {
        }
    }
}
