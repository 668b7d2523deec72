/*
 * Reconciles stored icons with the current tab icon list. It first runs pending downloads and then
 * retries through the manager. Next it clears icons marked obsolete. Last, it clears every Keva
 * key that matches no current icon's key.
 */
package app.ui

import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabDynamicIconInfo

class PrepareIconResourceLambda(
    private val manager: IconFileManager, 
    private val tabIcons: List<TabDynamicIconInfo>
) {
    
    suspend operator fun invoke() {
        TraceLogger.begin("IconFileManager@af01.prepareIconResource\$1")
        manager.downloadPendingIcons(tabIcons)
        manager.downloadRetryIcons(tabIcons)
        // Keys of all current icons, so that their stored entries survive the orphan sweep below.
        val arrayList = mutableListOf<String>()
        for (tabDynamicIconInfo in tabIcons) {
            arrayList.add(IconFileManager.buildIconKey(tabDynamicIconInfo))
        }
        val arrayList2 = mutableListOf<TabDynamicIconInfo>()
        for (tabDynamicIconInfo2 in tabIcons) {
            val iconState = tabDynamicIconInfo2.iconState
            if (iconState != null && iconState.isObsolete) {
                arrayList2.add(tabDynamicIconInfo2)
            }
        }

        // Obsolete icons are cleared before the key scan, so their keys are no longer in allKey.
        for (tabDynamicIconInfo3 in arrayList2) {
            manager.clearIconInfo(tabDynamicIconInfo3)
            manager.getKeva().erase(IconFileManager.buildIconKey(tabDynamicIconInfo3))
        }
        // Stored keys that no longer belong to any current icon
        val allKey = manager.getKeva().getAllKey()
        val arrayList3 = mutableListOf<String>()
        for (obj in allKey) {
            if (!arrayList.contains(obj)) {
                arrayList3.add(obj)
            }
        }
        // clearIconInfoById parses each stored JSON to remove its cached URLs, then erases the
        // key.
        for (str in arrayList3) {
            manager.clearIconInfoById(str)
        }

        TraceLogger.end("IconFileManager@af01.prepareIconResource\$1")
    }
}
