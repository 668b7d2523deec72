/*
 * Completes a resource request once a FetchContext is available, filling the shared
 * ResourceResponse and notifying the callback.
 */
package app.ui;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestCallbackInvoker extends LambdaBase implements Function1 {
    public final ResourceResponse response;
    public final ResourceCallback4 callback;
    public final ResourceRequest3 request;

    public RequestCallbackInvoker(ResourceResponse resourceResponse, ResourceCallback4 resourceCallback4, ResourceRequest3 resourceRequest3) {
        super(1);
        this.response = resourceResponse;
        this.callback = resourceCallback4;
        this.request = resourceRequest3;
    }

    /**
     * A non-null stream from openStream(false) is stored on the response and reported via
     * onSuccess. A null stream is logged at level E with the request key and errorInfo, then
     * reported via onError, with errorMessage still at its default text. A null callback means the
     * outcome is only recorded or logged. The stream is not closed here; whoever reads the
     * response owns it.
     */
    @Override
    public Object invoke(Object obj) {
        FetchContext httpContext = (FetchContext) obj;
        InputStream stream = httpContext.openStream(false);
        if (stream != null) {
            this.response.stream = stream;
            ResourceCallback4 mCallback = this.callback;
            if (mCallback != null) {
                mCallback.onSuccess(this.response);
            }
        } else {
            Logger14.INSTANCE.log(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("request ").append(this.request.key).append(" failed, ").append(httpContext.errorInfo)), LogLevel7.E, "DefaultLynxRequestProvider");
            ResourceCallback4 mCallback2 = this.callback;
            if (mCallback2 != null) {
                mCallback2.onError(this.response);
            }
        }
        return Unit.INSTANCE;
    }
}
