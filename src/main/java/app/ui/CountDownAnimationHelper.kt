/*
 * Holds countdown animation state and listener callbacks for label, pause and finish changes,
 * along with a helper that moves work onto the main thread.
 */
package app.ui

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.component.nativecountdownlabel.AnoleCountDownModel

class CountDownAnimationHelper {
    /**
     * The SYNCHRONIZED lazy creates a single main-looper Handler on first use, even if several
     * threads reach it at once.
     */
    private val mainHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Handler(Looper.getMainLooper())
    }

    var countDownModel: AnoleCountDownModel? = null
    var animator: ValueAnimator? = null
    var paused: Boolean = false
    var tickRunnable: Runnable? = null

    /**
     * Each callback defaults to a no-op lambda, so calling one before it is assigned does nothing.
     */
    var onLabelChanged: (String?) -> Unit = {}
    var onPausedChanged: (Boolean) -> Unit = {}
    var onFinished: () -> Unit = {}

    // 已在主线程时直接执行，否则投递到主线程 Handler
    fun runOnMainThread(block: () -> Unit) {
        // On the main thread the block runs at once; on any other thread it is queued and may not
        // have run when this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            ViewUtils5.post(mainHandler, Runnable(block))
        }
    }

}
