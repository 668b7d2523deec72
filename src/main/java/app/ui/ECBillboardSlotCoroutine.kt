/*
 * Runs the preview widget's slot setup as a suspend extension. It clears a shared cached map, then
 * fetches pre-live billboards on the main dispatcher when an author id is present. Last, it
 * registers sync handlers that hold the widget and its context only through weak references.
 */
package app.ui

import java.lang.ref.WeakReference
import java.util.HashMap

internal suspend fun ECBillboardPreviewWidget.runECSlot(authorId: String?) {
  TraceSection.begin("ECBillboardPreviewWidget@33c3.onSlotCreated\$1")
  val widgetContext = context
  val manager = BillboardEffectManager
  (EcBillboardConstants.cachedArr.value as HashMap<*, *>).clear()
  // With a null author id the fetch is skipped and only the failure is reported, but the handlers
  // below are still registered with that null id.
  if (authorId == null) {
    manager.reportPreliveGuide("auto_display_before_request_fail", "author id null")
  } else {
    CoroutineLauncher4.withContext(DispatcherHolder2.mainDispatcher) {
      manager.fetchPreLiveBillboards(widgetContext, this@runECSlot, authorId)
    }
  }
  // The observer is kept on the widget because onDestroy checks it to decide whether to clear
  // BillboardCache and remove the older display sync.
  billboardObserver = BillboardEffectSyncHandler(WeakReference(this.context), authorId, WeakReference(this))
  ByteSyncApiProxy.delegate.addSync(
    BillboardEventType.EC_LIVE_BILLBOARD_DISPLAY_NEW,
    EcBillboardSyncHandler(authorId, WeakReference(this))
  )
  billboardObserver?.let { BillboardCache.register(it) }
  TraceSection.end("ECBillboardPreviewWidget@33c3.onSlotCreated\$1")
}
