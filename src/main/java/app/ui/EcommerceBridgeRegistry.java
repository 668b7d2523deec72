/*
 * Gathers bridge classes from every registered JS bridge service and hands each one to
 * JsBridgeRegistry, with a static flag making repeat calls return at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IEcommerceInternalJSBridgeService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;

/** Registers the JS bridges of every {@link IEcommerceInternalJSBridgeService} once. */
public final class EcommerceBridgeRegistry {

    public static final EcommerceBridgeRegistry INSTANCE = new EcommerceBridgeRegistry();

    /**
     * Volatile, so once one thread sets the flag, later calls on other threads see it.
     */
    public static volatile boolean sInitialized;

    public static void registerJsBridges() {
        if (sInitialized) {
            return;
        }
        sInitialized = true;
        ArrayList<Class> bridges = new ArrayList<>();
        for (IEcommerceInternalJSBridgeService s
                : ServiceManager.get().getServices(IEcommerceInternalJSBridgeService.class)) {
            bridges.addAll(s.getBridges());
        }
        for (Class bridge : bridges) {
            // Each class is registered with a null second argument and 6, in the order the
            // services returned them.
            JsBridgeRegistry.registerBridge(bridge, null, 6);
        }
    }
}
