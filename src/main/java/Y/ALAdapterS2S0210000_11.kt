/*
 * Serves three animations through one listener type, where expanded tells whether the animation
 * opens or closes something. Kind 0 bounces a view's horizontal scale and, when expanded, posts
 * delayed work for a StoryAbRollComponent. Kind 1 drives a VideoDescPresenter: the start sets the
 * layout and hides content, and the end shows the collapse or translation views again. It reports
 * onDescToggle with true at start and false at end, and it records "is_desc_expanded" in the
 * item's data center. Kind 2 hides the visible views in a list when collapsing and tags them, so
 * only those views are shown again when expanding.
 */
package Y

import app.ui.AnimationCallback3
import app.ui.FragmentUtils
import app.ui.Interpolators
import app.ui.LayoutWrapper
import app.ui.LazySetting3901
import app.ui.ToolBarDefaults
import app.ui.ToolBarItem
import app.ui.ToolBarViewUtils
import app.ui.VideoDescPresenter
import app.ui.ViewEventType
import app.ui.ViewUtils5
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.common.sub.abroll.StoryAbRollComponent
import com.ss.android.ugc.tiktok.lite.R

// One listener class shared by several animations; kind selects the callbacks to run.
open class ALAdapterS2S0210000_11(
    var target: Any?,
    var expanded: Boolean,
    var extra: Any?,
    val kind: Int,
) : AnimatorListenerAdapter() {
    final override fun onAnimationStart(animation: Animator?) {
        when (kind) {
            1 -> onAnimationStart0(animation)
            2 -> onAnimationStart1(animation)
            else -> super.onAnimationStart(animation)
        }
    }

    final override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            0 -> onAnimationEnd0(animation)
            1 -> onAnimationEnd1(animation)
            2 -> onAnimationEnd2(animation)
            else -> super.onAnimationEnd(animation)
        }
    }

    private fun onAnimationEnd0(animation: Animator?) {
        super.onAnimationEnd(animation)
        // The view's scaleX goes from 0.6 to 1 over 500 ms with the default interpolator.
        val animator = ObjectAnimator.ofFloat(
            target as View?,
            View.SCALE_X,
            0.6f,
            1f
        )
        animator.setInterpolator(Interpolators.defaultInterpolator())
        animator.setDuration(500L)
        ViewUtils5.startAnimator(animator)
        // The delayed component runnable is posted only after an expanding animation, and only
        // when the target view is non-null.
        if (!expanded) {
            return
        }
        (target as View?)?.let {
            HandlerHook.viewPostDelay(
                it,
                ARunnableS96S0100000_11(
                    extra as StoryAbRollComponent,
                    75
                ), 2150L
            )
        }
    }

    private fun onAnimationStart0(animation: Animator?) {
        val thiz = target as VideoDescPresenter
        thiz.setLayout(
            extra as LayoutWrapper,
            true
        )
        // The content is made INVISIBLE rather than GONE, so it keeps its space while the layout
        // animates.
        thiz.updateToggleText(true)
        thiz.updateVisibility(View.INVISIBLE)
        // For translated text the collapse view is always shown. Otherwise it is shown only when
        // the setting's value reads 1 and the description is not folded.
        if (thiz.descHost.isTranslated()) {
            ViewUtils5.setViewVisibility(
                View.VISIBLE,
                thiz.collapseView
            )
            thiz.updateTranslateHint()
        } else if ((LazySetting3901.value.value as Number).toInt() == 1 && !thiz.isFolded()) {
            ViewUtils5.setViewVisibility(
                View.VISIBLE,
                thiz.collapseView
            )
        }
        thiz.also {
            it.getInteractAbility()?.let { ability ->
                ability.onDescToggle(expanded, true)
            }
            // "is_desc_expanded" is written true here at start when expanding. The end handler
            // writes false only when collapsing, so each direction records its state once.
            if (expanded) {
                it.descHost.getItem<VideoItemParams?>()?.let { videoItem ->
                    videoItem.dataCenter?.putValue(
                        true,
                        "is_desc_expanded"
                    )
                }
            }
        }
    }

    /**
     * When not folded, this shows the translation panel with refreshed text or the collapse view,
     * then makes the content visible again. When folded, the content stays as the start handler
     * left it, and the collapse view goes GONE unless the text is translated.
     */
    private fun onAnimationEnd1(animation: Animator?) {
        val thiz = target as VideoDescPresenter
        if (!thiz.isFolded()) {
            if (thiz.descHost.isTranslated()) {
                ViewUtils5.setGroupVisibility(
                    View.VISIBLE,
                    thiz.translationPanel
                )
                thiz.descHost.setTranslatedText(FragmentUtils.convert(thiz.descSource))
            } else {
                ViewUtils5.setViewVisibility(
                    View.VISIBLE,
                    thiz.collapseView
                )
            }
            thiz.updateVisibility(View.VISIBLE)
        } else if (thiz.descHost.isTranslated()) {
            ViewUtils5.setGroupVisibility(
                View.VISIBLE,
                thiz.translationPanel
            )
            thiz.descHost.setTranslatedText(FragmentUtils.convert(thiz.descSource))
        } else {
            ViewUtils5.setViewVisibility(
                View.GONE,
                thiz.collapseView
            )
        }
        if (thiz.descHost.isTranslated()) {
            thiz.refreshTranslation()
        }
        // The description text view is invalidated so it redraws after its visibility and text
        // change.
        thiz.descTextView.invalidate()
        thiz.also {
            it.getInteractAbility()?.let { ability ->
                ability.onDescToggle(expanded, false)
            }
        }
        if (expanded) {
            return
        }
        thiz.descHost.getItem<VideoItemParams?>()?.let { videoItem ->
            videoItem.dataCenter?.putValue(
                false,
                "is_desc_expanded"
            )
        }
    }

    private fun onAnimationStart1(animation: Animator?) {
        super.onAnimationStart(animation)
        // Only views tagged 0 are shown again. View.VISIBLE is 0, which is the tag the end handler
        // puts on views it hides, so views this listener never hid are left alone.
        if (!expanded) {
            return
        }
        for (item in target as List<*>) {
            val view = item as View
            if (view.getTag(R.id.e_t) == 0) {
                ViewUtils5.setViewVisibility(
                    View.VISIBLE,
                    view
                )
            }
        }
    }

    private fun onAnimationEnd2(animation: Animator?) {
        super.onAnimationEnd(animation)
        if (expanded) {
            return
        }
        // Only views that are visible right now get the tag and are hidden. If they were already
        // hidden, they stay hidden on the next expand.
        for (item in target as List<*>) {
            val view = item as View
            if (view.visibility == View.VISIBLE) {
                view.setTag(R.id.e_t, View.VISIBLE)
                // Toolbar items are told of the visibility change before they go GONE. A null
                // extra falls back to the default callback.
                if (view is ToolBarItem) {
                    ToolBarViewUtils.notifyViewEvent(
                        view,
                        ViewEventType.V_VISIBLITY,
                        extra as AnimationCallback3? ?: ToolBarDefaults.defaultCallback.value as AnimationCallback3
                    )
                }
                ViewUtils5.setViewVisibility(View.GONE, view)
            }
        }
    }
}
