/*
 * Routes bridge calls by namespace: one default HandlerRegistry plus a map of per-namespace
 * registries, with getHandler returning the registry keyed by the call's nameSpace. Binding a
 * Context pushes it to the default registry and then to every namespace registry. Real dispatch is
 * handed to the bridge service API found through ServiceCenter; when none is registered, the call
 * goes nowhere.
 */
package app.ui;

import android.content.Context;

import com.bytedance.lynx.hybrid.bridge.IBridgeServiceApi;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class BridgeDispatcher implements BridgeComponent, BridgeContextListener, BridgeHost {
    /**
     * Weak, so the dispatcher does not keep the KitView alive.
     */
    public WeakReference<KitView> kitViewRef;
    public final HandlerRegistry registry = new HandlerRegistry();
    public final HashMap<String, HandlerRegistry> namespaceRegistries = new HashMap<>();

    @Override
    public final HandlerRegistry getRegistry() {
        return this.registry;
    }

    @Override
    public final void realDispatchBridgeMethod(BridgeCall bridgeCall, BridgeRequest bridgeRequest) throws JSONException {
        // Static reads kept for their class-initialization side effects.
        int envFlag = BridgeEnv.FLAG;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("realDispatchBridgeMethod: ").append(ViewUtils5.callerInfo()));
        PreloadTask preloadTask = BridgeContextWrapper.preloadTask;
        // onDownGrade receives this dispatcher, the call and the request only when the service
        // lookup returns an instance.
        IBridgeServiceApi iBridgeServiceApi = (IBridgeServiceApi) ServiceCenter.getService(IBridgeServiceApi.class);
        if (iBridgeServiceApi != null) {
            iBridgeServiceApi.onDownGrade(this, bridgeCall, bridgeRequest);
        }
    }

    @Override
    public final BridgeMethodHandler2 getHandler(BridgeCall bridgeCall) {
        // A nameSpace with no registered entry yields null; the default registry is never returned
        // from here.
        return this.namespaceRegistries.get(bridgeCall.nameSpace);
    }

    @Override
    public final void bindContext(Context context) {
        // The default registry is bound first, then each namespace registry in the HashMap's
        // iteration order.
        this.registry.bindContext(context);
        if (!this.namespaceRegistries.isEmpty()) {
            for (Map.Entry<String, HandlerRegistry> entry : this.namespaceRegistries.entrySet()) {
                entry.getValue().bindContext(context);
            }
        }
    }
}
