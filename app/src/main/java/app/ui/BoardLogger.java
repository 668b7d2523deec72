/*
 * Builds a log tag from the prefix "ttlive_board_" plus a suffix, then writes the message at warn
 * or debug level. The host context is fetched through ServiceManager on every call, and no tag is
 * built when it is not offline. logWarning always uses the suffix "V2BoardItemsContainer", while
 * logDebug takes the suffix from its first argument. For example,
 * logDebug("V2BoardItemsContainer", "x") produces the same tag as logWarning.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

// Logs only in offline (debug) host builds.
public final class BoardLogger {
    public static final void logWarning(String message) {
        if (ServiceManager.get().getService(IHostAppContext.class).isOffline()) {
            StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
            newStringBuilder.append("ttlive_board_");
            newStringBuilder.append("V2BoardItemsContainer");
            Logger.warn(StringBuilderUtils.build(newStringBuilder), message);
        }
    }

    public static final void logDebug(String str, String message) {
        if (ServiceManager.get().getService(IHostAppContext.class).isOffline()) {
            StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
            newStringBuilder.append("ttlive_board_");
            newStringBuilder.append(str);
            Logger.debug(StringBuilderUtils.build(newStringBuilder), message);
        }
    }
}
