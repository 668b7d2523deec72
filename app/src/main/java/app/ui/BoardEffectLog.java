/*
 * Writes board-effect messages through Logger26 under the "BoardEffectService" tag, but only when
 * the host app context reports that it is not offline.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class BoardEffectLog {
    public static final int logLevel = 0;

    public static void logMessage(String msg) {
        if (!ServiceManager.get().getService(IHostAppContext.class).isOffline()) {
            Logger26.logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("").append("BoardEffectService")), msg);
        }
    }
}
