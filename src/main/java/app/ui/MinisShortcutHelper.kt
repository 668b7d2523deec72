/*
 * Reports whether the launcher has a pinned shortcut whose id equals
 * MinisShortcutUtils.getShortcutId(). The ShortcutManager is looked up from the app context on
 * first use and kept in the shared field.
 */
package app.ui

import android.content.pm.ShortcutManager
import android.os.Build
import com.ss.android.ugc.aweme.minis.view.MinisGameGuidanceSheetFragment

object MinisShortcutHelper {
    @JvmField
    var guidanceSheet: MinisGameGuidanceSheetFragment? = null

    @JvmField
    var shortcutManager: ShortcutManager? = null

    fun isShortcutPinned(): Boolean {
        // ShortcutManager exists only from API 26, so older devices always report false.
        if (Build.VERSION.SDK_INT >= 26) {
            if (shortcutManager == null) {
                shortcutManager = AppContextProvider.getAppContext().getSystemService(ShortcutManager::class.java)
            }
            val manager = shortcutManager
            if (manager != null) {
                val pinnedShortcuts = manager.getPinnedShortcuts()
                // A null or empty pinned list gives false. Ids must match exactly, and the first
                // match returns true.
                if (pinnedShortcuts != null && pinnedShortcuts.isNotEmpty()) {
                    for (shortcutInfo in pinnedShortcuts) {
                        if (shortcutInfo.getId() == MinisShortcutUtils.getShortcutId()) {
                            return true
                        }
                    }
                    return false
                }
            }
            return false
        }
        return false
    }
}
