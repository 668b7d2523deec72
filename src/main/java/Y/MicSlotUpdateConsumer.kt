/*
 * Handles the two outcomes of the available-mic-slot update. Kind 0 receives the response and kind
 * 1 receives a thrown error. Each failure path logs under the view model's tag and pushes a state
 * update built from enabled and a second argument: 2 for an unsuccessful response and 3 for an
 * error. A successful response leaves the state untouched.
 */
package Y

import common.Consumer2
import app.ui.ExtraBaseResponse
import app.ui.FlowUtilsKt2
import app.ui.Logger26
import app.ui.ResponseChecker
import common.StringBuilderUtils
import app.ui.TraceLogger
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingViewModel
import kotlin.jvm.internal.AwS35S0010000_23

class MicSlotUpdateConsumer(
    private val viewModel: MultiGuestPreviewLiveSettingViewModel,
    private val enabled: Boolean,
    private val kind: Int
) : Consumer2 {
    override fun accept(o: Any?) {
        when (kind) {
            // Kinds other than 0 and 1 do nothing.
            0 -> handleAvailableMicSlot(o)
            1 -> handleAvailableMicSlotError(o)
        }
    }

    private fun handleAvailableMicSlot(o: Any?) {
        TraceLogger.begin("MultiGuestPreviewLiveSettingViewModel@4186.updateShowAvailableMicSlot\$2")
        // This is a nullable cast, so a null response reaches the success check instead of
        // throwing here.
        val response = o as ExtraBaseResponse?
        if (!ResponseChecker.isSuccess(response)) {
            // The builder comes from StringBuilderUtils and is handed back through release, which
            // also yields the finished log text.
            val sb = StringBuilderUtils.newBuilder()
            sb.append("updateShowAvailableMicSlot fail, statusCode: ")
            // A null response logs the literal text "null" in place of a status code, so the log
            // line is always written.
            sb.append(if (response != null) response.statusCode else "null")
            Logger26.error("MultiGuestPreviewLiveSettingViewModel", StringBuilderUtils.release(sb))
            // The state update happens only on failure, after logging, and its second argument is
            // what separates this case from the error path below.
            FlowUtilsKt2.update(viewModel.state, AwS35S0010000_23(enabled, 2))
        }
        TraceLogger.end("MultiGuestPreviewLiveSettingViewModel@4186.updateShowAvailableMicSlot\$2")
    }

    private fun handleAvailableMicSlotError(o: Any?) {
        TraceLogger.begin("MultiGuestPreviewLiveSettingViewModel@4186.updateShowAvailableMicSlot\$3")
        // The cast throws ClassCastException if anything other than a Throwable is delivered for
        // this kind.
        val error = o as Throwable
        val sb = StringBuilderUtils.newBuilder()
        sb.append("updateShowAvailableMicSlot error: ")
        sb.append(error.message)
        Logger26.error("MultiGuestPreviewLiveSettingViewModel", StringBuilderUtils.release(sb))
        // Both failure paths pass the same enabled flag through, so only the second argument
        // differs between them.
        FlowUtilsKt2.update(viewModel.state, AwS35S0010000_23(enabled, 3))
        TraceLogger.end("MultiGuestPreviewLiveSettingViewModel@4186.updateShowAvailableMicSlot\$3")
    }
}
