/*
 * A Runnable whose run() picks one of four product-page tasks by taskIndex and reads the untyped
 * target, payload and expanded slots as whatever that task needs. Task 0 sizes a selling-points
 * carousel from its first laid-out item, then can report the item height and start scrolling.
 * Tasks 1 to 3 cast target to a bundle deal view holder and bind an ExposureListener3 to it with
 * the tracker, bundle, expanded flag and optional tracking parameters. Each task sits between
 * TraceLogger begin and end calls, and a throwable that ExceptionFilter does not handle is
 * rethrown.
 */
package Y

import X.BundleCartTracker
import X.BundleCartTrackerAlt
import X.ExceptionFilter
import X.ExposureListener3
import X.SellingPointsCarouselView
import X.TraceLogger
import X.ViewAttachTracker
import X.ViewEventBinder3
import X.ViewUtils5

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.bundledeal.PdpBundleDealVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.bundle.SeaPdpBundleDealVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfo

import kotlin.jvm.internal.AwS34S0310000_18

/**
 * Runnable shared by several PDP views; [taskIndex] selects the task to run.
 */
class PdpTaskRunnable(
    @JvmField var target: Any?,
    @JvmField var payload: Any?,
    @JvmField var expanded: Boolean,
    @JvmField val taskIndex: Int
) : Runnable {

    /**
     * A taskIndex outside 0 to 3 matches no branch, so run() returns without doing anything.
     */
    override fun run() {
        when (taskIndex) {
            0 -> runTask0(this)
            1 -> runTask1(this)
            2 -> runTask2(this)
            3 -> runTask3()
        }
    }

    /**
     * Puts the task index before the default Object string, so a task-2 instance prints as "2_"
     * followed by the class name and hash.
     */
    override fun toString(): String = "${taskIndex}_${super.toString()}"

    // --- task implementations ---

    /** Task 0: measures the first carousel item and resizes the carousel and its item container. */
    private fun runTask0(task: PdpTaskRunnable) {
        TraceLogger.begin("SeaPdpSellingPointsVerticalCarouselView@c3cc.updateData\$2")
        try {
            val carousel = task.target as SellingPointsCarouselView
            // Needs an attached, non-empty item container, because the sizing below measures child
            // 0; otherwise only the trace calls run.
            if (carousel.itemContainer.parent != null && carousel.itemContainer.childCount != 0) {
                val firstItem: View? = carousel.itemContainer.getChildAt(0)
                if (firstItem != null) {
                    val space: Int = SellingPointsCarouselView.itemSpace
                    // For example, a first item 40 high with a space of 8 gives
                    // itemHeightWithSpace = 48.
                    carousel.itemHeightWithSpace = firstItem.height + space
                    // The item container is one item taller than the visible items
                    val containerHeight: Int =
                        carousel.itemHeightWithSpace * carousel.visibleItemCount + carousel.itemHeightWithSpace
                    val viewParams: ViewGroup.LayoutParams = carousel.layoutParams
                    // Continuing the example with visibleItemCount = 3: containerHeight = 48 * 3 +
                    // 48 = 192, and the carousel itself gets 192 - 8 = 184, so it has no trailing
                    // space.
                    viewParams.height = containerHeight - space
                    ViewAttachTracker.track(carousel)
                    carousel.layoutParams = viewParams
                    val container: LinearLayout = carousel.itemContainer
                    val containerParams: ViewGroup.LayoutParams = container.layoutParams
                    containerParams.height = containerHeight
                    // Only margin-capable params get the top margin, which is one item step (48 in
                    // the example); other param types keep their current placement.
                    if (containerParams is ViewGroup.MarginLayoutParams) {
                        containerParams.topMargin = carousel.itemHeightWithSpace
                    }
                    ViewUtils5.setLayoutParams(container, containerParams)
                    // Set only after both the carousel and container heights are assigned.
                    carousel.layoutReady = true
                    // The payload is an optional callback that receives the item step. A null
                    // payload skips it, and a non-function payload throws ClassCastException,
                    // which goes to the filter below.
                    @Suppress("UNCHECKED_CAST")
                    val onItemHeight = task.payload as ((Int) -> Any?)?
                    onItemHeight?.invoke(carousel.itemHeightWithSpace)
                    // Scrolling starts only after sizing has finished.
                    if (task.expanded) {
                        carousel.startScrolling()
                    }
                }
            }
        } catch (t: Throwable) {
            // A rethrown throwable leaves this method before TraceLogger.end runs.
            if (!ExceptionFilter.isHandled(t)) throw t
        }
        TraceLogger.end("SeaPdpSellingPointsVerticalCarouselView@c3cc.updateData\$2")
    }

    /** Task 1: binds the bundle deal event of the list item view holder. */
    private fun runTask1(task: PdpTaskRunnable) {
        TraceLogger.begin("SeaPdpBundleDealVH@9d88.initView\$1\$8\$3")
        try {
            // Here target must be the list-item SeaPdpBundleDealVH, a different class from the
            // SeaPdpBundleDealVH imported for task 2, and its tracker is of type
            // BundleCartTrackerAlt.
            val tracker: BundleCartTrackerAlt =
                (task.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.bundle.SeaPdpBundleDealVH)
                    .bundleTracker()
            val holder =
                task.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.bundle.SeaPdpBundleDealVH
            val bundle = task.payload as BundleInfo?
            val expanded = task.expanded
            // Looks up tracking parameters under a fixed key and may return null. The result
            // becomes the fourth argument of the listener arguments.
            val eventTracker: Map<String, Any?>? = holder.pdpViewModel().trackRepository.paramsFor("c1720.d9604")
            ViewEventBinder3.bind(holder, ExposureListener3(),
                AwS34S0310000_18(tracker, bundle, expanded, eventTracker, 2))
        } catch (t: Throwable) {
            if (!ExceptionFilter.isHandled(t)) throw t
        }
        TraceLogger.end("SeaPdpBundleDealVH@9d88.initView\$1\$8\$3")
    }

    /** Task 2: binds the bundle deal event of the SEA view holder without extra parameters. */
    private fun runTask2(task: PdpTaskRunnable) {
        TraceLogger.begin("SeaPdpBundleDealVH@2c1.initView\$1\$8\$3")
        try {
            // Uses the imported SeaPdpBundleDealVH and BundleCartTracker. Unlike tasks 1 and 3, it
            // looks up no tracking parameters and passes null.
            val tracker: BundleCartTracker = (task.target as SeaPdpBundleDealVH).bundleTracker()
            val holder = task.target as SeaPdpBundleDealVH
            val bundle = task.payload as BundleInfo?
            val expanded = task.expanded
            ViewEventBinder3.bind(holder, ExposureListener3(),
                AwS34S0310000_18(tracker, bundle, expanded, null, 5))
        } catch (t: Throwable) {
            if (!ExceptionFilter.isHandled(t)) throw t
        }
        TraceLogger.end("SeaPdpBundleDealVH@2c1.initView\$1\$8\$3")
    }

    /** Task 3: binds the bundle deal event of the PDP view holder. */
    private fun runTask3() {
        TraceLogger.begin("PdpBundleDealVH@d6f0.initView\$1\$8\$4")
        try {
            // Reads this instance's own fields instead of a passed-in task, which gives the same
            // values because run() passes this.
            val viewModel: BundleCartTracker = (target as PdpBundleDealVH).bundleTracker()
            val holder: PdpBundleDealVH = (target as PdpBundleDealVH)
            val bundle: BundleInfo? = (payload as BundleInfo?)
            val expandedValue: Boolean = expanded
            val extras: Map<String, Any?>? = holder.pdpViewModel()
                .trackRepository
                .paramsFor("c1720.d9604")

            // Uses the same parameter key as task 1, but passes 5 as the final argument, which
            // task 2 also passes.
            ViewEventBinder3.bind(
                holder,
                ExposureListener3(),
                AwS34S0310000_18(
                    viewModel,
                    bundle,
                    expandedValue,
                    extras,
                    5
                )
            )
        } catch (t: Throwable) { if (!ExceptionFilter.isHandled(t)) throw t }
        TraceLogger.end("PdpBundleDealVH@d6f0.initView\$1\$8\$4")
    }
}
