/*
 * Reacts to a translation-state change for a video description in two steps: first it adjusts the
 * description container's bottom margin, then it forwards the state to the description view. The
 * margin step runs only when the need for extra space flips, caching the container's original
 * margin on first use so later adjustments are computed from it. The forwarding step either
 * delivers the state at once or, while translating, launches a cancellable coroutine in the
 * assem's lifecycle scope.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlinx.coroutines.launch

class DescTransStateHandler : Function3<VideoDescAssem, TranslationState, Boolean, Unit> {
    override fun invoke(p1: VideoDescAssem, p2: TranslationState, p3: Boolean) {
        val assem = p1
        val state = p2
        val hideLabel = p3

        val isIdle = state == HiddenState.IDLE
        // Extra margin is needed only when the state is not IDLE and the label is not hidden, so a
        // non-idle state with hideLabel false gives true.
        val needExtraMargin = !isIdle && !hideLabel

        // Acts only when the flag changes, so repeated calls with the same outcome leave the
        // margin untouched.
        if (assem.bottomMarginFlag != needExtraMargin) {
            assem.bottomMarginFlag = needExtraMargin
            // The base margin is captured once, from the current MarginLayoutParams, or 0 when the
            // params are another type.
            if (assem.baseBottomMargin == null) {
                val layoutParams = assem.descContainer.layoutParams as? ViewGroup.MarginLayoutParams
                assem.baseBottomMargin = layoutParams?.bottomMargin ?: 0
            }
            assem.baseBottomMargin?.let { baseMargin ->
                val activityRef = assem.cellState.componentInfo?.activity
                val pageKey = assem.cellState.cellInfo?.pageKey
                val feedItemParams = assem.itemParamsHolder.item as VideoItemParams?
                val aweme = feedItemParams?.aweme
                val isVisible = CaptionGate.isCaptionVisible(activityRef, aweme, pageKey)
                // Margins change only when the caption is reported not visible, but the flag above
                // is updated either way.
                if (!isVisible) {
                    if (needExtraMargin) {
                        // Sets the bottom margin to the base minus the adjusted 4dp pixel value;
                        // for example, a base of 20 and an adjustment of 12 gives 8.
                        val adjustment = DimensionUtils.adjust(DpConverter.dpToPx(4))
                        RtlUtils.applyBottomMargin(
                            assem.descContainer,
                            bottom = baseMargin - adjustment
                        )
                    } else {
                        RtlUtils.applyBottomMargin(
                            assem.descContainer,
                            bottom = baseMargin
                        )
                    }
                }
            }
        }

        val descView = assem.descView
        val aweme = descView.aweme
        // Forwarding needs the aweme check to pass, the label to be shown, and isExpandable not to
        // be true, which lets null through.
        if (AwemeChecks.check(aweme, descView.isCompactMode()) && !hideLabel && descView.isExpandable() != true) {
            val transState = state.state
            if (transState == TranslationStatus.TRANSLATED || transState == TranslationStatus.ORIGINAL) {
                // Final states drop any pending TRANSLATING job before the state is delivered.
                descView.transJob?.cancel()
                descView.transJob = null
                descView.onTranslationEvent(state)
            } else if (transState == TranslationStatus.TRANSLATING) {
                descView.transJob?.cancel()
                // Replaces any earlier job with a new coroutine that handles the state through
                // transStateChanged.
                descView.transJob = descView.descAssem.lifecycleScope.launch {
                    transStateChanged(descView, state)
                }
            } else {
                // Other statuses are delivered directly without touching transJob.
                descView.onTranslationEvent(state)
            }
        }
    }
}
