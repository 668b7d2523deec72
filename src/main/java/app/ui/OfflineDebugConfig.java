/*
 * Implements ConversationState by asking the host's offline debug service, which each method looks
 * up afresh through PluggableExtentionKt. When no service is found, every answer falls back to
 * false, 0 or a pair of false and 0. The active check adds two conditions: the service locator
 * must be loaded first, and the app must be debuggable.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService;

import kotlin.Pair;

public final class OfflineDebugConfig implements ConversationState {
    /**
     * Offers a static check of the same service's offline debug flag, false when the service is
     * absent.
     */
    public static final boolean isOfflineDebugEnabled() {
        Object debugService = PluggableExtentionKt.pluggableSpiForReal(IMSaasHostOfflineDebugService.class);
        if (debugService != null) {
            return ((IMSaasHostOfflineDebugService) debugService).isOfflineDebugEnabled();
        } else {
            return false;
        }
    }

    @Override
    public final int getDebugValue() {
        Object debugService = PluggableExtentionKt.pluggableSpiForReal(IMSaasHostOfflineDebugService.class);
        return debugService != null ? ((IMSaasHostOfflineDebugService) debugService).getDebugValue() : 0;
    }

    @Override
    public final boolean isOfflineDebugActive() {
        boolean result;
        label20:
        {
            // Runs on every call, before the debuggable check, even when the result is false.
            ServiceLocator.instance.ensureLoaded();
            boolean active;
            // In a non-debuggable app the service is never looked up and the result is false.
            if (AppContextProvider.isDebuggable()) {
                Object debugService = PluggableExtentionKt.pluggableSpiForReal(IMSaasHostOfflineDebugService.class);
                if (debugService != null && ((IMSaasHostOfflineDebugService) debugService).isDebugActive()) {
                    active = true;
                    result = active;
                    break label20;
                }
            }

            active = false;
            result = active;
        }

        return result;
    }

    @Override
    public final Pair<Boolean, Integer> getDebugConfig() {
        Object debugService = PluggableExtentionKt.pluggableSpiForReal(IMSaasHostOfflineDebugService.class);
        Pair pair = null;
        if (debugService != null) {
            pair = ((IMSaasHostOfflineDebugService) debugService).getDebugConfig();
        }
        // One default covers both an absent service and a service that returns a null pair.
        if (pair == null) {
            pair = new Pair(false, 0);
        }
        return pair;
    }

    @Override
    public final boolean isDebugFlagEnabled() {
        Object debugService = PluggableExtentionKt.pluggableSpiForReal(IMSaasHostOfflineDebugService.class);
        return debugService != null ? ((IMSaasHostOfflineDebugService) debugService).isDebugFlagEnabled() : false;
    }
}
