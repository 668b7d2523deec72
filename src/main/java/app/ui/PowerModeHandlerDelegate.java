/*
 * Singleton IPowerModeHandler that forwards isPowerSaveMode to a handler chosen once, when the
 * instance is built. It uses the service the registry returns for IPowerModeHandler if there is
 * one. Otherwise it uses a PowerModeHandlerProxy kept in a static field of ServiceRegistry2 and
 * shared by every caller of that fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.power.IPowerModeHandler;
import com.ss.android.ugc.aweme.power.powersave.PowerModeHandlerProxy;

public final class PowerModeHandlerDelegate implements IPowerModeHandler {
    public static final PowerModeHandlerDelegate INSTANCE = new PowerModeHandlerDelegate();

    /**
     * Chosen only in the constructor, so a service registered after INSTANCE is created is not
     * picked up.
     */
    public final IPowerModeHandler handler;

    @Override
    public final boolean isPowerSaveMode() {
        return handler.isPowerSaveMode();
    }

    public PowerModeHandlerDelegate() {
        IPowerModeHandler service = (IPowerModeHandler) ServiceRegistry2.getService(IPowerModeHandler.class, false);
        if (service != null) {
            handler = service;
        } else {
            // No registered service: fall back to a lazily created shared proxy
            if (ServiceRegistry2.powerModeHandlerProxy == null) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each creating a proxy.
                synchronized (IPowerModeHandler.class) {
                    if (ServiceRegistry2.powerModeHandlerProxy == null) {
                        ServiceRegistry2.powerModeHandlerProxy = new PowerModeHandlerProxy();
                    }
                }
            }
            handler = ServiceRegistry2.powerModeHandlerProxy;
        }
    }
}
