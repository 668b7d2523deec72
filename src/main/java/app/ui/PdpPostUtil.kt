package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * 条件满足时把代码投递到 UI 元素上运行，不满足条件则立刻运行
 */
object PdpPostUtil {

    /**
     * Posts the runnable to [v] when the model's flag is set, otherwise runs it immediately.
     */
    @JvmStatic
    fun postOrRun(model: PdpViewModel, v: View?, runnable: Runnable) {
        // When ready but the view is null, nothing is posted and the runnable never runs.
        if (model.isReady) {
            if (v != null) {
                HandlerHook.viewPost(v, Runnable { runnable.run() })
            }
        } else {
            runnable.run()
        }
    }

    /**
     * When deferral is enabled, hands the runnable to the tracker if [flag] is set or posts it to [v]
     * otherwise; when it is disabled, runs the runnable immediately.
     */
    @JvmStatic
    fun postOrRunWithFlag(model: PdpViewModel, v: View?, flag: Boolean, runnable: Runnable) {
        // With deferral disabled, the runnable runs synchronously, whatever the flag or view.
        if (!model.deferRunEnabled) {
            runnable.run()
            return
        }
        if (flag) {
            // A missing tracker drops the runnable without running it, as does a null view in the
            // other branch.
            val tracker = model.eventTracker ?: return
            tracker.runWhenReady({
                runnable.run()
            }, false)
        } else if (v != null) {
            HandlerHook.viewPost(v, Runnable { runnable.run() })
        }
    }
}
