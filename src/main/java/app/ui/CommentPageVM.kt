/*
 * Holds the state of one comment page and turns page visibility and tab switches into protocol
 * callbacks, panel updates, keyboard calls, performance triggers and analytics events. Callers set
 * mContainerFragment, mCurrentAweme, mContextSource and mEnterMethod directly, and the methods
 * read them when they build event params. updateVisibility shows or hides the page, feeds
 * mDurationCalculator and, on show, clears mLandingFinished and mEnterMethod. onTabVisibleChange
 * acts only while mLandingFinished is true. It uses the calculator's start time to decide whether
 * reportCloseComment sends a close_comment_2tab event before the timer is reset.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IRefactorKeyboardFragment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageVisibilityProtocol
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.BaseCommentPageContainerFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.structure.api.ICommerceService

/**
 * 评论页的viewModel
 */
class CommentPageVM {

    /**
     * Host whose registered ICommentPageVisibilityProtocol handlers receive the page lifecycle
     * callbacks; while it is null, those callbacks and the keyboard lookups are skipped.
     */
    @JvmField
    var mContainerFragment: ContainerAbilityHost? = null

    /**
     * Video whose id, author id, author follow status and comment count go into the tab-change and
     * close events; a null video gives empty strings and counts as zero comments.
     */
    @JvmField
    var mCurrentAweme: Aweme? = null

    /**
     * Source of enter_from and of the fallback enter_method; when it is null, both are sent as
     * empty strings.
     */
    @JvmField
    var mContextSource: CommentContextSource? = null

    /**
     * Gate for onTabVisibleChange: while false, a tab change only updates lastTabIndex.
     * updateVisibility sets it to false every time the page is shown.
     */
    @JvmField
    var mLandingFinished: Boolean = false

    /**
     * Preferred over the context source by reportCloseComment. It is cleared on show and, after
     * each reported tab change, overwritten with the name of the panel at tabIndex.
     */
    @JvmField
    var mEnterMethod: String? = null

    /**
     * Measures time spent on a tab; a startTime above zero marks a running measurement whose
     * duration and valid duration are reported on close or tab switch.
     */
    @JvmField
    val mDurationCalculator: CommentPageDurationCalculator =
        CommentPageDurationCalculator("DefaultCommentPageVM")


    /**
     * The innerTabIndex from the last onTabVisibleChange call whose indices differed; in this
     * class it is only written and logged.
     */
    @JvmField
    var lastTabIndex: Int = -3

    /**
     * Sends a resume to every visibility protocol on the container, then fires the stop_do_frame
     * and reset_main_thread_priority triggers when their flags are on. These are the counterparts
     * of the start_do_frame and main_thread_priority triggers that updateVisibility fires on show.
     */
    fun onPageResume() {
        mContainerFragment?.run {
            (ProtocolRegistry.getProtocols(
                this, ICommentPageVisibilityProtocol::class.java
            ))?.forEach { protocol ->
                protocol.onPageResume()
            }
        }
        if (FlagHolderSedge.doFrameFlag.value) {
            PerformanceTrigger.trigger(
                arrayOf("stop_do_frame"),
                0,
                2 or 4
            )
        }
        if (FlagHolderSedge.mainThreadPriorityFlag.value) {
            PerformanceTrigger.trigger(arrayOf("reset_main_thread_priority"), 0,
                2 or 4)
        }
    }

    /**
     * Sends onPageDestroy to every visibility protocol when flag is true, otherwise onPagePause;
     * nothing happens while mContainerFragment is null or no protocols are registered.
     */
    fun onPausePage(flag: Boolean){
        mContainerFragment?.run {
            (ProtocolRegistry.getProtocols(
                this, ICommentPageVisibilityProtocol::class.java
            ))?.forEach { protocol ->
                if (flag) {
                    protocol.onPageDestroy()
                } else {
                    protocol.onPagePause()
                }
            }
        }
    }

    /**
     * 评论页close
     */
    fun reportCloseComment(
        duration: Long, validDuration: Long, tabName: String?, toTabName: String?
    ) {

        // A missing source, tab name, video id or author id is sent as an empty string, and the
        // follow status is taken from the video's author, which may be null.
        val paramsBuilder = ParamsBuilder()
        paramsBuilder.putSanitized("enter_from", mContextSource?.eventType() ?: "")
        paramsBuilder.putSanitized("tab_name", tabName ?: "")
        paramsBuilder.putSanitized("group_id", mCurrentAweme?.aid ?: "")
        paramsBuilder.putSanitized("author_id", mCurrentAweme?.getAuthorUid() ?: "")

        val user: User? = mCurrentAweme?.author
        val followStatus = FollowStatusHelper2.getFollowStatus(user)

        paramsBuilder.putInt(followStatus, "follow_status")
        paramsBuilder.putLong(duration, "duration")
        paramsBuilder.putLong(validDuration, "valid_duration")
        // action_type is derived from the tab being switched to, not from the tab being closed.
        paramsBuilder.putSanitized(
            "action_type", EventReporter41.getActionType(toTabName)
        )
        // A non-empty mEnterMethod wins; otherwise the context source's enter method is used, or
        // an empty string when there is no source.
        paramsBuilder.putSanitized(
            "enter_method", if (StringParser.isNotEmpty(mEnterMethod)) mEnterMethod!!
            else (mContextSource?.enterMethod() ?: "")
        )

        EventLogger13.trackEventAll("close_comment_2tab", paramsBuilder.params)
    }

    /**
     * Applies a show (showPage true) or a hide of the whole page in a fixed order: method-id
     * recording, the commerce notification, protocol callbacks, panel visibility, the visibility
     * event and keyboard, the duration calculator, then performance triggers and the state reset
     * on show.
     */
    fun updateVisibility(
        showPage: Boolean,
        source: CommentContextSource?,
        pagePanelList: List<CommentPanelHost>?,
        fragment: BaseCommentPageContainerFragment?
    ) {
        // MethodIDManager.flush at the end is called only when this returned true.
        val methodID = MethodIDManager.shouldRecord(71943)

        StringBuilderUtils.toStringValue(
            StringBuilderUtils.newBuilder().append("onPageVisibleChange showPage:").append(
                showPage
            )
        )
        // The commerce comment service, when present, gets the video, a snapshot of the panels'
        // tab indices in list order (null when no list is given) and the visibility flag.
        pluggableSpi(
            ICommerceService::class.java
        )?.getCommentService()
            ?.notifyPageVisible(
                source?.aweme(),
                pagePanelList?.let { panels ->
                    ListSnapshot.of(panels.map { panelInfo ->
                        panelInfo.tabIndex
                    })
                },
                showPage
            )

        // Protocols are looked up once and reused by both branches; the result is null when there
        // is no container.
        val comment =
            mContainerFragment?.let {
                return@let ProtocolRegistry.getProtocols(
                    it, ICommentPageVisibilityProtocol::class.java
                )
            }

        if (showPage) {
            comment?.forEach { protocol ->
                protocol.onPageStop()
            }
        } else {
            comment?.forEach { protocol ->
                protocol.onPageStart()
            }
        }

        // Every panel gets the same visibility as the page.
        pagePanelList?.forEach { tabVisibleChange ->
            tabVisibleChange.setTabVisible(showPage)
        }

        // The posted event carries 1 on show and 0 on hide, plus the current activity's hash code,
        // or 0 when there is no activity.
        if (showPage) {
            val ac = ActivityTracker.getCurrentActivity()
            val tabEvent =
                CommentPageVisibleEvent(1).apply {
                    activityHash = ac?.hashCode() ?: 0
                }
            EventBus2.post(tabEvent)
            mContainerFragment?.run {

                val keyboardFragment: IRefactorKeyboardFragment? =
                    AbilityLookup.findKeyboardFragment(
                        fragment, this
                    )
                keyboardFragment?.showKeyboard()
            }
        } else {
            val ac = ActivityTracker.getCurrentActivity()
            val tabEvent = CommentPageVisibleEvent(0)
            // On hide, the comment count of the source's video goes to CommentCountTracker; the
            // count may be null.
            CommentCountTracker.update(source?.aweme()?.statistics?.commentCount)
            tabEvent.activityHash = ac?.hashCode() ?: 0
            source?.aweme()?.aid
            EventBus2.post(tabEvent)
            mContainerFragment?.run {
                val keyboardFragment: IRefactorKeyboardFragment? =
                    AbilityLookup.findKeyboardFragment(
                        fragment, this
                    )
                keyboardFragment?.hideKeyboard()
            }
        }

        // The calculator is updated after the keyboard calls and before the show-only reset, with
        // its last argument fixed to false.
        mDurationCalculator.updateVisibility(showPage, mContainerFragment, fragment, false)
        if (showPage) {
            // Each start trigger fires only when its flag is on, except start_jit_compile_opt,
            // which fires on every show.
            if (FeatureFlags60.jitBlockFlag.value) {
                PerformanceTrigger.trigger(arrayOf("start_jit_block"), 500,
                    4)
            }
            PerformanceTrigger.trigger(arrayOf("start_jit_compile_opt"), 500,
                4)
            if (FeatureFlags60.isBootFinishEnabled()) {
                PerformanceTrigger.trigger(arrayOf("start_boot_finish"), 500,
                    4)
            }
            if (FlagHolderSedge.logBlockFlag.value) {
                PerformanceTrigger.trigger(arrayOf("start_log_block"), 500,
                    4)
            }
            if (FlagHolderSedge.doFrameFlag.value) {
                PerformanceTrigger.trigger(
                    arrayOf("start_do_frame"),
                    0,
                    2 or 4
                )
            }
            if (FlagHolderSedge.mainThreadPriorityFlag.value) {
                PerformanceTrigger.trigger(arrayOf("main_thread_priority"), 0,
                    2 or 4)
            }
            // Showing the page begins a new landing: onTabVisibleChange ignores tab changes until
            // mLandingFinished is true again, and the enter method from the previous visit is
            // dropped.
            CommentLogger2.logInfo("DefaultCommentPageVM", "markHasLanding  ${false}")
            mLandingFinished = false
            mEnterMethod = null
        }
        if (methodID) {
            MethodIDManager.flush()
        }
    }

    /**
     * Handles a switch between tabIndex and innerTabIndex. When landing is finished and the list
     * is non-empty, there are three cases: tabIndex is -1, innerTabIndex is -1, or both are real
     * indices. Out-of-range indices yield a null panel or name instead of throwing.
     */
    fun onTabVisibleChange(
        pagePanelList: MutableList<CommentPanelHost>?,
        tabIndex: Int,
        innerTabIndex: Int,
        tabName: String?,
        field: String?,
        clearTitle: Boolean,
        noAsyncReport: Boolean,
    ) {
        CommentLogger2.logInfo(
            "DefaultCommentPageVM",
            StringBuilderUtils.toStringValue(
                StringBuilderUtils.newBuilder().append("tabVisibleChange  ").append(tabIndex)
                    .append("  ")
                    .append(innerTabIndex).append("  innerLast").append(lastTabIndex).append(
                        " isTabSelectedChanged="
                    ).append(clearTitle).append(" isLandingFinish = ").append(mLandingFinished)
                    .append(" pagePanelList.size = ")
                    .append(
                        pagePanelList?.size
                    )
            )
        )
        // Equal indices are only logged. Any difference records innerTabIndex in lastTabIndex,
        // even before landing is finished.
        if (tabIndex != innerTabIndex) {
            lastTabIndex = innerTabIndex
            if (mLandingFinished) {
                if (!pagePanelList.isNullOrEmpty()) {
                    // tabIndex -1: the panel at innerTabIndex gets reportEvent with an empty name
                    // and true when clearTitle is set, otherwise it shows field; the timer is then
                    // started.
                    if (tabIndex == -1) {
                        val lastTab =
                            if (innerTabIndex >= 0 && innerTabIndex < pagePanelList.size) ListProtector.get(
                                pagePanelList, innerTabIndex
                            ) else null
                        if (clearTitle) {
                            lastTab?.reportEvent(
                                "",
                                null, true
                            )
                        } else {
                            lastTab?.showMessage(field)
                        }
                        mDurationCalculator.startCalculate(0)
                    } else if (innerTabIndex == -1) {
                        val newPanel =
                            if (tabIndex >= 0 && tabIndex < pagePanelList.size) ListProtector.get(
                                pagePanelList, tabIndex
                            ) else null
                        if (clearTitle) {
                            newPanel?.reportEvent(
                                tabName,
                                null, false
                            )
                        } else {
                            if (AsyncInflateConfig.newTimeOptReportStage()) {
                                pagePanelList.forEach { panel ->
                                    panel.setTitle(tabName)
                                }
                            } else {
                                newPanel?.setTitle(tabName)
                            }
                        }
                        // A running measurement is reported as a close of the panel at tabIndex;
                        // the reset below runs whether or not a report was sent, and the timer is
                        // not restarted.
                        if (mDurationCalculator.startTime > 0L) {
                            val duration = mDurationCalculator.calculateDuration()
                            reportCloseComment(
                                duration, mDurationCalculator.getValidDuration(duration),
                                newPanel?.tabName, tabName
                            )
                        }
                        mDurationCalculator.reset()
                    } else {
                        // Both indices are real. oldTabName comes from the panel at tabIndex and
                        // curTabName from the panel at innerTabIndex; a null name is sent as an
                        // empty string.
                        val oldTabName =
                            if (tabIndex >= 0 && tabIndex < pagePanelList.size) ListProtector.get(
                                pagePanelList, tabIndex
                            )?.tabName else null
                        val curTabName =
                            if (innerTabIndex >= 0 && innerTabIndex < pagePanelList.size) ListProtector.get(
                                pagePanelList, innerTabIndex
                            )?.tabName else null
                        // noAsyncReport skips the change event, the close report and the
                        // mEnterMethod update, but the timer is still reset and restarted below.
                        if (!noAsyncReport) {
                            val paramsBuilder = ParamsBuilder()
                            paramsBuilder.putSanitized("enter_from", mContextSource?.eventType() ?: "")
                            paramsBuilder.putSanitized("from_tab_name", oldTabName ?: "")
                            paramsBuilder.putSanitized("to_tab_name", curTabName ?: "")
                            paramsBuilder.putSanitized("group_id", mCurrentAweme?.aid ?: "")
                            paramsBuilder.putSanitized("author_id", mCurrentAweme?.getAuthorUid() ?: "")
                            val user: User? = mCurrentAweme?.author
                            val followStatus = FollowStatusHelper2.getFollowStatus(user)

                            paramsBuilder.putInt(followStatus, "follow_status")

                            paramsBuilder.putSanitized("enter_method", mEnterMethod ?: "")
                            paramsBuilder.putSanitized(
                                "action_type", EventReporter41.getActionType(tabName)
                            )

                            // is_zero_comment is 1 when the count is missing or zero; for example,
                            // null statistics give 0, so the flag is 1.
                            paramsBuilder.putInt(
                                if ((mCurrentAweme?.statistics?.commentCount ?: 0L) > 0L) 0 else 1,
                                "is_zero_comment"
                            )

                            paramsBuilder.putSanitized(
                                "story_type",
                                if (StoryFeedHelper.isStoryAweme(mCurrentAweme)) "story" else "post"
                            )
                            EventLogger13.trackEventAll("change_comment_tab", paramsBuilder.params)

                            if (mDurationCalculator.startTime > 0L) {
                                val duration = mDurationCalculator.calculateDuration()
                                reportCloseComment(
                                    duration, mDurationCalculator.getValidDuration(duration),
                                    oldTabName, tabName
                                )
                            }
                            mEnterMethod = oldTabName
                        }

                        mDurationCalculator.reset()
                        mDurationCalculator.startCalculate(0)
                        // Manual index loop. Example: with three panels, tabIndex 2 and
                        // innerTabIndex 0, panel 2 gets tabName as its title, or
                        // reportEvent(tabName, null, false). Panel 0 gets showMessage(tabName), or
                        // reportEvent(tabName, oldTabName, true). Panel 1 is left alone.
                        var curIndex = 0
                        pagePanelList.forEach { panel ->
                            val curIndex1 = curIndex + 1
                            when {
                                // Reached only if the counter wraps past Int.MAX_VALUE.
                                curIndex < 0 -> {
                                    ListUtils16.throwIndexOverflow()
                                }
                                curIndex == tabIndex -> {
                                    if (clearTitle) {
                                        panel.reportEvent(tabName, null, false)
                                    } else {
                                        panel.setTitle(tabName)
                                    }
                                }
                                curIndex == innerTabIndex -> {
                                    if (clearTitle) {
                                        panel.reportEvent(
                                            tabName,
                                            if (noAsyncReport) null else oldTabName,
                                            true
                                        )
                                    } else {
                                        panel.showMessage(tabName)
                                    }
                                }
                            }
                            curIndex = curIndex1
                        }
                    }
                }
            }
        } else {
            CommentDebugLogger.log("DefaultCommentPageVM", "tabVisibleChange  same position")
        }
    }

}
