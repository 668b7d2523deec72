/*
 * Two static helpers: one sets a boolean flag in a Keva repository once, the other writes an edit
 * title bar log line.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class EditOnceFlagStore {
    public static void store5(String repoName, String key, Function0 function0) {
        Keva repo = Keva.getRepo(repoName);
        // The supplier runs only while the flag is still false, and the flag is stored only when
        // it returns true, so after the first true result later calls skip the supplier.
        if (!repo.getBoolean(key, false) && (Boolean) function0.invoke()) {
            repo.storeBoolean(key, true);
        }
    }

    public static void log4(String str) {
        ToolsLog.logScene(ToolbarScene.LOG_CHANNEL, "EditTitleBarScene", str);
    }
}
