/*
 * Packs five untyped captured values with an integer task code, so one Runnable class can carry
 * several unrelated deferred UI jobs. run() maps the code to a companion wrapper. The wrapper
 * opens a trace section, casts the fields to the types that job expects, and then does the work
 * inline or through an instance method. Each wrapper rethrows any Throwable that
 * ExceptionFilter.canIgnore rejects and swallows the rest. What target, holder, data, extra and
 * extra2 mean depends entirely on taskType, so a caller must fill them with the types the chosen
 * job casts to, or run() fails with a ClassCastException.
 */
package Y

import X.AbilityResolver
import X.BaseListAdapter3
import X.ExceptionFilter
import X.FeatureFlags56
import X.FragmentAbilityHost
import X.HeaderState
import X.HostActivity
import X.IntHolder
import X.PreLayoutManager
import X.RectOverlayView2
import X.ScreenShotAwemeInfo
import X.ScreenShotSearchFloatingView
import X.SelectionState
import X.SelectionStateMachine
import X.SugLayouts
import X.TextLayoutView
import X.TraceLogger
import X.ValueBox
import X.ViewUtils5
import X.VisualSearchEntity

import android.content.Context
import android.graphics.Bitmap
import android.text.Layout
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchHeaderAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM

/**
 * Runnable that holds five captured values and runs one of several tasks, chosen by [taskType].
 */
open class ARunnableS6S0500000_9(
    @JvmField var target: Any?,
    @JvmField var holder: Any?,
    @JvmField var data: Any?,
    @JvmField var extra: Any?,
    @JvmField var extra2: Any?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * One static wrapper per task code, each taking the runnable so run() can pass this. Each
     * wrapper uses one fixed section name for both begin and end so the trace pairs up.
     */
    companion object {
        @JvmStatic
        fun runInitViewModel(runnable: ARunnableS6S0500000_9) {
            TraceLogger.beginSection("VisualSearchBackgroundFragmentV2@d825.initViewModel\$2\$1")
            try {
                runnable.applyInitViewModel()
            } catch (e: Throwable) {
                // Only errors the filter accepts are swallowed
                if (!ExceptionFilter.canIgnore(e)) {
                    // Only a Throwable the filter rejects escapes to whoever called run().
                    throw e
                }
            }
            TraceLogger.endSection("VisualSearchBackgroundFragmentV2@d825.initViewModel\$2\$1")
        }

        @JvmStatic
        fun runShowScreenShotFloatingView(runnable: ARunnableS6S0500000_9) {
            TraceLogger.beginSection("ScreenShotSearchFloatingViewManager@f83a.showScreenShotSearchFloatingView\$1\$1\$1\$1\$1\$1")
            try {
                // target must be a HostActivity and holder the floating view; data and extra2 are
                // optional bitmaps and extra optional info. When the activity is finishing or
                // destroyed, the job does nothing.
                if (!(runnable.target as HostActivity).isFinishing && !(runnable.target as HostActivity).isDestroyed) {
                    (runnable.holder as ScreenShotSearchFloatingView)
                        .showFloatingView(
                            runnable.target as HostActivity,
                            runnable.data as Bitmap?,
                            runnable.extra as ScreenShotAwemeInfo?,
                            runnable.extra2 as Bitmap?
                        )
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("ScreenShotSearchFloatingViewManager@f83a.showScreenShotSearchFloatingView\$1\$1\$1\$1\$1\$1")
        }

        @JvmStatic
        fun runPrefetchLynx(runnable: ARunnableS6S0500000_9) {
            TraceLogger.beginSection("SearchAsyncPreloadLynxHelper@2d8b.doPrefetchLynxWithPos\$1")
            try {
                // The range bounds are read from IntHolder boxes when the job runs, not when it is
                // posted, so a later change to a box is seen here.
                val start = (runnable.target as IntHolder).element
                val end = (runnable.holder as IntHolder).element
                // items, context and adapter may each be null; PreLayoutManager decides what a
                // null means.
                val items = runnable.data as List<*>?
                val context = runnable.extra as Context?
                val adapter = runnable.extra2 as BaseListAdapter3?
                PreLayoutManager.prefetchLynxWithPos(start, end, items, context, adapter)
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SearchAsyncPreloadLynxHelper@2d8b.doPrefetchLynxWithPos\$1")
        }

        @JvmStatic
        fun runBindRichSugFirst(runnable: ARunnableS6S0500000_9) {
            TraceLogger.beginSection("SugTextUtils@7a47.bindRichSug\$1\$1")
            try {
                // Codes 3 and 4 run the same binding steps and differ only in their trace section
                // name.
                runnable.bindRichSugFirst()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SugTextUtils@7a47.bindRichSug\$1\$1")
        }

        @JvmStatic
        fun runBindRichSugSecond(runnable: ARunnableS6S0500000_9) {
            TraceLogger.beginSection("SugTextUtils@7a47.bindRichSug\$1\$2")
            try {
                runnable.bindRichSugSecond()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SugTextUtils@7a47.bindRichSug\$1\$2")
        }
    }

    /**
     * Task code 0. target must be the fragment, holder the list of entities for the dots, data the
     * new entity, extra the previous one, and extra2 an optional ValueBox. The method first
     * refreshes the multi-entity dots. Only when the selected image or rect changed does it reset
     * the header and post follow-up work to the overlay view.
     */
    fun applyInitViewModel() {
        if ((target as VisualSearchBackgroundFragmentV2).isMultiEntityDotEnabled()) {
            val fragment = target as VisualSearchBackgroundFragmentV2
            val rectOverlayView: RectOverlayView2? = fragment.rectOverlayView
            if (rectOverlayView != null) {
                val entities = holder as List<*>?
                val vm: VisualSearchDetailSharedVM? = fragment.getSharedVM()
                rectOverlayView.showMultiEntityDots(
                    entities,
                    if (vm != null) vm.itemCount else 0,
                    (target as VisualSearchBackgroundFragmentV2).getResultCallback()
                )
            }
        }
        val entity = data as VisualSearchEntity?
        val prevEntity = extra as VisualSearchEntity?
        val imagePath: String?
        if (entity == null) {
            // When both the new and the previous entity are null there is nothing to compare, so
            // the job ends after the dots step.
            if (prevEntity == null) {
                return
            }
            // A null new entity next to a non-null previous one still goes to the change test,
            // with a null path on the new side.
            imagePath = null
        } else {
            imagePath = entity.resolveImagePath()
        }
        // Changed means the resolved image path differs or the rect differs, compared by equals.
        // For example, the same path with a moved rect counts as changed; an equal path and rect
        // skip everything below.
        if (imagePath != prevEntity?.resolveImagePath() || entity?.rect != prevEntity?.rect) {
            val mode: SelectionStateMachine? = (target as VisualSearchBackgroundFragmentV2).getCurrentMode()
            // Only when the header is currently shown is the state machine sent to IDLE and the
            // header ability asked to show the header.
            if (mode?.state == HeaderState.HEADER_SHOWN) {
                val currentMode: SelectionStateMachine? = (target as VisualSearchBackgroundFragmentV2).getCurrentMode()
                currentMode?.transitionTo(SelectionState.IDLE)
                val ability: IVisualSearchHeaderAbility? = AbilityResolver.getAbility(
                    FragmentAbilityHost.of(target as VisualSearchBackgroundFragmentV2, null),
                    IVisualSearchHeaderAbility::class.java,
                    null
                )
                ability?.showHeader()
            }
            val fragment = target as VisualSearchBackgroundFragmentV2
            val currentEntity = data as VisualSearchEntity?
            val currentImagePath = currentEntity?.resolveImagePath()
            val previous = extra as VisualSearchEntity?
            val imagePathChanged = currentImagePath != previous?.resolveImagePath()
            val rectView: RectOverlayView2? = fragment.rectOverlayView
            // Posted through HandlerHook.viewPost on the overlay view, so it runs after this job
            // rather than inline. It is skipped when the view or the new entity is null.
            if (rectView != null && currentEntity != null) {
                HandlerHook.viewPost(rectView, ARunnableS6S0310000_9(rectView, imagePathChanged, fragment, currentEntity, 0))
            }
            // This second posted job also needs the overlay view, but unlike the first it is still
            // posted when the new entity is null.
            if (FeatureFlags56.isEnabled()) {
                val fragment2 = target as VisualSearchBackgroundFragmentV2
                val rectView2: RectOverlayView2? = fragment2.rectOverlayView
                if (rectView2 != null) {
                    HandlerHook.viewPost(
                        rectView2,
                        ARunnableS45S0300000_5(fragment2, data as VisualSearchEntity?, extra2 as ValueBox?, 12)
                    )
                }
            }
        }
    }

    /**
     * Task code 3. target is an optional LinearLayout container and holder the main TextLayoutView
     * (a non-null cast). data is its Layout, extra an optional second Layout, and extra2 the
     * optional view that shows that second Layout.
     */
    fun bindRichSugFirst() {
        val container = target as LinearLayout?
        SugLayouts.removeInfoView(container)
        (holder as TextLayoutView).setTextLayout(data as Layout?)
        // With a second layout, the extra view gets 0 (the value of View.VISIBLE) and that layout.
        // Without one, it gets 8 (the value of View.GONE) and keeps its old layout.
        if ((extra as Layout?) != null) {
            val extraView = extra2 as TextLayoutView?
            if (extraView != null) {
                ViewUtils5.setVisibility(0, extraView)
            }
            val extraView2 = extra2 as TextLayoutView?
            extraView2?.setTextLayout(extra as Layout?)
        } else {
            val extraView = extra2 as TextLayoutView?
            if (extraView != null) {
                ViewUtils5.setVisibility(8, extraView)
            }
        }
    }

    /**
     * Task code 4, with the same field roles and steps as bindRichSugFirst.
     */
    fun bindRichSugSecond() {
        val container = target as LinearLayout?
        SugLayouts.removeInfoView(container)
        (holder as TextLayoutView).setTextLayout(data as Layout?)
        if ((extra as Layout?) != null) {
            val extraView = extra2 as TextLayoutView?
            if (extraView != null) {
                ViewUtils5.setVisibility(0, extraView)
            }
            val extraView2 = extra2 as TextLayoutView?
            extraView2?.setTextLayout(extra as Layout?)
        } else {
            val extraView = extra2 as TextLayoutView?
            if (extraView != null) {
                ViewUtils5.setVisibility(8, extraView)
            }
        }
    }

    /**
     * Any code outside 0 to 4 makes run() a no-op.
     */
    final override fun run() {
        when (taskType) {
            0 -> runInitViewModel(this)
            1 -> runShowScreenShotFloatingView(this)
            2 -> runPrefetchLynx(this)
            3 -> runBindRichSugFirst(this)
            4 -> runBindRichSugSecond(this)
            else -> return
        }
    }

    /**
     * Prefixing the task code lets log output tell instances of this single class apart by job.
     */
    override fun toString(): String {
        return taskType.toString() + "_" + super.toString()
    }
}
