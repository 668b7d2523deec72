/*
 * Loads the sorted share-panel contacts and asks for a re-sort while the scope is still active. It
 * records the preload end time and, once per view model when tracing is flagged on, preloads
 * avatars for the first six contacts either inline or on the IO dispatcher.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelPreloadSortedListViewModel
import kotlinx.coroutines.CoroutineScope

internal object PreloadShareListCoroutine2 {

  @JvmStatic
  suspend fun CoroutineScope.preLoadShareList(
    model: SharePanelPreloadSortedListViewModel,
    loadStartTime: Long
  ): List<IMContact>? {
    TraceLogger.begin("SharePanelPreloadSortedListViewModel@c97c.preLoadShareList\$1")
    val contacts = ShareSortedListManager
      .loadSharePanel(perfTracer = model.perfTracer).toMutableList()
    // The sort request is issued only while this scope is active; the loaded contacts are returned
    // either way.
    if (CoroutineScopeFactory.isActive(this@preLoadShareList)) {
      ShareSortedListManager.requestSort(null, ShareSourceAction.SOURCE_ACTION_OPEN_PANEL.value, null)
    }
    PerfTracker2.setStartTime(loadStartTime)
    // 记录预加载完成时间
    val currentTimeMillis = System.currentTimeMillis()
    // The end time is written only when a record already exists; copy keeps the record's other
    // fields.
    PerfTracker2.record?.let {
      PerfTracker2.record = it.copy(preloadEndTime = currentTimeMillis)
    }
    if (PerfTracingFlags.flag.value) {
      if (!model.isPreloaded) {
        model.isPreloaded = true
        // 预加载前6个头像
        if (!ShareFeatureFlags.useParallel) {
          model.preloadAvatars(contacts.take(6))
        } else {
          CoroutineLauncher.launch(
            model.viewModelScope,
            CoroutineDispatchers.ioDispatcher
          ) {
            return@launch model.preloadAvatars(contacts.take(6))
          }
        }
      }
    }
    TraceLogger.end("SharePanelPreloadSortedListViewModel@c97c.preLoadShareList\$1")
    return contacts
  }
}
