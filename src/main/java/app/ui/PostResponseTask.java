/*
 * Runnable that calls onResponse with the response on each enabled bystander of a
 * PartnerInterceptor. The calls run in list order inside TraceLogger begin and end markers.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;
import com.bytedance.frameworks.baselib.netx.partner.NetworkPartnerGroup;

import java.util.ArrayList;

public final class PostResponseTask implements Runnable {
    public final NetworkPartnerGroup.PartnerInterceptor interceptor;
    public final ApiResponse<?> response;

    public PostResponseTask(
            NetworkPartnerGroup.PartnerInterceptor interceptor,
            ApiResponse<?> response) {
        this.interceptor = interceptor;
        this.response = response;
    }

    @Override
    public final void run() {
        TraceLogger.begin("NetworkPartnerGroup$PartnerInterceptor@e714.postResponse$1");
        try {
            // The bystanders list is read at run time from the interceptor.
            ArrayList<NetworkPartner.Bystander> bystanders = (ArrayList<NetworkPartner.Bystander>) (ArrayList) interceptor.bystanders;
            for (final NetworkPartner.Bystander bystander : bystanders) {
                if (bystander.enable()) {
                    bystander.onResponse(response);
                }
            }
        } catch (Throwable e) {
            // A recoverable throwable ends the loop early for the remaining bystanders, and other
            // throwables are rethrown without the end marker.
            if (!ExceptionFilter.isRecoverable(e)) throw e;
        }
        TraceLogger.end("NetworkPartnerGroup$PartnerInterceptor@e714.postResponse$1");
    }
}
