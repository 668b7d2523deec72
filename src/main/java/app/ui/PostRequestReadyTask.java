/*
 * Runnable that calls onRequestReady with the request on each enabled bystander of a
 * PartnerInterceptor. The calls run in list order inside TraceLogger begin and end markers.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;
import com.bytedance.frameworks.baselib.netx.partner.NetworkPartnerGroup;
import com.bytedance.retrofit2.client.Request;

import java.util.ArrayList;

public final class PostRequestReadyTask implements Runnable {
    public final NetworkPartnerGroup.PartnerInterceptor interceptor;
    public final Request request;

    public PostRequestReadyTask(
            NetworkPartnerGroup.PartnerInterceptor interceptor,
            Request request) {
        this.interceptor = interceptor;
        this.request = request;
    }

    @Override
    public final void run() {
        TraceLogger.begin("NetworkPartnerGroup$PartnerInterceptor@e714.postRequestReady$1");
        try {
            ArrayList<NetworkPartner.Bystander> bystanders = (ArrayList<NetworkPartner.Bystander>) (ArrayList) interceptor.bystanders;
            for (final NetworkPartner.Bystander bystander : bystanders) {
                // Bystanders whose enable() returns false at this moment are passed over without a
                // callback.
                if (bystander.enable()) {
                    bystander.onRequestReady(request);
                }
            }
        } catch (Throwable e) {
            // The try wraps the whole loop: a recoverable throwable ends delivery to later
            // bystanders, and any other throwable propagates past the end marker.
            if (!ExceptionFilter.isRecoverable(e)) throw e;
        }
        TraceLogger.end("NetworkPartnerGroup$PartnerInterceptor@e714.postRequestReady$1");
    }
}
