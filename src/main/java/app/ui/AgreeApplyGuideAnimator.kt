/*
 * Runs an animator set that the presenter builds on first use and caches, exposing it through the
 * CancellableTask2 start, cancel, running and play-position calls. Starting also seeks to the play
 * time stored in the presenter's ApplyInfo. Play time is read and set only on API 26 and above.
 */
package app.ui

import android.animation.AnimatorSet
import android.os.Build
import android.view.View
import app.listener.AnimatorEndListener
import kotlin.jvm.internal.AwS407S0200000_13

class AgreeApplyGuideAnimator(
    val fromView: View,
    val toView: View,
    val presenter: AnimationPresenter?
) : CancellableTask2 {
    var canceled = false

    override fun getRunnable(): ApplyInfo? {
        return presenter?.applyInfo
    }

    override fun isCanceled(): Boolean {
        return canceled
    }

    override fun addEndListener(endListener: AwS407S0200000_13) {
        getAnimatorSet()?.addListener(AnimatorEndListener(endListener, 43))
    }

    // Builds the presenter's animator set on first use and caches it there.
    fun getAnimatorSet(): AnimatorSet? {
        val presenter = presenter ?: return null
        if (presenter.animatorSet == null) {
            presenter.animatorSet = presenter.createAnimatorSet(fromView, toView)
        }
        return presenter.animatorSet
    }

    override fun getDelay(): Long {
        // With no presenter there is no set, so this returns Long.MAX_VALUE. Otherwise it returns
        // the current play time on API 26 and above, and 0 below that.
        val runnable = getAnimatorSet() ?: return Long.MAX_VALUE
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                return runnable.getCurrentPlayTime()
            }
        } catch (e: Exception) {
            logException("AnimatorCompat", "getCurrentPlayTime failed, api < 26", e)
        }
        return 0L
    }

    override fun cancel() {
        // A cancel on an idle set leaves canceled false, so isCanceled turns true only when a
        // running set was stopped.
        if (!isRunning()) {
            return
        }
        canceled = true
        logInfo(TAG, "stop")
        getAnimatorSet()?.cancel()
    }

    override fun isRunning(): Boolean {
        val animatorSet: AnimatorSet? = getAnimatorSet()
        return animatorSet != null && animatorSet.isRunning()
    }

    override fun start() {
        // Starting again while running would restart the set and lose its progress, so the call
        // does nothing then.
        if (isRunning()) return
        
        logInfo(TAG, "startNewAnimation")
        val animatorSet: AnimatorSet = getAnimatorSet() ?: return
        // The set is started before the seek so the stored play time moves the running animation.
        // Without ApplyInfo it plays from the beginning.
        animatorSet.start()
        
        val runnable: ApplyInfo = getRunnable() ?: return
        
        logInfo(TAG, "setCurrentPlayTime, ${runnable.playTime}")
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                animatorSet.setCurrentPlayTime(runnable.playTime)
            }
        } catch (e: Exception) {
            logException("AnimatorCompat", "setCurrentPlayTime failed, api < 26", e)
        }
    }
    
    companion object {
        private const val TAG: String = "AgreeApplyGuideAnimator"
    }
}
