/*
 * Routes the start and end callbacks of an Android animator to one of several unrelated handlers,
 * chosen by the `$id` fixed at construction, and each handler acts on `$arg0` cast to the type
 * that id expects. A caller must pair each id with an `$arg0` of the matching type, or the cast
 * throws when the callback fires. Some ids share state across callbacks: id 0 sets a color label
 * state at start and a null one at end, an id 2 start saves and enlarges a height that an id 1 end
 * restores, and ids 6 and 7 clear the calculator's animating flags. Any id without a branch falls
 * through to the superclass.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui.AnimationListener3
import app.ui.ContentLabelScene
import app.ui.CutVideoFragment
import app.ui.IoScheduler2
import app.ui.PublishLogTag
import app.ui.PublishProgressCalculator
import app.ui.SingleImageCropper
import app.ui.ThemeAttrResolver2
import app.ui.ToolsLog
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS28S0010000_15
import kotlin.jvm.internal.AwS577S0100000_15

/**
 * `$arg0` is untyped and is cast only inside a branch, and `$id` is a val, so every callback on
 * one instance takes the same branch.
 */
class ALAdapterS12S0100000_15(
    val `$arg0`: Any?,
    val `$id`: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (this.`$id`) {
            0 -> {
                super.onAnimationEnd(animation)
                (this.`$arg0` as ContentLabelScene).setLabelState(
                    AwS577S0100000_15(null as Int?, 108)
                )
            }
            // Undoes an id 2 start: the list's visibility is switched back, and the container's
            // layout height is restored from savedHeight before updateLayout applies it. If the id
            // 2 start skipped its resize, savedHeight still holds whatever value the module had
            // before.
            1 -> {
                ViewUtils5.setVisibility(
                    (this.`$arg0` as ExpandedTitleModule).atEmoteList,
                    8
                )
                (this.`$arg0` as ExpandedTitleModule).cancelableOnTouchOutside.layoutParams.height =
                    (this.`$arg0` as ExpandedTitleModule).savedHeight
                (this.`$arg0` as ExpandedTitleModule).updateLayout()
            }
            // Ids 3 and 4 behave the same way: each forwards only the end to the listener's onEnd
            // and takes no action at start.
            3 -> {
                (this.`$arg0` as AnimationListener3).onEnd()
            }
            4 -> {
                (this.`$arg0` as AnimationListener3).onEnd()
            }
            // Pairs with the id 5 start branch, so the cropper config receives onStart and then
            // onEnd for one run.
            5 -> {
                super.onAnimationEnd(animation)
                (this.`$arg0` as SingleImageCropper).config.onEnd()
            }
            // Logs the end and then lowers isAnimating; id 7 does the same for
            // isUploadTargetAnimating, so each flag is cleared only by a listener built with its
            // own id.
            6 -> {
                ToolsLog.info(
                    PublishLogTag.DEFAULT,
                    "PublishProgressCalculator",
                    "onAnimationEnd"
                )
                (this.`$arg0` as PublishProgressCalculator).isAnimating = false
            }
            7 -> {
                ToolsLog.info(
                    PublishLogTag.DEFAULT,
                    "PublishProgressCalculator",
                    "uploadTargetAnimation onAnimationEnd"
                )
                (this.`$arg0` as PublishProgressCalculator).isUploadTargetAnimating = false
            }
            8 -> {
                super.onAnimationEnd(animation)
                // The UI reset runs when the fragment has no activity or its activity is not
                // finishing, so only a finishing activity skips it. The `!!` on mActivity is
                // reached only after the null test fails.
                if ((this.`$arg0` as CutVideoFragment).mActivity == null ||
                    !(this.`$arg0` as CutVideoFragment).mActivity!!.isFinishing
                ) {
                    val speedModel = (this.`$arg0` as CutVideoFragment).speedModel
                    // Requires speedModel here, and later bottomBarModel and trimHelper, to be
                    // non-null, because each is read with `!!`.
                    speedModel!!.setState(AwS28S0010000_15(true, 66))
                    ViewUtils5.setViewVisibility(
                        (this.`$arg0` as CutVideoFragment).getRecyclerView(),
                        8
                    )
                    ViewUtils5.setImageVisibility(
                        0,
                        (this.`$arg0` as CutVideoFragment).backButton
                    )
                    ViewUtils5.setImageVisibility(
                        0,
                        (this.`$arg0` as CutVideoFragment).confirmButton
                    )
                    ViewUtils5.setVisibility(
                        (this.`$arg0` as CutVideoFragment).hintText,
                        0
                    )
                    ViewUtils5.applyVisibility(
                        4,
                        (this.`$arg0` as CutVideoFragment).timelineView
                    )
                    ViewUtils5.setVisibility(
                        (this.`$arg0` as CutVideoFragment).titleText,
                        4
                    )
                    (this.`$arg0` as CutVideoFragment).cutSameHelper.animating = false
                    (this.`$arg0` as CutVideoFragment).bottomBarModel!!.updateSelectedTime(
                        (this.`$arg0` as CutVideoFragment).trimHelper!!
                            .getTimeRange().selectedTime
                    )
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (this.`$id`) {
            0 -> {
                // The holder task is queued on the IO scheduler before the color lookup, so it
                // runs even when the lookup below returns early.
                val holder = (this.`$arg0` as ContentLabelScene).holder
                IoScheduler2.getInstance()
                    .execute(
                        ARunnableS100S0100000_15(
                            holder, 172
                        )
                    )
                // If the theme attribute does not resolve, the method returns without setting a
                // label state; the id 0 end branch still sets its null-color state later.
                val color = ThemeAttrResolver2.resolveAttr(
                    R.attr.zm,
                    (this.`$arg0` as ContentLabelScene).context
                ) ?: return
                (this.`$arg0` as ContentLabelScene).setLabelState(
                    AwS577S0100000_15(color, 108)
                )
            }
            2 -> {
                ViewUtils5.setVisibility(
                    (this.`$arg0` as ExpandedTitleModule).atEmoteList,
                    0
                )
                // Grows the container only when its current height is below twice atName's layout
                // height, and it first saves the old layout height for an id 1 end to restore. For
                // example, with atName at 40, a current height of 60 becomes 80, while a current
                // height of 90 is left unchanged.
                if ((this.`$arg0` as ExpandedTitleModule).cancelableOnTouchOutside
                        .height < (this.`$arg0` as ExpandedTitleModule).atName.layoutParams.height * 2
                ) {
                    (this.`$arg0` as ExpandedTitleModule).savedHeight =
                        (this.`$arg0` as ExpandedTitleModule).cancelableOnTouchOutside.layoutParams.height
                    (this.`$arg0` as ExpandedTitleModule).cancelableOnTouchOutside.layoutParams.height =
                        (this.`$arg0` as ExpandedTitleModule).atName.layoutParams.height * 2
                    (this.`$arg0` as ExpandedTitleModule).updateLayout()
                }
            }
            5 -> {
                super.onAnimationStart(animation)
                (this.`$arg0` as SingleImageCropper).config.onStart()
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
