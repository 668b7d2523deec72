/*
 * Runnable that calls onHandleRequest with the request on each enabled bystander of a
 * PartnerInterceptor. The calls run in list order inside TraceLogger begin and end markers.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;
import com.bytedance.frameworks.baselib.netx.partner.NetworkPartnerGroup;
import com.bytedance.retrofit2.client.Request;

import java.util.ArrayList;

public final class PostHandleRequestTask implements Runnable {
    public final NetworkPartnerGroup.PartnerInterceptor interceptor;
    public final Request request;

    public PostHandleRequestTask(
            NetworkPartnerGroup.PartnerInterceptor interceptor,
            Request request) {
        this.interceptor = interceptor;
        this.request = request;
    }

    @Override
    public final void run() {
        TraceLogger.begin("NetworkPartnerGroup$PartnerInterceptor@e714.postHandleRequest$1");
        try {
            // The list is taken from the interceptor when run executes, so bystanders added before
            // then are included.
            ArrayList<NetworkPartner.Bystander> bystanders = (ArrayList<NetworkPartner.Bystander>) (ArrayList) interceptor.bystanders;
            for (final NetworkPartner.Bystander bystander : bystanders) {
                if (bystander.enable()) {
                    bystander.onHandleRequest(request);
                }
            }
        } catch (Throwable e) {
            // A recoverable throwable from one bystander stops the loop for the rest, and any
            // other throwable is rethrown before the end marker.
            if (!ExceptionFilter.isRecoverable(e)) throw e;
        }
        TraceLogger.end("NetworkPartnerGroup$PartnerInterceptor@e714.postHandleRequest$1");
    }
}
