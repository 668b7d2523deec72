/*
 * Abstract base for request handlers whose results have type T. Each send builds a Request from a
 * command, bizType and body, then wraps it in an ErrorFactory message with the args and response
 * callback. It hands that message to the first interceptor in the chain that accepts it.
 * Subclasses judge and process replies through checkResult and handleMessage. They report outcomes
 * to the optional ContentUpdateCallback through deliverSuccess or deliverError.
 */
package app.ui;

import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseRequestHandler<T> {
    public final DelegatingImContext imContext;
    public ContentUpdateCallback<T> callback;
    public final ImStoreProvider storeProvider;
    public final int bizType;

    /**
     * Takes the store provider from the context's sync state, so the context must already expose a
     * store holder.
     */
    public BaseRequestHandler(DelegatingImContext imContext, int bizType, ContentUpdateCallback<T> callback) {
        this(imContext, imContext.getSyncState().getStoreHolder().getStoreProvider(), bizType, callback);
    }

    public BaseRequestHandler(DelegatingImContext imContext, ImStoreProvider storeProvider, int bizType, ContentUpdateCallback<T> callback) {
        this.imContext = imContext;
        this.storeProvider = storeProvider;
        this.bizType = bizType;
        // A null callback leaves the field null, which turns deliverSuccess and deliverError into
        // silent no-ops.
        if (callback != null) {
            this.callback = callback;
        }
    }

    public final void deliverError(ImError apiError) {
        // Reads the field once so the null check and the call use the same reference even if
        // callback is reassigned in between.
        ContentUpdateCallback<T> current = this.callback;
        if (current != null) {
            current.onError(apiError);
        }
    }

    public void handleError(ErrorFactory errorFactory) {
        this.deliverError(ImError.from(errorFactory));
    }

    public final void deliverSuccess(T t) {
        ContentUpdateCallback<T> current = this.callback;
        if (current != null) {
            current.onSuccess(t);
        }
    }

    /**
     * Offers the message to the interceptors in order and returns its requestId afterwards; if
     * none accepts, nothing is sent but the id is still returned.
     */
    public final long dispatchRequest(Request request, RequestCallback requestCallback, InterceptorChain interceptorChain, Object ... args) {
        DelegatingImContext context = this.imContext;
        long sequenceId = request.sequence_id;
        ErrorFactory message = new ErrorFactory(context.getEnvironment(), context.getLogger(), sequenceId, this);
        message.request = request;
        message.args = args;
        message.useReadIndexHelper = getReadIndexHelper();
        message.handlerPriority = getPriority();
        message.queueIndex = -1;
        message.responseCallback = requestCallback;
        // The first interceptor that accepts the message sends it.
        for (Iterator iterator = interceptorChain.interceptors.iterator(); iterator.hasNext();) {
            Interceptor interceptor = (Interceptor) iterator.next();
            if (interceptor.accepts(message)) {
                interceptor.getOwner().send(message);
                break;
            }
        }
        return message.requestId;
    }

    public abstract boolean checkResult(ErrorFactory message);

    public abstract void handleMessage(ErrorFactory message, HandleMsgRunnable onHandled);

    /**
     * True only for BatchDeleteConversationTask instances; the value is copied into each message's
     * useReadIndexHelper flag.
     */
    public boolean getReadIndexHelper() {
        return this instanceof BatchDeleteConversationTask;
    }

    public StatsCollector getStatsCollector() {
        return this.imContext.getSyncState().getDomain().statsCollector;
    }

    /**
     * Default priority stored on every dispatched message; subclasses override to change it.
     */
    public int getPriority() {
        return -1;
    }

    /**
     * Sends through the context's request handler chain and returns the request id; when recording
     * is on for this method id, it is flushed after dispatch.
     */
    public long sendWithBody(int command, RequestBody requestBody, RequestCallback requestCallback, Object ... args) {
        boolean recording = MethodIDManager.shouldRecord(137759);
        long requestId = dispatchRequest(RequestUtils.create(this.imContext, command, this.bizType, requestBody, null), requestCallback, this.imContext.getSyncState().getContext().getRequestHandler(), args);
        if (recording) {
            MethodIDManager.flush();
        }
        return requestId;
    }

    public final void sendWithHeaders(int command, RequestBody requestBody, RequestCallback requestCallback, Map extraHeaders, Object ... args) {
        Request request = RequestUtils.create(this.imContext, command, this.bizType, requestBody, null);
        HashMap<String, String> headers = new HashMap<>();
        headers.putAll(request.headers);
        // Extra headers are added last, so on a duplicate key they override the request's own:
        // {a=1} plus {a=2, b=3} gives {a=2, b=3}.
        headers.putAll(extraHeaders);
        ImRequestBuilder builder = request.newBuilder();
        ProtoChecks.requireElementsNotNull(headers);
        builder.headers = headers;
        // The merged map replaces the built request's headers; the request id from dispatch is not
        // returned.
        dispatchRequest(builder.build(), requestCallback, this.imContext.getSyncState().getContext().getRequestHandler(), args);
    }
}
