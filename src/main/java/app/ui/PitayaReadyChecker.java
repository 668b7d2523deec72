/*
 * Checks whether the IPitayaCore for the app id is ready, and keeps a positive answer in shared
 * static fields. Once a check succeeds, ready stays true and the core is kept in cachedCore. Later
 * calls then return true at once, with no query and no log. Until that happens, every call asks
 * the core again and logs the outcome.
 */
package app.ui;

import com.bytedance.pitaya.api.IPitayaCore;
import com.bytedance.pitaya.api.PitayaCoreFactory;

public final class PitayaReadyChecker {
    public static boolean ready;
    public static IPitayaCore cachedCore;

    public static boolean isReady() {
        if (ready) {
            return true;
        }
        IPitayaCore iPitayaCore = cachedCore;
        // With no cached core, one is fetched using the app id as a string. It must be non-null,
        // because isReady is called on it directly.
        if (iPitayaCore == null) {
            AppContextHolder20 appContextHolder20 = AppContextHolder20.INSTANCE;
            iPitayaCore = PitayaCoreFactory.getCore(String.valueOf(AppContextHolder20.appId));
        }
        boolean isReady2 = iPitayaCore.isReady();
        if (isReady2) {
            ready = true;
            if (cachedCore == null) {
                AppContextHolder20 appContextHolder202 = AppContextHolder20.INSTANCE;
                iPitayaCore = PitayaCoreFactory.getCore(String.valueOf(AppContextHolder20.appId));
            } else {
                iPitayaCore = cachedCore;
            }
            cachedCore = iPitayaCore;
        }
        // Logged only on calls that reach the core, whatever the result; cachedCore prints as null
        // until the first successful check.
        Logger4.log("alvevex_universal_trigger",
                StringBuilderPool.release(StringBuilderPool.obtain().append("pitayaReady res: ").append(isReady2).append(", cacheCore:").append(cachedCore)));
        return isReady2;
    }
}
