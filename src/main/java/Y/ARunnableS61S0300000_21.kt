/*
 * Bundles three captured objects and an integer selector into one Runnable, so that nine unrelated
 * deferred actions can share one class. run() casts the three slots to the types the chosen branch
 * needs and performs that action. Branches 1 to 8 open a TraceLogger section, do their work inside
 * a try, and close the section with the same label. Any Throwable is passed to
 * ExceptionFilter.shouldSwallow and rethrown unless the filter accepts it. Selectors outside 0 to
 * 8 make run() return without doing anything.
 */
package Y

import app.ui.CombineComponentImpl
import app.ui.BaseRecordComponent2
import app.ui.BottomTabWidgetBinder
import app.ui.DownloadTracker
import app.ui.EffectChain
import app.ui.EffectContext
import app.ui.EffectDownloadListener8
import common.ExceptionFilter
import app.ui.InterpolatorFactory3
import app.ui.ObservableScrollView2
import app.ui.PanelCallbackMarker
import common.RecordConcatHandler
import common.ConcatCallback
import app.ui.SceneHost6
import app.ui.TabChange
import app.ui.TemplateErrorStateInfo
import app.ui.TemplatePagerAdapter2
import app.ui.TemplateTabFragment
import app.ui.TraceLogger
import app.ui.ViewUtils5
import app.ui.ViewVisibility4
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.asve.recorder.RecorderConcatResult
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.bottom.MediaSearchApi
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * The fourth argument picks the branch; the three objects are stored in order as l0, l1 and l2 and
 * are only cast when run() executes, so a wrong type surfaces there as a ClassCastException.
 */
open class ARunnableS61S0300000_21(obj: Any?, obj2: Any?, obj3: Any?, i: Int) : Runnable {
    @JvmField
    var l0: Any? = obj
    @JvmField
    var l1: Any? = obj2
    @JvmField
    var l2: Any? = obj3
    /**
     * Unlike the slots, the selector is val and cannot change after construction.
     */
    @JvmField
    val `$t`: Int = i

    // Dispatches to the lambda body selected by the id given at construction.
    final override fun run() {
        when (this.`$t`) {
            0 -> {
                val recordcategoryselector = this.l0 as RecordConcatHandler
                val concatcallback = this.l1 as ConcatCallback
                val recorderconcatresult = this.l2 as RecorderConcatResult
                // Passes the result's ret, video path and audio path, plus the handler's
                // extraInfo, to the callback in that order. This branch has no trace section and
                // no exception filter, so a failed cast or callback exception reaches whoever runs
                // it.
                val ret = recorderconcatresult.ret
                val videoPath = recorderconcatresult.videoPath
                val audioPath = recorderconcatresult.audioPath
                val extraInfo = recordcategoryselector.extraInfo
                concatcallback.onConcatResult(ret, videoPath, audioPath, extraInfo)
                return
            }
            1 -> {
                TraceLogger.beginSection("FTCRecordBottomTabComponent@8364.addBottomTab$1$3$2")
                try {
                    val component = this.l0 as CombineComponentImpl
                    // This static helper takes the component as its first argument and true as its
                    // last, while branch 5 calls an instance method with only the host and tab
                    // change.
                    CombineComponentImpl.changeToDefaultTab(component, this.l1 as SceneHost6, this.l2 as TabChange, true)
                } catch (e: Throwable) {
                    // Exceptions the filter declines are rethrown unchanged; swallowed ones fall
                    // through to endSection below.
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("FTCRecordBottomTabComponent@8364.addBottomTab$1$3$2")
                return
            }
            2 -> {
                TraceLogger.beginSection("EffectMobilePublishDetailAssem@e421.updateLayoutHeight$1")
                try {
                    // The resize only happens while the scroll view has a parent.
                    if ((this.l0 as ObservableScrollView2).parent != null) {
                        // The target view's new height is the scroll view's height minus the
                        // LinearLayout's height; for example, 1200 minus 300 gives 900. -3 is
                        // passed through unchanged as the first argument.
                        ViewVisibility4.setLayoutHeight(-3, (this.l0 as ObservableScrollView2).height - (this.l2 as LinearLayout).height, this.l1 as View)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("EffectMobilePublishDetailAssem@e421.updateLayoutHeight$1")
                return
            }
            3 -> {
                TraceLogger.beginSection("StickerNoticeHandler@eb24.oldWarning$1$1")
                // The notice is hidden before the effect chain is attached to the context; if
                // hideNotice throws, attach is not reached.
                try {
                    (this.l0 as PanelCallbackMarker).noticeView.hideNotice()
                    (this.l1 as EffectChain).attach(this.l2 as EffectContext)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("StickerNoticeHandler@eb24.oldWarning$1$1")
                return
            }
            4 -> {
                TraceLogger.beginSection("LighteningBottomTabComponent@a454.internalAddLiveBottomTab$1$3$2")
                try {
                    val component = this.l0 as MediaSearchApi
                    MediaSearchApi.changeToDefaultTab(component, this.l1 as SceneHost6, this.l2 as TabChange, true)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("LighteningBottomTabComponent@a454.internalAddLiveBottomTab$1$3$2")
                return
            }
            5 -> {
                TraceLogger.beginSection("RecordBottomTabComponent@ae2c.addLiveBottomTab$1$3$2")
                try {
                    (this.l0 as BaseRecordComponent2).changeToDefaultTab(this.l1 as SceneHost6, this.l2 as TabChange)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("RecordBottomTabComponent@ae2c.addLiveBottomTab$1$3$2")
                return
            }
            6 -> {
                TraceLogger.beginSection("BottomTabWidgetManager@2038.addToNewParent$1")
                try {
                    val tabWidgetManager = this.l0 as BottomTabWidgetBinder
                    // Nothing is added, animated or called back unless the tab config enables the
                    // widget for the current tab.
                    if (tabWidgetManager.tabParams.config.showForCurrentTab) {
                        tabWidgetManager.refresh()
                        val container = this.l1 as ViewGroup
                        val callback = this.l2 as Function0<*>
                        // getChildAt returns null for an empty container, in which case no
                        // existing child is hidden. Otherwise, the first child stays in the
                        // container and only gets 4 passed to setVisibility.
                        val childAt: View? = container.getChildAt(0)
                        if (childAt != null) {
                            ViewUtils5.setVisibility(4, childAt)
                        }
                        // The widget's root view is appended after the existing children, then a
                        // new layout pass is requested.
                        container.addView(tabWidgetManager.getRootView())
                        container.requestLayout()

                        // The new root view fades from alpha 0 to 1 over 150 milliseconds, using
                        // the interpolator from InterpolatorFactory3.
                        val animator = ObjectAnimator.ofFloat(tabWidgetManager.getRootView(), "alpha", 0.0f, 1.0f)
                        animator.duration = 150L
                        animator.interpolator = InterpolatorFactory3.createInterpolator()
                        ViewUtils5.startAnimator(animator)

                        // The callback is not invoked here; it is wrapped in
                        // ARunnableS97S0100000_12 with selector 128 and handed to
                        // HandlerHook.viewPost together with the container.
                        HandlerHook.viewPost(container, ARunnableS97S0100000_12(callback, 128))
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("BottomTabWidgetManager@2038.addToNewParent$1")
                return
            }
            7 -> {
                TraceLogger.beginSection("MultiColTemplateScene@5338.initObservers$12$1")
                try {
                    val adapter: TemplatePagerAdapter2 = (this.l0 as TemplateTabFragment).getAdapter()
                    val category = this.l1 as TemplateCategoryData
                    val errorState = this.l2 as TemplateErrorStateInfo
                    // The list view is looked up by the category's key; when no view is registered
                    // for that key, the ?. operator skips the error report.
                    adapter.templateListViews[category.key]?.onFetchTemplatesError(errorState)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("MultiColTemplateScene@5338.initObservers$12$1")
                return
            }
            8 -> {
                TraceLogger.beginSection("DownloadStickerAndHintIconCombiner@4b5.download\$runnable$1")
                // Only starts the download of the effect with the given listener; run() returns
                // without waiting for any result.
                try {
                    (this.l0 as DownloadTracker).startDownload(this.l1 as Effect, this.l2 as EffectDownloadListener8)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("DownloadStickerAndHintIconCombiner@4b5.download\$runnable$1")
                return
            }
            else -> return
        }
    }

    /**
     * Prefixes the default Object string with the selector; for example, selector 3 yields "3_"
     * followed by the class name, @ and the hash code in hex.
     */
    override fun toString(): String {
        return this.`$t`.toString() + "_" + super.toString()
    }
}
