/*
 * Resolves the openSingletonSchema JSB function from the e-commerce live bridge service, which it
 * looks up through ServiceManager on each call, instead of building the function locally.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.web.jsbridge.IESJsBridge;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.service.IECommerceLiveBridgeService;

import java.lang.ref.WeakReference;

public final class OpenSingletonSchemaMethod extends OpenSingletonSchemaBase {

    @Override
    public final BridgeJsbFunction create(BridgeRequest request) {
        String methodNameResult = methodName;
        WeakReference<Context> context = request.contextRef;
        IESJsBridge iesJsBridge = request.bridge;

        ServiceManager serviceManager = ServiceManager.get();
        IECommerceLiveBridgeService service = serviceManager.getService(IECommerceLiveBridgeService.class);
        // The service is keyed by this class's methodName, openSingletonSchema, and also receives
        // the request's weak context reference and bridge. The Context itself is never
        // dereferenced in this method.
        BridgeJsbFunction result = service.getJsbFunction(methodNameResult, context, iesJsBridge);
        return result;
    }
}
