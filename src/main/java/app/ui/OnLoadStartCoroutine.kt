/*
 * Builds the initial panel data from the opener on the caller's context and logs it, then passes
 * that data and the view to StreakPetLynxOpenCoroutine on the IO dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun KitViewWatcher.onLoadStartCoroutine(opener: StreakPetPanelOpener, kitView: KitView) {
    val jsonData = opener.getStreakPetLynxData(isInit = true)
    StreakPetLogger.logDebug("StreakPetLynxPanel onLoadStart updateDataByJson")
    // 子线程执行
    withContext(Dispatchers.IO) {
        StreakPetLynxOpenCoroutine(kitView, jsonData)
    }
}
