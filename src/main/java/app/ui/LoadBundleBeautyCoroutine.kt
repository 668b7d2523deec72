/*
 * Fetches local panel data on the I/O dispatcher of the app-wide scope and waits for it. Non-null
 * data is assigned and clears isLoading, while null goes to handleMissingLocalData.
 */
package app.ui

import kotlinx.coroutines.async

suspend fun loadBundleBeautyCoroutine(source: BeautySource) {
  TraceSection.begin("BeautySource@786f.loadBundleBeauty$2")
  val data = AppScope.instance.async(Dispatchers2.ioDispatcher) {
    source.getPanelDataFromLocal()
  }.await()
  if (data !=null) {
    BeautyLog.info("assign allData from getPanelDataFromLocal")
    source.assignAllData(data)
    source.isLoading = false
  } else {
    source.handleMissingLocalData()
  }
  TraceSection.end("BeautySource@786f.loadBundleBeauty$2")
}
