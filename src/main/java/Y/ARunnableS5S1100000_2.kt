/*
 * Bundles thirteen small UI and logging jobs into one Runnable. A constructor stores a task index,
 * an untyped target and an optional string, and run() sends control to the matching runTaskN
 * method. Each task casts the target to the type its job expects, so the index and the target must
 * be paired correctly when the object is built. A wrong pairing throws ClassCastException, which
 * is rethrown unless ExceptionFilter judges it ignorable. Every task sits between TraceLogger
 * begin and end calls around a try/catch, so end still runs after a swallowed throwable but is
 * skipped when one is rethrown.
 */
package Y

import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.CoroutineScopeFactory2
import X.DraftBoxFilterHintPresenter
import X.DrawableBuilder
import X.EventTracker43
import X.ExceptionFilter
import X.ParamsBuilder
import X.ProfileBadgeShowBlock
import X.RequestData2
import X.RequestStatus2
import X.StatusModel
import X.StoryInboxScroller
import X.ToastBuilder6
import X.TraceLogger
import X.TuxDialogHelper
import X.ValueBox
import X.ViewClickHelper2
import X.ViewUtils5

import android.app.Activity
import android.content.Context
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.ab.EquivalentApi
import com.ss.android.ugc.aweme.ecommerce.core.services.FullyRenderedLogger
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.mix.mixdetail.viewholder.MixFeedCell
import com.ss.android.ugc.profile.business.avatar.ProfileAvatarAssem
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import com.ss.android.ugc.tiktok.lite.R

class ARunnableS5S1100000_2 : Runnable {
    /**
     * Selects which runTaskN run() executes; it is fixed at construction, and any value outside 0
     * to 12 makes run() do nothing.
     */
    private val taskIndex: Int
    /**
     * Its meaning depends on the task: an event name for tasks 3 to 5, toast or status text for
     * tasks 6, 7, 9 and 12, an API name for task 8, and the scroll argument for tasks 0 to 2.
     */
    private var stringArg: String?
    private var target: Any?

    constructor(params: ParamsBuilder, i: Int) {
        this.taskIndex = i
        // The event name is fixed here, so this constructor pairs with index 3, the only task that
        // casts the target to ParamsBuilder.
        this.stringArg = "enter_detail_full_page"
        this.target = params
    }

    /**
     * This general form serves every other task, so the caller must pass a target whose type
     * matches what that index casts to.
     */
    constructor(obj: Any?, str: String?, i: Int) {
        this.taskIndex = i
        this.target = obj
        this.stringArg = str
    }

    constructor(map: Map<*, *>?, i: Int) {
        this.taskIndex = i
        // Index 4 gets the show event and every other index gets the click event, while both keep
        // the map as target. For example, i = 5 yields "trending_words_click" for runTask5.
        if (i != 4) {
            this.stringArg = "trending_words_click"
            this.target = map
        } else {
            this.stringArg = "trending_words_show"
            this.target = map
        }
    }

    private fun runTask0() {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.rerankSkylight$1$1$1")
        try {
            // Tasks 0 to 2 scroll with the view model's cameraParam and the stored string; tasks 1
            // and 2 then also make the current view non-clickable.
            StoryInboxScroller.scrollToUser((this.target as SkylightListViewModel).cameraParam, this.stringArg)
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("InboxSkylightWidgetV2@8936.rerankSkylight$1$1$1")
    }

    private fun runTask1() {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.rerankSkylight$2")
        try {
            StoryInboxScroller.scrollToUser((this.target as SkylightListViewModel).cameraParam, this.stringArg)
            ViewClickHelper2.setClickable(ViewClickHelper2.currentView(), false)
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("InboxSkylightWidgetV2@8936.rerankSkylight$2")
    }

    private fun runTask2() {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.rerankSkylight$3$1$1")
        try {
            StoryInboxScroller.scrollToUser((this.target as SkylightListViewModel).cameraParam, this.stringArg)
            ViewClickHelper2.setClickable(ViewClickHelper2.currentView(), false)
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("InboxSkylightWidgetV2@8936.rerankSkylight$3$1$1")
    }

    private fun runTask3() {
        TraceLogger.begin("FlexiblePanelLogger@7293.onEventReportInBackground$1")
        try {
            // The stored event name is sent together with the builder's params.
            EventTracker43.trackEventAll(this.stringArg, (this.target as ParamsBuilder).params)
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("FlexiblePanelLogger@7293.onEventReportInBackground$1")
    }

    private fun runTask4() {
        TraceLogger.begin("MusicChartSearchBannerLifecycleProvider@eb14.reportEvent$1")
        try {
            // Tasks 4 and 5 make the same call with the map as parameters and differ only in their
            // trace label.
            EventTracker43.trackEventAll(this.stringArg, this.target as Map<String, String>)
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("MusicChartSearchBannerLifecycleProvider@eb14.reportEvent$1")
    }

    private fun runTask5() {
        TraceLogger.begin("MusicChartSearchBannerViewProvider@a02.reportEvent$1")
        try {
            EventTracker43.trackEventAll(this.stringArg, this.target as Map<String, String>)
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("MusicChartSearchBannerViewProvider@a02.reportEvent$1")
    }

    private fun runTask6() {
        TraceLogger.begin("PasskeyErrorHandler@84be.showErrorToast$1$1$1")
        try {
            val toastBuilder = ToastBuilder6(this.target as Activity)
            toastBuilder.setText(this.stringArg)
            // Only this toast sets an explicit 3500 ms duration; tasks 7 and 9 keep the builder's
            // default.
            toastBuilder.setDuration(3500L)
            toastBuilder.show()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("PasskeyErrorHandler@84be.showErrorToast$1$1$1")
    }

    private fun runTask7() {
        TraceLogger.begin("CopyContentMethod@1223.handle$1")
        try {
            // The context need not be an Activity itself, and when no Activity can be found the
            // toast is silently skipped.
            val findActivity: Activity? = TuxDialogHelper.findActivity(this.target as Context)
            if (findActivity != null) {
                val toastBuilder = ToastBuilder6(findActivity)
                toastBuilder.setText(this.stringArg)
                toastBuilder.show()
            }
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("CopyContentMethod@1223.handle$1")
    }

    private fun runTask8() {
        TraceLogger.begin("FullyRenderedLogger@7d0c.onApiStarted$1")
        try {
            markApiStarted()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("FullyRenderedLogger@7d0c.onApiStarted$1")
    }

    private fun runTask9() {
        TraceLogger.begin("ProfileEditFragment@18c.bindInstagramError$1")
        try {
            // All work is skipped when the fragment's view is not valid. Otherwise the social link
            // view is hidden with false and the message is shown as a toast built from the
            // fragment.
            if ((this.target as ProfileEditFragment).isViewValid()) {
                (this.target as ProfileEditFragment).hideSocialLinkView(false)
                val toastBuilder = ToastBuilder6(this.target as ProfileEditFragment)
                toastBuilder.setText(this.stringArg)
                toastBuilder.show()
            }
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("ProfileEditFragment@18c.bindInstagramError$1")
    }

    private fun runTask10() {
        TraceLogger.begin("MixFeedCell@a78e.onBindItemView$3")
        try {
            ellipsizeTitle()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("MixFeedCell@a78e.onBindItemView$3")
    }

    private fun runTask11() {
        TraceLogger.begin("ProfileAvatarAssem@94f.mobProfileBadgeShow$1")
        try {
            // ProfileBadgeShowBlock is launched on a fresh scope created with the IO dispatcher,
            // receiving the avatar assem and the stored string.
            CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null,
                    ProfileBadgeShowBlock(this.target as ProfileAvatarAssem, this.stringArg, null), 3)
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("ProfileAvatarAssem@94f.mobProfileBadgeShow$1")
    }

    private fun runTask12() {
        TraceLogger.begin("DraftBoxEmptyComponent@7467.realShowEmpty$1")
        try {
            showEmptyView()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("DraftBoxEmptyComponent@7467.realShowEmpty$1")
    }

    /**
     * Marks the first request in the logger's page params that matches the stored API name as
     * STARTED and stamps its start time. It returns with no change when the page params, the
     * request list or a match is missing.
     */
    private fun markApiStarted() {
        val logger = this.target as FullyRenderedLogger
        val pageParams = logger.pageParams ?: return
        val requests = pageParams.requests ?: return
        val apiName = this.stringArg
        var matched: RequestData2? = null
        // A request matches by its own name or through the primary API of an equivalent group.
        for (request in requests) {
            if (apiName == request.apiName) {
                matched = request
                break
            }
            // The first configured group whose equivalentApis contains apiName is used. For
            // example, if apiName is in a group whose primaryApi is "feed", a request named "feed"
            // matches even though its own name differs.
            val equivalentApi: EquivalentApi? = logger.getConfig().serverEquivalentApiConfig
                    .firstOrNull { it.equivalentApis.contains(apiName) }
            // When no group lists apiName, equivalentApi is null and the comparison becomes null
            // == request.apiName, which matches only a request whose apiName is null.
            if (equivalentApi?.primaryApi == request.apiName) {
                matched = request
                break
            }
        }
        if (matched != null) {
            matched.status = RequestStatus2.STARTED
            // The start time is wall-clock milliseconds.
            matched.startTime = System.currentTimeMillis()
        }
    }

    /**
     * If the title's last line is ellipsized, LJJJJ(10.0f) is called on the view and a follow-up
     * runnable is posted to it; otherwise updateVisibility is called with 0.
     */
    private fun ellipsizeTitle() {
        // The layout is boxed so that the posted follow-up receives the same holder it was stored
        // in.
        val layoutHolder = ValueBox<Layout?>()
        val cell = this.target as MixFeedCell
        val layout = (cell.itemView.findViewById<View>(R.id.nws) as TextView).layout
        layoutHolder.element = layout
        if (layout != null && layout.getEllipsisCount(layout.lineCount - 1) > 0) {
            (cell.itemView.findViewById<View>(R.id.nws) as TuxTextView).LJJJJ(10.0f)
            // The follow-up is posted to the view rather than run inline, so it runs after this
            // call returns.
            HandlerHook.viewPost(cell.itemView.findViewById<View>(R.id.nws),
                    ARunnableS5S1200000_2(layoutHolder, cell, this.stringArg, 3))
            return
        }
        ViewUtils5.updateVisibility(cell.itemView.findViewById<View>(R.id.nws) as TuxTextView, 0)
    }

    /**
     * Shows the presenter's status view as an empty state whose description is the stored message;
     * with no status view it returns at once.
     */
    private fun showEmptyView() {
        val presenter = this.target as DraftBoxFilterHintPresenter
        val statusView = presenter.statusView ?: return
        val message = this.stringArg
        val anchorView = presenter.anchorView
        var params: ViewGroup.LayoutParams? = null
        if (anchorView != null) {
            // Align the status view with the top of the anchor view.
            val top = anchorView.top
            // The status view is read from the presenter again here. When its params are not
            // MarginLayoutParams, the margin is left alone but a layout is still requested.
            val currentStatusView = presenter.statusView
            if (currentStatusView != null) {
                params = currentStatusView.layoutParams
            }
            if (params is ViewGroup.MarginLayoutParams) {
                // For example, an anchor with top 120 px gives the status view a top margin of
                // 120.
                params.topMargin = top
            }
            val statusViewToLayout = presenter.statusView
            if (statusViewToLayout != null) {
                statusViewToLayout.requestLayout()
            }
        }
        ViewUtils5.setVisibility(statusView, 0)
        val statusModel = StatusModel()
        val drawableBuilder = DrawableBuilder()
        drawableBuilder.iconRes = R.drawable.m7
        val drawable = drawableBuilder.build(statusView.context)
        statusModel.statusType = 2
        statusModel.icon = drawable
        // The title comes from a string resource, and the description comes from the stored
        // message.
        statusModel.title = statusView.context.getString(R.string.hf5)
        statusModel.description = message
        statusView.setStatus(statusModel)
    }

    override fun run() {
        when (this.taskIndex) {
            0 -> runTask0()
            1 -> runTask1()
            2 -> runTask2()
            3 -> runTask3()
            4 -> runTask4()
            5 -> runTask5()
            6 -> runTask6()
            7 -> runTask7()
            8 -> runTask8()
            9 -> runTask9()
            10 -> runTask10()
            11 -> runTask11()
            12 -> runTask12()
            else -> {
            }
        }
    }

    override fun toString(): String {
        // Prefixes the default Object string with the task index, for example
        // "8_Y.ARunnableS5S1100000_2@1a2b", so logs show which task an instance holds.
        return this.taskIndex.toString() + "_" + super.toString()
    }
}
