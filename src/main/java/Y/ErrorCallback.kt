/*
 * Sends an error to one of two handlers, picked by the index fixed at construction: 0 reports a
 * preload event to the mini drama preload monitor, and 1 logs it. Each handler wraps its work in a
 * trace section.
 */
package Y

import X.Consumer2
import X.Logger20
import X.PreloadEventType
import X.TraceSection
import com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaPreloadMonitor
import kotlin.jvm.internal.AwS581S0100000_19

class ErrorCallback(val index: Int) : Consumer2<Any?> {
    override fun accept(t: Any?) {
        // Any index other than 0 or 1 makes accept do nothing.
        when (index) {
            0 -> accept0(t)
            1 -> accept1(t)
        }
    }
    fun accept0(t: Any?) {
        TraceSection.begin("MiniDramaVideoApi\$Companion@f8f1.fetchMiniDramaVideoList\$observable\$3")
        val error = t as Throwable
        MiniDramaPreloadMonitor.reportPreloadEvent(
            PreloadEventType.AWEME_PRELOAD,
            AwS581S0100000_19(error, 148)
        )
        TraceSection.end("MiniDramaVideoApi\$Companion@f8f1.fetchMiniDramaVideoList\$observable\$3")
    }
    fun accept1(t: Any?) {
        // The cast fails with ClassCastException for a non-Throwable argument. Here it runs before
        // the trace section opens.
        val error = t as Throwable
        TraceSection.begin("LinkVideo2View@d47e.<init>\$1\$onInfo\$2L")
        Logger20.error("LinkVideo2View", error)
        TraceSection.end("LinkVideo2View@d47e.<init>\$1\$onInfo\$2L")
    }
}
