/*
 * Gives access to an IPitayaCore.
 */
package app.ui;

import com.bytedance.pitaya.api.IPitayaCore;
import com.bytedance.pitaya.api.PitayaCoreFactory;

/**
 * Pitaya核心持有者
 */
public final class PitayaCoreHolder {
    public static boolean initialized;
    public static IPitayaCore core;
    
    /**
     * Returns the static core when it is set, and otherwise asks PitayaCoreFactory for one keyed
     * by the app id converted to a string.
     */
    public static IPitayaCore getCore() {
        IPitayaCore c = core;
        if (c != null) return c;
        AppContextHolder7 holder = AppContextHolder7.INSTANCE;
        String id = String.valueOf(holder.appId);
        IPitayaCore created = PitayaCoreFactory.getCore(id);
        return created;
    }
}
