/*
 * Obtains the copyTextToPasteBoard JSB function from the e-commerce live bridge service, which it
 * looks up through ServiceManager, instead of building the function itself.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.web.jsbridge.IESJsBridge;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.service.IECommerceLiveBridgeService;

import java.lang.ref.WeakReference;

public final class CopyTextToPasteBoardMethod extends CopyTextToPasteBoardBase {

    @Override
    public final BridgeJsbFunction create(BridgeRequest request) {
        String methodName = this.methodName;
        WeakReference<Context> context = request.contextRef;
        IESJsBridge bridge = request.bridge;

        ServiceManager serviceManager = ServiceManager.get();
        IECommerceLiveBridgeService service = serviceManager.getService(IECommerceLiveBridgeService.class);

        // The lookup key is this class's methodName, copyTextToPasteBoard. The Context is handed
        // over as the request's WeakReference and is not dereferenced here.
        BridgeJsbFunction result = service.getJsbFunction(methodName, context, bridge);
        return result;
    }
}
