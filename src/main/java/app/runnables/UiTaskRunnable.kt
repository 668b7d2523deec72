/*
 * Runs one of six UI tasks chosen by kind: scrolling the address edit list, moving accessibility
 * focus in the district list, starting a resume action for a DistrictVm, sizing views to the
 * bottom tab height, setting ellipsized review text and restarting a shake animation. The slots
 * position, owner, extra and target change meaning with kind and are cast inside each task. Every
 * kind except 3 runs under the exception filter.
 */
package app.runnables

import android.animation.AnimatorSet
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DistrictAdapter
import app.ui.DpConverter
import app.ui.EllipsizeHelper
import app.ui.EmptyContext
import app.ui.ExceptionFilter
import app.ui.ExpandableReviewView
import app.ui.FeatureFlags
import app.ui.LifecycleUtils
import app.ui.PreviewLockRecyclerView
import app.ui.RegionSelection
import app.ui.ShakeAnimator
import app.ui.TraceLogger
import app.ui.ValueHolder
import app.ui.VmResumeAction
import app.ui.ViewUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictPage
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictVm

/**
 * position is an adapter index for kinds 0 and 1, a flag for kind 3, and a value handed on to
 * VmResumeAction, EllipsizeHelper or startShake for kinds 2, 4 and 5.
 */
class UiTaskRunnable(
    @JvmField var position: Int,
    @JvmField var owner: Any?,
    @JvmField var extra: Any?,
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    // kind selects the task; failures are rethrown unless the filter accepts them
    override fun run() {
        // Any kind outside 0 to 5 does nothing.
        when (kind) {
            0 -> {
                TraceLogger.begin("AddressEditFragment@d406.initSubscribe\$12\$1")
                try {
                    scrollToItem()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("AddressEditFragment@d406.initSubscribe\$12\$1")
            }
            1 -> {
                TraceLogger.begin("DistrictPage@aef9.onViewCreated\$2\$onScrolled\$3")
                try {
                    focusItemForAccessibility()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("DistrictPage@aef9.onViewCreated\$2\$onScrolled\$3")
            }
            2 -> {
                TraceLogger.begin("DistrictVm@6492.onResume\$1\$3")
                try {
                    val vm = target as DistrictVm
                    // owner, extra and position go into a VmResumeAction that
                    // LifecycleUtils.launchInViewModel starts for the vm in target with
                    // EmptyContext.
                    LifecycleUtils.launchInViewModel(vm, EmptyContext, VmResumeAction(owner as Fragment, vm, position, extra as FragmentManager, null))
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("DistrictVm@6492.onResume\$1\$3")
            }
            3 -> {
                TraceLogger.begin("AdaptationManager@dcfd.doAdaptation4BottomTab\$1L")
                // This branch has no try, so any failure here leaves run directly and skips the
                // closing trace call. Each view below is updated only when its value differs.
                val bottomHeight = DpConverter.toPx(FeatureFlags.bottomTabHeight)
                if (position == 1) {
                    val lp = (target as View).layoutParams as FrameLayout.LayoutParams
                    if (lp.bottomMargin != bottomHeight) {
                        lp.bottomMargin = bottomHeight
                        ViewUtils.updateLayoutParamsSafe(target as View, lp)
                    }
                }
                (owner as View?)?.let {
                    val lp = it.layoutParams
                    if (lp.height != bottomHeight) {
                        lp.height = bottomHeight
                        ViewUtils.updateLayoutParamsSafe(it, lp)
                    }
                }
                (extra as View?)?.let {
                    val lp = it.layoutParams as LinearLayout.LayoutParams
                    if (lp.height != bottomHeight) {
                        lp.height = bottomHeight
                        // Example: bottomHeight 150 px gives extra a height of 150 and a top
                        // margin of -150, shifting it up by 150 px within its LinearLayout.
                        lp.topMargin = -bottomHeight
                        ViewUtils.updateLayoutParamsSafe(it, lp)
                    }
                }
                TraceLogger.end("AdaptationManager@dcfd.doAdaptation4BottomTab\$1L")
            }
            4 -> {
                TraceLogger.begin("ViewMoreText@262b.setText\$2")
                try {
                    setEllipsizedText()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("ViewMoreText@262b.setText\$2")
            }
            5 -> {
                TraceLogger.begin("AvatarSwingAnimator@fe1d.attachToView\$1\$onAnimationEnd\$1")
                try {
                    // only restart when the finished set is still the current one
                    if ((target as ShakeAnimator).animatorSet == owner as AnimatorSet?) {
                        val animator = target as ShakeAnimator
                        val view = extra as View
                        val running = animator.animatorSet
                        // A running set is cancelled before startShake, then whatever animatorSet
                        // holds afterwards is started.
                        if (running != null && running.isRunning) {
                            running.cancel()
                        }
                        animator.startShake(position, view)
                        animator.animatorSet?.start()
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) throw e
                }
                TraceLogger.end("AvatarSwingAnimator@fe1d.attachToView\$1\$onAnimationEnd\$1")
            }
            else -> {}
        }
    }

    private fun focusItemForAccessibility() {
        // Acts only when position is at least 1 and below the target's searchKeyword length. The
        // view index adds 1 when that item's showIndex is set, e.g. 3 becomes 4, and the attached
        // view there gets accessibility action 64.
        if (position in 1 until (target as DistrictPage).searchKeyword.length) {
            val index = ListProtector.get((owner as DistrictAdapter).state.items, position).let {
                position + if (it.showIndex) 1 else 0
            }
            (extra as RecyclerView.LayoutManager).findViewByPosition(index)?.performAccessibilityAction(64, null)
        }
    }

    private fun scrollToItem() {
        // Int.MAX_VALUE means the last adapter item; other positions act only inside the adapter
        // range, so 7 with 5 items does nothing.
        when (position) {
            Int.MAX_VALUE -> {
                (target as PreviewLockRecyclerView).scrollToPosition((owner as AddressEditFragment).adapter.itemCount - 1)
            }
            in 0 until (owner as AddressEditFragment).adapter.itemCount -> {
                // With a selection, the list scrolls smoothly by the top of the attached child at
                // index position, or by 0 if there is none; otherwise it jumps there.
                if (((extra as ValueHolder<*>).value as RegionSelection).hasSelection) {
                    (target as PreviewLockRecyclerView).smoothScrollBy(0, (target as PreviewLockRecyclerView).getChildAt(position)?.top ?: 0)
                } else {
                    (target as PreviewLockRecyclerView).scrollToPosition(position)
                }
            }
        }
    }

    /**
     * owner is a CharSequence transform: extra, or an empty string, is transformed and shown
     * first, then EllipsizeHelper cuts it to the width minus padding (1000 minus 32 and 32 gives
     * 936). The result, with ... appended when it was ellipsized, gets the transform twice before
     * replacing the text.
     */
    private fun setEllipsizedText() {
        (target as ExpandableReviewView).apply {
            contentFromXml.text = (owner as CharSequence.() -> CharSequence).invoke(SpannableString.valueOf((extra as CharSequence?) ?: ""))
            val helper = EllipsizeHelper(
                contentFromXml,
                width - paddingStart - paddingEnd,
                "",
                position,
                -1f
            )
            helper.ellipsize(SpannableString.valueOf((extra as CharSequence?) ?: "")).let {
                if (helper.isEllipsized) {
                    contentFromXml.text = (owner as CharSequence.() -> CharSequence)((owner as CharSequence.() -> CharSequence).invoke(SpannableStringBuilder(it).append("...")))
                } else {
                    contentFromXml.text = (owner as CharSequence.() -> CharSequence)((owner as CharSequence.() -> CharSequence).invoke(it))
                }
            }
        }
    }

    /**
     * Same kind-prefixed identity string as SugTaskRunnable.
     */
    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }
}
