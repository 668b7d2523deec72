package Y

import X.EffectServiceLocator
import X.ExceptionFilter
import X.TextInputParams
import X.TraceLogger
import com.bytedance.android.livesdk.broadcast.trymode.TryModeBroadcastFragment
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment
import kotlin.jvm.internal.AFwS226S0000000_6
import kotlin.jvm.internal.AwS568S0100000_6

open class ShowEffectInputRunnable(
    @JvmField var fragment: Any?,
    @JvmField var start: Int,
    @JvmField var end: Int,
    @JvmField var hint: String?,
    @JvmField val type: Int,
) : Runnable {

    final override fun run() {
        when (type) {
            0 -> showTryModeInput(this)
            1 -> showLiveInput(this)
            else -> return
        }
    }

    override fun toString(): String {
        return "${type}_${super.toString()}"
    }

    companion object {
        @JvmStatic
        fun showTryModeInput(r: ShowEffectInputRunnable) {
            TraceLogger.begin("TryModeBroadcastFragment@9777.stateListener\$1\$onInfo\$1")
            try {
                EffectServiceLocator.getService().showEffectTextInputDialog(
                    (r.fragment as TryModeBroadcastFragment).dataChannel,
                    TextInputParams(r.start, r.end, r.hint),
                    AwS568S0100000_6(r.fragment as TryModeBroadcastFragment, 237)
                )
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) throw t
            }
            TraceLogger.end("TryModeBroadcastFragment@9777.stateListener\$1\$onInfo\$1")
        }

        @JvmStatic
        fun showLiveInput(r: ShowEffectInputRunnable) {
            TraceLogger.begin("LiveBroadcastFragment@d956.stateListener\$1\$onInfo\$1")
            try {
                EffectServiceLocator.getService().showEffectTextInputDialog(
                    (r.fragment as LiveBroadcastFragment).dataChannel,
                    TextInputParams(r.start, r.end, r.hint),
                    AFwS226S0000000_6.`get$arr$`(33)
                )
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) throw t
            }
            TraceLogger.end("LiveBroadcastFragment@d956.stateListener\$1\$onInfo\$1")
        }
    }
}
