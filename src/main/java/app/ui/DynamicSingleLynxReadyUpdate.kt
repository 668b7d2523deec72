/*
 * Waits on the IO dispatcher for the fragment's ready latch. It then passes the callback, start
 * time, data and wait result to an update block run on the default dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.search.middle.DynamicSingleIntermediateFragmentNew
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class DynamicSingleLynxReadyUpdate(
  @JvmField val fragment: DynamicSingleIntermediateFragmentNew,
  @JvmField val callback: () -> Unit,
  @JvmField val data: String
) : suspend (CoroutineScope) -> Unit
{
  
  override suspend fun invoke(scope: CoroutineScope) {
    TraceLogger.begin("DynamicSingleIntermediateFragmentNew@4e1a.updateDataWhenLynxReady\$1")
    withContext(CoroutineDispatchers.ioDispatcher) {
      TraceLogger.begin("DynamicSingleIntermediateFragmentNew@4e1a.updateDataWhenLynxReady\$1\$1")
      // Taken before the wait, so the value given to the block comes before any time spent blocked
      // on the latch.
      val startTime = System.currentTimeMillis()
      // Stays false if the wait times out or throws, so the block still runs and is told the latch
      // was not released.
      var flag = false
      try {
        // Waits up to five seconds for Lynx to become ready
        flag = fragment.readyLatch.await(5000L, TimeUnit.MILLISECONDS)
      } catch (e: Exception) {
        // Exceptions such as an interrupted wait are reported, not rethrown, so the update block
        // is still reached.
        ExceptionReporter.report(e)
      }
      // The inner withContext suspends until the block finishes, so the inner trace end follows
      // the update.
      withContext(DispatcherProvider.defaultDispatcher, DynamicSingleLynxUpdateBlock(callback, startTime, data, flag, fragment))
      TraceLogger.end("DynamicSingleIntermediateFragmentNew@4e1a.updateDataWhenLynxReady\$1\$1")
    }
    TraceLogger.end("DynamicSingleIntermediateFragmentNew@4e1a.updateDataWhenLynxReady\$1")
  }
}
