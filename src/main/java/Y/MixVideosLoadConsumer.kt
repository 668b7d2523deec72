/*
 * Reports the outcome of a MixVideosViewModel load request and passes it on, with one class
 * serving four callbacks chosen by kind. Each branch opens a TraceLogger section and sends
 * PlaylistLaunchTracker a map of elapsed time, outcome and scene. It then either hands the
 * response to the view model's withState or resumes a waiting Continuation with a failure, and
 * closes the section. A kind outside 0 to 3 does nothing, and startTimeMillis must be a
 * System.currentTimeMillis reading for the reported duration to mean anything.
 */
package Y

import app.ui.PlaylistLaunchTracker
import app.ui.TraceLogger
import shared.ValueConsumer
import shared.mapOfPairs
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AwS361S0200000_2

/**
 * Callbacks for [MixVideosViewModel] load requests.
 *
 * kind 0 = doLoadMore\$1, 1 = doLoadLatestOnPowerList\$3,
 * 2 = doRefreshOnPowerList\$6, 3 = doLoadLatest\$1
 */
class MixVideosLoadConsumer(
    @JvmField var startTimeMillis: Long,
    @JvmField var viewModel: Any?,
    @JvmField val kind: Int
) : ValueConsumer<Any?> {
    /**
     * obj must match the kind. Kinds 0 and 3 take a MixVideosResponse or null, and kinds 1 and 2
     * take a non-null Throwable. Any other value fails its cast, which happens before the tracking
     * call.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> { // doLoadMore$1
                TraceLogger.begin("MixVideosViewModel@67cc.doLoadMore\$1")
                // A null response passes this cast and is handed on unchanged. duration_ms below
                // is the wall-clock gap as a decimal string: a start of 1000 and a current time of
                // 1250 give "250".
                val response = obj as MixVideosResponse?
                PlaylistLaunchTracker.reportVideoRequest(
                    mapOfPairs(
                        Pair("duration_ms", (System.currentTimeMillis() - startTimeMillis).toString()),
                        Pair("reason", "success"), Pair("scene", "detail_page")
                    )
                )
                // In kinds 0 and 3 the viewModel field must hold the MixVideosViewModel itself,
                // while kinds 1 and 2 store a Continuation in the same field.
                val vm = viewModel as MixVideosViewModel
                // withState gets a block built from the response, the view model and the code 85.
                // Kind 3 builds the same block type with 177, so the two success branches differ
                // only in that code.
                vm.withState(AwS361S0200000_2(response, vm, 85))
                TraceLogger.end("MixVideosViewModel@67cc.doLoadMore\$1")
            }
            1 -> { // doLoadLatestOnPowerList$3
                TraceLogger.begin("MixVideosViewModel@67cc.doLoadLatestOnPowerList\$3")
                // A null obj fails this cast, so a failure callback must always receive the
                // throwable.
                val error = obj as Throwable
                PlaylistLaunchTracker.reportVideoRequest(
                    mapOfPairs(
                        Pair("duration_ms", (System.currentTimeMillis() - startTimeMillis).toString()),
                        Pair("reason", "failed"), Pair("scene", "detail_page")
                    )
                )
                // The failure wraps a new Exception holding only error.message, so the original
                // type, stack trace and cause do not reach the resumed code. A Continuation may be
                // resumed only once, so this instance must not receive a second value.
                @Suppress("UNCHECKED_CAST")
                (viewModel as Continuation<Any?>).resumeWith(Result.failure(Exception(error.message)))
                TraceLogger.end("MixVideosViewModel@67cc.doLoadLatestOnPowerList\$3")
            }
            2 -> { // doRefreshOnPowerList$6
                TraceLogger.begin("MixVideosViewModel@67cc.doRefreshOnPowerList\$6")
                val error = obj as Throwable
                PlaylistLaunchTracker.reportVideoRequest(
                    mapOfPairs(
                        Pair("duration_ms", (System.currentTimeMillis() - startTimeMillis).toString()),
                        Pair("result", "failed"), Pair("scene", "detail_page")
                    )
                )
                // Fails the Continuation the same way as kind 1. The tracking map above records
                // the outcome under the key "result" rather than "reason".
                @Suppress("UNCHECKED_CAST")
                (viewModel as Continuation<Any?>).resumeWith(Result.failure(Exception(error.message)))
                TraceLogger.end("MixVideosViewModel@67cc.doRefreshOnPowerList\$6")
            }
            3 -> { // doLoadLatest$1
                TraceLogger.begin("MixVideosViewModel@67cc.doLoadLatest\$1")
                val response = obj as MixVideosResponse?
                PlaylistLaunchTracker.reportVideoRequest(
                    mapOfPairs(
                        Pair("duration_ms", (System.currentTimeMillis() - startTimeMillis).toString()),
                        Pair("reason", "success"), Pair("scene", "detail_page")
                    )
                )
                val vm = viewModel as MixVideosViewModel
                vm.withState(AwS361S0200000_2(response, vm, 177))
                TraceLogger.end("MixVideosViewModel@67cc.doLoadLatest\$1")
            }
        }
    }
}
