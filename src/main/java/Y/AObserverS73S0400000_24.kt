/*
 * Adapts three different observation jobs to one Observer: the int type fixed at construction
 * picks the handler in onChanged, and the four Any-typed slots hold the objects that handler casts
 * back out. Type 0 reacts to a page position from a scroll-switch manager. It posts page events,
 * updates the detail component's position and, on the profile page, sends profile-entry logs. Type
 * 1 rebuilds the gift pager adapter from a GiftResponse and decides tab visibility and the
 * starting page, while type 2 switches between retry, prompt and pager views for the same kind of
 * response. Each handler relies on the slot layout set by the matching constructor, so a
 * mismatched type and constructor ends in a ClassCastException.
 */
package Y

import X.ActionType13
import X.AwemeEvent
import X.AwemeIdUtils
import X.AwemeUtils
import X.BaseLogBuilder
import X.CardLogBuilder
import X.CardType10
import X.ColorResolver2
import X.ContextValidator
import X.CurrentAwemeUtils
import X.DetailLeaveHandler
import X.EventBusHelper
import X.EventJsonBuilder
import X.EventLogger
import X.EventParamsHelper
import X.FeedPageEvent
import X.FeedPageSelectedEvent
import X.FeedParam
import X.FeedParamProvider
import X.FeedStateManager
import X.GiftEntryController
import X.GiftPagerAdapter
import X.HostActivity
import X.LinkPressMovementMethod
import X.LiveGiftFaqSpan
import X.LogEnricher
import X.LogExtras
import X.LogParamsHelper
import X.PageNameUpdater
import X.PageSceneManager
import X.PageType
import X.PlayTracker
import X.PreviousPageParams
import X.ProfileEnterLogBuilder
import X.ProfilePageSelectedEvent
import X.ProfilePreloader
import X.ProgressBarLayout
import X.ScrollLockLayout
import X.SearchLogDecorator
import X.SearchLogHelper
import X.SearchParamsMerger
import X.SearchService
import X.ServiceLocator31
import X.SessionCache
import X.StatusConfig
import X.StatusConfigs
import X.StatusView4
import X.StringBuilderUtils
import X.TabLayout4
import X.TabTracker
import X.TabType
import X.ValueFormatter
import X.ViewPostRunnable
import X.ViewUtils5
import X.VisibilityAnimator

import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.gift.model.CPCPromptData
import com.ss.android.ugc.aweme.comment.gift.model.GiftPage
import com.ss.android.ugc.aweme.comment.gift.model.GiftResponse
import com.ss.android.ugc.aweme.comment.gift.model.GiftResult
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent
import com.ss.android.ugc.aweme.detail.ui.DetailActivity
import com.ss.android.ugc.aweme.detail.ui.saf.DetailSafRootFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel
import com.ss.android.ugc.aweme.homepage.api.data.HomePageDataViewModel
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList

import kotlin.jvm.internal.AwS551S0100000_24

/**
 * Instances hold no logic of their own: every handler is a static companion function that takes
 * the observer and reads its public slots, so a slot reassigned after construction is what the
 * next onChanged uses.
 */
open class AObserverS73S0400000_24 : Observer<Any?> {
    // Selects which handler runs in onChanged; the captured values below depend on it.
    @JvmField
    val type: Int

    /**
     * For type 0 holds the DetailPageComponent; for both gift types holds the GiftEntryController,
     * whose adapter, view model, context and root view the gift handlers read.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Type 0: the ScrollSwitchStateManager that maps positions to page names and back. Type 1: the
     * ProgressBarLayout handed to the new adapter. Type 2: the TabLayout4 shown when more than one
     * page exists.
     */
    @JvmField
    var partner: Any? = null

    /**
     * Type 0: the HostActivity used for profile preload and the play-tracker leave report. Gift
     * types: the ScrollLockLayout pager, cast to ViewPager or View as each handler needs.
     */
    @JvmField
    var target: Any? = null

    /**
     * Type 0: the HomePageDataViewModel with event type, request id and click flag. Type 1: the
     * TabLayout4 whose visibility and title are set. Type 2: the ProgressBarLayout shown while no
     * pages exist.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Builds a type 0 observer; i is stored unchecked, so callers must pass 0, as only
     * onPageChanged reads these slots as detail objects.
     */
    constructor(
        detailPageComponent: DetailPageComponent,
        scrollSwitchStateManager: ScrollSwitchStateManager,
        hostActivity: HostActivity,
        homePageDataViewModel: HomePageDataViewModel,
        i: Int
    ) {
        this.type = i
        this.owner = detailPageComponent
        this.partner = scrollSwitchStateManager
        this.target = hostActivity
        this.extra = homePageDataViewModel
    }

    /**
     * Builds a gift observer whose slot order depends on i: with 1 the progress bar goes to
     * partner and the tabs to extra, as onGiftPagesChanged reads them; any other value swaps those
     * two, matching onGiftResponseChanged. Example: i = 2 gives partner = tabLayout4 and extra =
     * progressBarLayout.
     */
    constructor(
        progressBarLayout: ProgressBarLayout,
        tabLayout4: TabLayout4,
        giftEntryController: GiftEntryController,
        scrollLockLayout: ScrollLockLayout,
        i: Int
    ) {
        this.type = i
        if (i != 1) {
            this.owner = giftEntryController
            this.partner = tabLayout4
            this.target = scrollLockLayout
            this.extra = progressBarLayout
        } else {
            this.owner = giftEntryController
            this.partner = progressBarLayout
            this.target = scrollLockLayout
            this.extra = tabLayout4
        }
    }

    /**
     * Dispatches on the fixed type; values outside 0 to 2 fall into else, so such an observer
     * ignores every change.
     */
    final override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                onPageChanged(this, value)
                return
            }
            1 -> {
                onGiftPagesChanged(this, value)
                return
            }
            2 -> {
                onGiftResponseChanged(this, value)
                return
            }
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun onPageChanged(observer: AObserverS73S0400000_24, value: Any?) {
            // The value must be a non-null Number; anything else throws at this cast before any
            // event is posted.
            val intValue = (value as Number).toInt()
            val component = observer.owner as DetailPageComponent
            // Which position counts as "page_profile" or "page_feed" is decided by the switch
            // manager's page order, not by fixed numbers in this method.
            val pageName = (observer.partner as ScrollSwitchStateManager).getPageName(intValue)
            ProfilePreloader.INSTANCE.preloadProfile(observer.target as HostActivity, pageName)
            // The posted index is that of "page_feed" itself, not of the new position, so
            // subscribers learn where the feed sits on every change.
            EventBusHelper.post(FeedPageEvent((observer.partner as ScrollSwitchStateManager).getPageIndex("page_feed")))
            when (intValue) {
                // Position 0 only acts when the host is a DetailActivity, telling it the user came
                // back to the feed.
                0 -> {
                    val host: HostActivity? = component.hostActivity()
                    if (host is DetailActivity) {
                        host.onBackToFeed()
                    }
                }
                // Position 1 stamps the wall-clock switch time: on the SAF root fragment when SAF
                // is on and the fragment exists, otherwise on the activity; with SAF on and no
                // fragment nothing is stamped. The selected event is posted for any host type.
                1 -> {
                    val host: HostActivity? = component.hostActivity()
                    if (host is DetailActivity) {
                        if (host.enableSAF) {
                            if (host.safRootFragment() != null) {
                                val fragment: DetailSafRootFragment? = host.safRootFragment()
                                fragment!!.lastSwitchTime = System.currentTimeMillis()
                            }
                        } else {
                            host.lastSwitchTime = System.currentTimeMillis()
                        }
                    }
                    EventBusHelper.post(FeedPageSelectedEvent())
                }
            }
            val previousPosition = component.currentPagePosition
            // The position is stored only after the position-specific handling above, so code run
            // from onBackToFeed still finds the old position on the component.
            component.currentPagePosition = intValue
            TextUtils.isEmpty(SessionCache.lastEnterFrom)
            // Any page other than the feed marks the scene as the detail page and inactive;
            // arriving at the feed leaves the scene as it was.
            if (!TextUtils.equals(pageName, "page_feed")) {
                PageSceneManager.getInstance().setScene(PageType.DETAIL_PAGE)
                PageSceneManager.getInstance().active = false
            }
            if (!TextUtils.equals(pageName, "page_feed")) {
                // Leaving the feed resets feed state and reports a page leave to the play tracker
                // with zero for both numeric arguments; without a list panel or tracker that
                // report is skipped.
                FeedStateManager.getInstance().reset()
                DetailLeaveHandler.getInstance().onLeave()
                val panel: BaseListFragmentPanel? = component.listPanel
                if (panel != null) {
                    val tracker: PlayTracker? = panel.playTracker
                    if (tracker != null) {
                        tracker.onPageLeave(observer.target as HostActivity, component.currentAweme, 0L, 0L)
                    }
                }
            }
            (observer.partner as ScrollSwitchStateManager).getPageName(previousPosition)
            // If the current aweme is null, only the tab, flag, search-state and event steps below
            // run and no log is sent.
            if (pageName != "page_feed" && pageName == "page_profile") {
                EventBusHelper.post(ProfilePageSelectedEvent())
                val viewModel = observer.extra as HomePageDataViewModel
                if (component.currentAweme != null) {
                    // A null event type becomes an empty string, so every comparison below treats
                    // it as neither a search nor a song source.
                    val eventType = viewModel.eventType ?: ""
                    var authorUid: String? = ""
                    val jsonBuilder = EventJsonBuilder()
                    jsonBuilder.put("enter_from", eventType)
                    // The detailed slide logs are sent only when the profile was reached by
                    // swiping rather than by a click; the flag is cleared further down so each
                    // visit is judged on its own.
                    if (!viewModel.profileEnteredByClick) {
                        component.pageContext()
                        val activity: HostActivity? = component.activity
                        val logPb = AwemeIdUtils.getLogPb(if (activity != null) CurrentAwemeUtils.getCurrentAweme(activity) else null)
                        val slideAweme: Aweme? = component.currentAweme
                        EventLogger.sendEventV1Full("slide_left", "left", logPb, if (slideAweme == null) "" else slideAweme.aid, jsonBuilder.build())
                        val aweme: Aweme? = component.currentAweme
                        // The vs result id prefers the feed parameter and falls back to the
                        // aweme's search result id when that is empty; the plain search result id
                        // follows the same rule with detailParam first.
                        val vsResultId = if (TextUtils.isEmpty(FeedParamProvider.get(component.pageContext()).vsResultId)) AwemeIdUtils.getSearchResultId(aweme)
                            else FeedParamProvider.get(component.pageContext()).vsResultId
                        var searchResultId = component.detailParam.searchResultId
                        if (TextUtils.isEmpty(searchResultId)) {
                            searchResultId = AwemeIdUtils.getSearchResultId(aweme)
                        }
                        // Search author info is fetched only for "general_search" and
                        // "search_result"; any other source leaves it null.
                        val searchAuthorInfo = if (!TextUtils.equals(eventType, "general_search") && !TextUtils.equals(eventType, "search_result")) {
                            null
                        } else {
                            val searchService = SearchService.INSTANCE
                            val searchAuthor: User? = if (aweme != null) aweme.author else null
                            searchService.getSearchAuthorInfo(component.pageContext(), searchAuthor)
                        }
                        val searchParams = SearchService.INSTANCE.fetchSearchParams(eventType, "")
                        // Example: eventType "single_song" gives previousPage "single_song"
                        // whatever detailParam holds; any other event type uses
                        // detailParam.previousPage.
                        val previousPage = if (eventType != "single_song") component.detailParam.previousPage else "single_song"
                        val searchLogDecorator = SearchLogDecorator.INSTANCE
                        val searchLogHelper = SearchLogHelper.INSTANCE
                        // The profile-enter log is filled field by field, then passed through the
                        // search helper, decorator and enricher in that order; each stage returns
                        // the builder the next one works on, so the final post goes through those
                        // results rather than logBuilder.
                        val logBuilder = ProfileEnterLogBuilder()
                        logBuilder.enterFrom = eventType
                        logBuilder.enterMethod = "slide_left"
                        logBuilder.tabName = ""
                        logBuilder.pageSource = ""
                        logBuilder.previousPage = previousPage
                        logBuilder.contentSource = ""
                        logBuilder.setAweme(0, aweme)
                        val currentActivity: HostActivity? = component.activity
                        logBuilder.logPb = AwemeIdUtils.getLogPb(if (currentActivity != null) CurrentAwemeUtils.getCurrentAweme(currentActivity) else null)
                        logBuilder.requestId = viewModel.requestId
                        logBuilder.searchAuthorInfo = searchAuthorInfo
                        logBuilder.setPageContext(component.pageContext())
                        logBuilder.searchId = component.detailParam.searchId
                        logBuilder.searchResultId = searchResultId
                        logBuilder.vsEnterFrom = FeedParamProvider.get(component.pageContext()).vsEnterFrom
                        logBuilder.vsEntranceType = FeedParamProvider.get(component.pageContext()).vsEntranceType
                        logBuilder.vsSessionId = FeedParamProvider.get(component.pageContext()).vsSessionId
                        logBuilder.vsResultId = vsResultId
                        logBuilder.categoryName = FeedParamProvider.get(component.pageContext()).categoryName
                        val navArgModel: DetailNavArgModel? = component.detailParam.navArgModel
                        logBuilder.enterPosition = if (navArgModel != null) navArgModel.enterPosition else null
                        val author: User? = if (aweme != null) aweme.author else null
                        logBuilder.authorRelation = LogParamsHelper.getAuthorRelation(author)
                        // Content fields: "story" or "post" from the aweme, an empty label when
                        // none is found, and storyToNormal as 1 or 0.
                        logBuilder.contentType = if (AwemeUtils.isStory(aweme)) "story" else "post"
                        logBuilder.awemeTag = LogParamsHelper.getAwemeTag(aweme)
                        logBuilder.contentLabel = (if (aweme != null) AwemeUtils.getContentLabel(aweme) else null) ?: ""
                        logBuilder.storyToNormal = if (aweme != null && aweme.isStoryToNormal) 1 else 0
                        logBuilder.appendParams(SearchParamsMerger.merge(aweme, searchParams))
                        val searchLog: BaseLogBuilder = searchLogHelper.appendFeedParams(searchLogHelper.buildLog(logBuilder), FeedParamProvider.get(component.pageContext()))
                        val enterPosition = LogParamsHelper.getEnterPosition(
                            null,
                            FeedParamProvider.get(component.pageContext()).vsEnterFrom,
                            FeedParamProvider.get(component.pageContext()).from
                        )
                        // enter_position is added to the built search log before decoration, so
                        // the decorator receives it.
                        searchLog.putParam("enter_position", enterPosition, ValueFormatter.IDENTITY_FORMATTER)
                        val decoratedLog: BaseLogBuilder = searchLogDecorator.decorate(searchLog, eventType)
                        decoratedLog.appendParams(EventParamsHelper.build(aweme, "enter_personal_detail", eventType, null))
                        decoratedLog.appendParams(PreviousPageParams.build(component.detailParam.previousPage, component.detailParam.fromGroupId))
                        ContextValidator.validate(component.pageContext())
                        val originalSimilarGroupId = FeedParamProvider.get(component.pageContext()).originalSimilarGroupId
                        // original_similar_group_id is added only when the feed parameter carries
                        // one; otherwise the key is absent from the log.
                        if (originalSimilarGroupId != null) {
                            decoratedLog.put("original_similar_group_id", originalSimilarGroupId)
                        }
                        AwemeIdUtils.getSearchResultId(aweme)
                        val enricher = LogEnricher.INSTANCE
                        val enrichedLog = enricher.enrich(aweme, decoratedLog)
                        LogParamsHelper.attachAwemeParams(aweme, enrichedLog)
                        (LogExtras.attach(enrichedLog, aweme) as BaseLogBuilder).post()
                        val feedParam: FeedParam = FeedParamProvider.get(component.pageContext())
                        // Card feeds send a second, separate log for the card action; its
                        // enter-from prefers followRecommendTrackEnterFrom and falls back to the
                        // feed's event type.
                        if (feedParam.isCard) {
                            val cardLog = CardLogBuilder(0)
                            cardLog.setEnterFrom(if (feedParam.followRecommendTrackEnterFrom != null) feedParam.followRecommendTrackEnterFrom else feedParam.eventType)
                            cardLog.cardType = CardType10.CARD
                            cardLog.applyDefaults()
                            cardLog.action = ActionType13.ENTER_PROFILE
                            cardLog.setAweme(component.detailAweme())
                            // cardAuthor stays null whenever detailAweme() returns null.
                            var cardAuthor: User? = null
                            if (component.detailAweme() != null) {
                                val cardAweme: Aweme? = component.detailAweme()
                                if (cardAweme != null) {
                                    cardAuthor = cardAweme.author
                                }
                            }
                            cardLog.setAuthor(cardAuthor)
                            cardLog.setMatchedFriendTrack(feedParam.matchedFriendStructTrack)
                            cardLog.isBigCard = feedParam.isBigCard
                            val enrichedCardLog = enricher.enrich(component.detailAweme(), cardLog)
                            LogParamsHelper.attachAwemeParams(component.detailAweme(), enrichedCardLog)
                            (enrichedCardLog as BaseLogBuilder).post()
                        }
                    }
                    // The enter_detail click event is sent for every non-null current aweme, after
                    // a swipe as well as after a click.
                    val groupAweme: Aweme? = component.currentAweme
                    jsonBuilder.put("group_id", if (groupAweme == null) "" else groupAweme.aid)
                    jsonBuilder.put("enter_method", "slide_left")
                    jsonBuilder.put("request_id", viewModel.requestId)
                    jsonBuilder.put("enter_type", "normal_way")
                    val click: MobClick = MobClick.obtain()
                    click.setEventName("enter_detail")
                    click.setLabelName("personal_homepage")
                    val uidAweme: Aweme? = component.currentAweme
                    // authorUid stays the empty string unless both the author and its uid are
                    // present.
                    if (uidAweme != null) {
                        val uidAuthor: User? = uidAweme.author
                        if (uidAuthor != null && uidAuthor.uid != null) {
                            authorUid = component.currentAweme?.author?.uid
                        }
                    }
                    click.setValue(authorUid)
                    click.setJsonObject(jsonBuilder.build())
                    EventLogger.onEvent(click)
                }
                TabTracker.setCurrentTab(TabType.PROFILE)
                // Resetting the flag after each profile visit means the next visit counts as a
                // swipe unless a click sets it again.
                viewModel.profileEnteredByClick = false
                // Search state is cleared by detailParam's event type, not by the view model's
                // event type used for the logs.
                if (TextUtils.equals(component.detailParam.eventType, "general_search")
                    || TextUtils.equals(component.detailParam.eventType, "search_result")) {
                    SearchService.INSTANCE.clearSearchState()
                }
                // Posted last, after logs and state changes, with the current aweme, which may be
                // null here.
                EventBusHelper.post(AwemeEvent(86, component.currentAweme))
            }
        }

        @JvmStatic
        fun onGiftPagesChanged(observer: AObserverS73S0400000_24, value: Any?) {
            val response = value as GiftResponse?
            val controller = observer.owner as GiftEntryController
            // The adapter gets the ProgressBarLayout from partner, which holds only because the
            // constructor puts it there when i is 1.
            controller.pagerAdapter = GiftPagerAdapter(controller.host, controller.context, controller.viewModel, observer.partner as ProgressBarLayout, controller.entryParams)
            val pager: ViewPager = observer.target as ScrollLockLayout
            pager.adapter = (observer.owner as GiftEntryController).pagerAdapter
            val pagerAdapter: GiftPagerAdapter? = (observer.owner as GiftEntryController).pagerAdapter
            val giftResult: GiftResult? = if (response != null) response.giftPageList else null
            (pagerAdapter!!.pages as ArrayList<GiftPage>).clear()
            // Notifying right after the clear lets the pager drop old pages even when the new
            // response has none.
            pagerAdapter.notifyDataSetChanged()
            if (giftResult != null) {
                val giftPages = giftResult.giftPageList
                if (giftPages != null) {
                    (pagerAdapter.pages as ArrayList<GiftPage>).addAll(giftPages)
                }
            }
            // The adapter's own progress view is hidden once the list is refilled, whether or not
            // any page was added.
            ViewUtils5.setVisibilityCompat(pagerAdapter.progressView, 8)
            val currentAdapter: PagerAdapter? = (observer.owner as GiftEntryController).pagerAdapter
            currentAdapter!!.notifyDataSetChanged()
            (observer.owner as GiftEntryController).viewModel.onPagesBound()
            val giftBagStatus = ServiceLocator31.accountService().curUser.giftBagStatus
            // Only users whose gift bag status is 1 get the jump to a type 3 page and a retitled
            // tab; others stay on the page the fresh adapter starts at.
            if (giftBagStatus == 1) {
                val indexResult: GiftResult? = if (response != null) response.giftPageList else null
                val pagesForIndex: List<GiftPage> = (if (indexResult != null) indexResult.giftPageList else null) ?: emptyList()
                val iterator = pagesForIndex.iterator()
                // Index of the first page of type 3, or 0 when there is none.
                var index = 0
                // Example: page types [1, 2, 3, 3] stop at index 2; types [1, 2] run off the end
                // and reset index to 0, as does an empty list.
                while (true) {
                    if (!iterator.hasNext()) {
                        index = 0
                        break
                    }
                    val nextIndex = index + 1
                    if (iterator.next().giftPageType == 3) {
                        break
                    }
                    index = nextIndex
                }
                // The tab title is the chosen page's name; a missing response, list or page falls
                // back to the string resource.
                val pageName = response?.giftPageList?.giftPageList
                    ?.let { ListProtector.get(it, index) }?.pageName
                    ?: ViewUtils5.getResources((observer.owner as GiftEntryController).context).getString(R.string.e8i)
                // Moving the pager is delayed by 500 ms on the tab layout, while the title update
                // is posted without delay, so the title is queued to run before the page moves.
                HandlerHook.viewPostDelay(observer.extra as TabLayout4, ARunnableS34S0101000_24(observer.target as ScrollLockLayout, index, 7), 500L)
                val tabs = observer.extra as TabLayout4
                HandlerHook.viewPost(tabs, PageNameUpdater(observer.owner as GiftEntryController, index, tabs, pageName))
            }
            // Tabs are hidden for exactly one page and shown otherwise, including a null response
            // or missing list, since a null size never equals 1.
            val isSinglePage = response?.giftPageList?.giftPageList?.size == 1
            val tabLayout4 = observer.extra as TabLayout4
            if (isSinglePage) {
                ViewUtils5.setTabsVisibility(8, tabLayout4)
                return
            }
            ViewUtils5.setTabsVisibility(0, tabLayout4)
        }

        @JvmStatic
        fun onGiftResponseChanged(observer: AObserverS73S0400000_24, value: Any?) {
            val response = value as GiftResponse?
            val controller = observer.owner as GiftEntryController
            if (response == null) {
                val containerRoot: View? = controller.rootView
                if (containerRoot != null) {
                    val container = containerRoot.findViewById<View>(R.id.ij7) as LinearLayout?
                    if (container != null) {
                        ViewUtils5.setContainerVisibility(4, container)
                    }
                }
                val statusRoot: View? = controller.rootView
                if (statusRoot != null) {
                    val statusView = statusRoot.findViewById<View>(R.id.vee) as StatusView4?
                    if (statusView != null) {
                        ViewUtils5.setStatusVisibility(statusView, 0)
                        val status = StatusConfig()
                        StatusConfigs.configureRetry(status, statusView.context, AwS551S0100000_24(controller, 2505))
                        statusView.setStatus(status)
                    }
                }
                return
            }
            val statusRoot: View? = controller.rootView
            if (statusRoot != null) {
                val statusView = statusRoot.findViewById<View>(R.id.vee) as StatusView4?
                if (statusView != null) {
                    ViewUtils5.setStatusVisibility(statusView, 8)
                }
            }
            val containerRoot: View? = controller.rootView
            if (containerRoot != null) {
                val container = containerRoot.findViewById<View>(R.id.ij7) as LinearLayout?
                if (container != null) {
                    ViewUtils5.setContainerVisibility(0, container)
                }
            }
            val cpcPromptData: CPCPromptData? = response.cpcPromptData
            val promptRoot: View? = controller.rootView
            // promptView is looked up once and reused for the visibility changes and for the post
            // near the end, even when no prompt data exists.
            val promptView: TuxTextView? = if (promptRoot != null) promptRoot.findViewById<View>(R.id.video_gift_cpc_prompt) as TuxTextView? else null
            if (cpcPromptData != null) {
                val fallbackRoot: View? = controller.rootView
                val fallbackView: View? = if (fallbackRoot != null) fallbackRoot.findViewById<View>(R.id.il9) else null
                // Once cpcPromptShown is set, later responses skip the interval check and show the
                // prompt straight away.
                var showPrompt = true
                if (!controller.cpcPromptShown) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // A stored time of 0, the default when none was saved, always lets the prompt
                    // show. This method only reads the saved time and never writes it.
                    val lastPromptTime = Keva.getRepo("vg_cpc_prompt").getLong("last_cpc_prompt_time", 0L)
                    // Example: nextPromptInterval 60 gives 60000 ms; saved at 100000 and now
                    // 130000, the gap of 30000 is within it, so the prompt is hidden, the fallback
                    // view shown, and cpcPromptShown stays false so the next response checks
                    // again.
                    if (elapsedRealtime - lastPromptTime <= cpcPromptData.nextPromptInterval * 1000L && lastPromptTime != 0L) {
                        if (promptView != null) {
                            ViewUtils5.setTextVisibility(promptView, 8)
                        }
                        if (fallbackView != null) {
                            ViewUtils5.setViewVisibility(0, fallbackView)
                        }
                        showPrompt = false
                    } else {
                        controller.cpcPromptShown = true
                    }
                }
                if (showPrompt) {
                    val textRoot: View? = controller.rootView
                    val textView: TextView? = if (textRoot != null) textRoot.findViewById<View>(R.id.video_gift_cpc_prompt) as TextView? else null
                    // The text is the prompt, one space, then the link text.
                    val text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(cpcPromptData.promptText).append(' ')
                        .append(cpcPromptData.redirectLinkText))
                    val normalColor = ColorResolver2.resolve(controller.context, R.color.cs)
                    val pressedColor = ColorResolver2.resolve(controller.context, R.color.cs)
                    val span = LiveGiftFaqSpan(normalColor, pressedColor, controller)
                    // The span covers the first occurrence of the link text. Example: prompt "Need
                    // help?" with link "FAQ" yields "Need help? FAQ", start 11 and end 14; if the
                    // prompt itself contains the link text, the span lands on that earlier copy.
                    val start = text.indexOf(cpcPromptData.redirectLinkText)
                    val spannableStringBuilder = SpannableStringBuilder(text)
                    val end = cpcPromptData.redirectLinkText.length + start
                    // indexOf returns -1 when the link text is absent, which makes the range
                    // invalid and sends control to the catch.
                    try {
                        spannableStringBuilder.setSpan(span, start, end, 34)
                    } catch (e: Throwable) {
                        // An invalid range leaves the text without the link span.
                    }
                    if (textView != null) {
                        // Highlight colour, text and movement method are set only when the text
                        // view exists; the span and text are built either way.
                        textView.setHighlightColor(ColorResolver2.resolve(controller.context, R.color.dr))
                        textView.setText(spannableStringBuilder)
                        textView.setMovementMethod(LinkPressMovementMethod.getInstance())
                    }
                    if (promptView != null) {
                        ViewUtils5.setTextVisibility(promptView, 0)
                    }
                    if (fallbackView != null) {
                        ViewUtils5.setViewVisibility(8, fallbackView)
                    }
                }
            }
            if (promptView != null) {
                // This post runs for any non-null prompt view, whether or not a prompt was shown.
                HandlerHook.viewPost(promptView, ViewPostRunnable(promptView, 80))
            }
            // Pager visibility is decided from the view model's current giftResponseData value,
            // not from the value passed in, so a newer response already stored there decides it.
            val latestResponse = (observer.owner as GiftEntryController).viewModel.giftResponseData().value as GiftResponse?
            if (latestResponse != null) {
                val giftResult: GiftResult? = latestResponse.giftPageList
                if (giftResult != null) {
                    val giftPages = giftResult.giftPageList
                    if (giftPages != null && !giftPages.isEmpty()) {
                        // Tabs are only ever shown here, never hidden; hiding them for a single
                        // page happens in onGiftPagesChanged.
                        if (giftPages.size > 1) {
                            ViewUtils5.setTabsVisibility(0, observer.partner as TabLayout4)
                        }
                        val pagerView: View = observer.target as ScrollLockLayout
                        // The old visibility is read before the change so the animator gets both
                        // states; example: a gone pager animates from 8 to 0.
                        val visibility = pagerView.visibility
                        pagerView.visibility = 0
                        VisibilityAnimator.animate(visibility, 0, pagerView)
                        ViewUtils5.setVisibilityCompat(observer.extra as ProgressBarLayout, 8)
                        return
                    }
                }
            }
            // A missing response, a missing page list or an empty list hides the pager and brings
            // the progress bar back.
            val pagerView: View = observer.target as ScrollLockLayout
            val visibility = pagerView.visibility
            pagerView.visibility = 8
            VisibilityAnimator.animate(visibility, 8, pagerView)
            ViewUtils5.setVisibilityCompat(observer.extra as ProgressBarLayout, 0)
        }
    }
}
