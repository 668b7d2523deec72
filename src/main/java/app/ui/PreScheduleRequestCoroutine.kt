/*
 * Resolves a prescheduled stream, preferring the cached one unless refresh is forced, and delivers
 * it on the main thread. A usable cached stream is returned at once, with an optional background
 * refresh. Otherwise a blocking speed-test request supplies the stream, which may be null.
 */
package app.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import webcast.api.creator.PreScheduleStream

suspend fun CoroutineScope.preScheduleRequestCoroutine(
  forceRefresh: Boolean,
  stream: Ref.ObjectRef<PreScheduleStream?>,
  preScheduleRequest: PreScheduleRequest,
  cachedRequestEnable: Boolean,
  afterRequestFunction: (PreScheduleStream?) -> Unit
) {
  TraceUtils.beginSection("PreScheduleRequest@d280.request\$1")
  // A forced refresh drops the cached stream, which pushes control into the network branch below.
  if (!forceRefresh) {
    stream.element = preScheduleRequest.cachedStream
  } else {
    stream.element = null
  }

  val element = stream.element
  // A cache entry counts only if it has sdkParams. The background refresh runs as a child launch
  // and does not change the stream passed to the callback.
  if (element != null && element.sdkParams != null) {
    if (cachedRequestEnable) {
      launch {
        preScheduleFetchCoroutine(preScheduleRequest)
      }
    }
  } else {
    // A null response yields a null stream, and the callback still receives it.
    stream.element = preScheduleRequest.speedTestRequest(
      null,
      true,
      true
    )?.preScheduleStream
  }

  // The callback always runs on the main thread, whichever branch produced the stream.
  withContext(Dispatchers.Main) {
    afterRequestFunction(stream.element)
  }
  TraceUtils.endSection("PreScheduleRequest@d280.request\$1")
}
