/*
 * Returns the Handler held in NetworkPartnerGroup.PartnerInterceptor's handler value, resolved
 * through getValue.
 */
package app.ui;

import android.os.Handler;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartnerGroup;

public final class PartnerHandlerProvider {
    public static Handler getHandler() {
        Handler handler = NetworkPartnerGroup.PartnerInterceptor.handler.getValue();
        return handler;
    }
}
