/*
 * Tracks progress for a loading dialog by mapping a percentage into a range that runs from width
 * to height. Both updateProgress and LoadingAnimatorListener write progress and the dialog's
 * progress through ThreadUtils.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import java.lang.ref.WeakReference

class LoadingDialogHelper(
    activity: Activity,
    val onCancel: () -> Unit,
) {
    /**
     * A weak reference, so the helper does not keep the activity reachable.
     */
    val activityRef = WeakReference(activity)
    val loadingDialogId = 2001
    val cancelType = CreativeLoadingDialogBuilder.CancelType.VISIBLE
    var progressAnimator: ValueAnimator? = null
    var dialog: CreativeDialogWrapper? = null
    var progress = 0

    fun updateProgress(currentProgress: Int, progressRange: IntSize) {
        val range = progressRange.height - progressRange.width
        // For example, 25 with width 20 and height 80 gives 20 + 60 * 0.25 = 35.
        val calculated = progressRange.width + range * (currentProgress / 100f)
        val target = calculated.toInt()
        ThreadUtils.postInForegroundIfActivityValid(0L) {
            progress = target
            dialog?.setProgress(target)
        }
    }
}
