/*
 * Prepares a share by running two steps at once on the IO dispatcher, waiting for both, and only
 * then calling finishPrepare on the helper with the same builder, configuration and package. The
 * run sits inside a trace section, and the elapsed milliseconds are logged before it ends.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.core.protocol.ShareConfiguration
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class PrepareParallelJob(
    private val requestBuilder: ShareRequestBuilder,
    private val shareImpl: AwemeShareHelper,
    private val configuration: ShareConfiguration<BaseSharePackage>,
    private val sharePackage: AwemeSharePackage
) {
  suspend fun run(): Int {
    TraceSection.begin("AwemeShare@413d.prepareParallel\$2")
    val tTime = System.currentTimeMillis()
    // Both preparation steps run concurrently on the IO dispatcher.
    coroutineScope {
      val implDeferred =
          async(Dispatchers.IO) {
            ShareImplContinuation(requestBuilder, shareImpl, configuration, sharePackage).run()
          }
      val actionConfigDeferred =
          async(Dispatchers.IO) {
            AddActionConfigContinuation(requestBuilder, shareImpl, configuration, sharePackage)
                .run()
          }
      // If either step throws, coroutineScope cancels the other and rethrows, so finishPrepare,
      // the log and the trace end are not reached.
      awaitAll(implDeferred, actionConfigDeferred)
    }
    shareImpl.finishPrepare(sharePackage, requestBuilder, configuration)
    // The result is the value Log.d returns, not the elapsed time.
    val result = Log.d("dev_share_test", "prepareParallel: ${System.currentTimeMillis() - tTime}")
    TraceSection.end("AwemeShare@413d.prepareParallel\$2")
    return result
  }
}
