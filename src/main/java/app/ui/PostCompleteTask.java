/*
 * Runnable that sends a request's completion to each enabled bystander of a PartnerInterceptor,
 * passing the request, result and error. The calls run in list order inside TraceLogger begin and
 * end markers.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;
import com.bytedance.frameworks.baselib.netx.partner.NetworkPartnerGroup;
import com.bytedance.retrofit2.client.Request;

import java.util.ArrayList;

public final class PostCompleteTask implements Runnable {
    public final NetworkPartnerGroup.PartnerInterceptor interceptor;
    public final Request request;
    public final ApiResponse<?> result;
    public final Throwable error;

    public PostCompleteTask(
            NetworkPartnerGroup.PartnerInterceptor interceptor,
            Request request,
            ApiResponse<?> result,
            Throwable error) {
        this.interceptor = interceptor;
        this.request = request;
        this.result = result;
        this.error = error;
    }

    @Override
    public final void run() {
        TraceLogger.begin("NetworkPartnerGroup$PartnerInterceptor@e714.postComplete$1");
        try {
            // Reads the interceptor's bystanders list when run executes, not when the task is
            // built.
            ArrayList<NetworkPartner.Bystander> bystanders = (ArrayList<NetworkPartner.Bystander>) (ArrayList) interceptor.bystanders;
            for (final NetworkPartner.Bystander bystander : bystanders) {
                // enable() is checked at delivery time, so a bystander that is off right then gets
                // no callback.
                if (bystander.enable()) {
                    bystander.onComplete(request, result, error);
                }
            }
        } catch (Throwable e) {
            // One try covers the whole loop, so a recoverable throwable from one bystander skips
            // all the bystanders after it. Non-recoverable throwables are rethrown and skip the
            // end marker.
            if (!ExceptionFilter.isRecoverable(e)) throw e;
        }
        TraceLogger.end("NetworkPartnerGroup$PartnerInterceptor@e714.postComplete$1");
    }
}
