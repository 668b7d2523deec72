/*
 * Helper functions that drive a post-mode detail screen hosted either by an activity or by a root
 * fragment. Each takes the host through PostModeDetailContract and branches on its concrete type
 * to reach a fragment manager, context, lifecycle owner or finish call. setupPageFragment and
 * buildArguments install the page fragment with arguments copied from the host. initDetailPage and
 * setupDetailData prepare view models, translation entries and registrations, and setupDetailData
 * finishes the host when params or the aweme are missing. The back handlers store an exit gesture
 * in the host's view model, and logPageEvent later reads that gesture when logging the page exit.
 */
package app.ui

import observers.ViewModelObserver
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.getChildFragmentManagerOf
import com.ss.android.ugc.aweme.isSceneViewDestroyed
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism
import com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailFragment
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailPageFragment
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragmentV2
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * Installs the page fragment into the host's container. A V2 root fragment acts as its own page
 * and returns at once. Otherwise the activity's support manager or the fragment's child manager is
 * used, and a null child manager aborts. An existing fragment tagged
 * POST_MODE_DETAIL_PAGE_FRAGMENT is reused instead of creating a second one; only a new fragment
 * gets arguments from buildArguments.
 */
fun setupPageFragment(host: PostModeDetailContract) {
    val fragmentManager = when {
        host is PostModeDetailRootFragmentV2 -> {
            host.pageFragment = host as PostModeDetailPage
            return
        }
        host is PostModeDetailActivity -> (host as HostActivity).supportFragmentManager
        host is PostModeDetailRootFragment -> (host as Fragment).getChildFragmentManagerOf() ?: return
        else -> return
    }

    val existing = fragmentManager.findFragmentByTag("POST_MODE_DETAIL_PAGE_FRAGMENT")
    val existingPage = existing as? PostModeDetailPageFragment
        ?: buildArguments(host).let { PostModeDetailPageFragment().apply { arguments = it } }

    // The transaction below takes its fragment from host.adapterHelper, not from existingPage;
    // when adapterHelper is null or of another type, nothing is committed.
    host.bindFragment(existingPage)

    // Activity hosts and root fragment hosts place the page in different container ids.
    val containerId = if (host is PostModeDetailActivity) {
        R.id.qwc
    } else {
        R.id.qwj
    }

    (host.adapterHelper as? PostModeDetailPageFragment)?.let { fragment ->
        val ft = fragmentManager.beginTransaction()
        // Replacing under the same tag lets the lookup above find this fragment on a later call.
        ft.replace(containerId, fragment as Fragment, "POST_MODE_DETAIL_PAGE_FRAGMENT")
        ft.commit()
    }
}

/**
 * Records which system back input closed the page. It acts only when searchTrackChainEnabled is
 * on, and only for key-down back events that carry FLAG_FROM_SYSTEM; key-up events and events
 * without that flag are ignored.
 */
fun handleBackKey(host: PostModeDetailContract, event: KeyEvent) {
    if (!(searchTrackChainEnabled)) return
    if (event.action != KeyEvent.ACTION_DOWN) return
    if (event.keyCode != KeyEvent.KEYCODE_BACK) return

    // Tells the virtual back button apart from the back gesture
    val isVirtualHardKey = (event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0
    val isFromSystem = (event.flags and KeyEvent.FLAG_FROM_SYSTEM) != 0
    if (!isFromSystem) return
    // For example, flags holding both FLAG_FROM_SYSTEM and FLAG_VIRTUAL_HARD_KEY give
    // BACKPRESS_VIRTUAL_ICON, while FLAG_FROM_SYSTEM alone gives BACKPRESS_VIRTUAL_GESTURE.
    if (isVirtualHardKey) {
        host.viewModel.pageState = ExitGesture.BACKPRESS_VIRTUAL_ICON
    } else {
        host.viewModel.pageState = ExitGesture.BACKPRESS_VIRTUAL_GESTURE
    }
}

/**
 * Builds the page fragment's arguments from the host's own data: an activity's intent extras or a
 * root fragment's arguments, with an empty Bundle as the fallback and for any other host.
 */
fun buildArguments(host: PostModeDetailContract): Bundle {
    val args = when (host) {
        is PostModeDetailActivity -> {
            // Any exception while reading the extras yields an empty Bundle instead of
            // propagating.
            val intent = (host as BaseActivity).intent
            (try {
                intent.extras
            } catch (e: Exception) {
                null
            }) ?: Bundle()
        }
        is PostModeDetailRootFragment -> (host as Fragment).arguments ?: Bundle()
        else -> Bundle()
    }

    val eventType = host.detailParams?.eventType
    // is_float_opt is written on every call, so it follows the current detailParams event type,
    // which may be null.
    args.putBoolean("is_float_opt", FloatFeatureFlags.isFloatEnabledFor(eventType))
    return args
}

/**
 * Handles a request to open the author's personal page; null params or a null aweme do nothing.
 * When checkEnterParams refuses entry, the host is logged and finished, first passing result 11010
 * unless it is already destroyed. When entry is allowed, the pager moves to index 1.
 */
fun navigateToPersonalDetail(
    host: PostModeDetailContract,
    aweme: Aweme?,
    params: PostModeDetailParams?,
    eventType: String?,
) {
    if (params == null) return
    val currentAweme = aweme ?: return

    val enterParams = host.checkEnterParams(
        params.previousPage,
        params.tabName,
        currentAweme.author?.uid,
        params,
    )

    // On refused entry, an activity that is destroyed or a root fragment whose scene view is
    // destroyed is finished without setting a result.
    if (!enterParams) {
        val shouldFinish = (host is PostModeDetailActivity && host.isDestroyed) ||
                (host is PostModeDetailRootFragment && (host as HostFragment).isSceneViewDestroyed)
        if (shouldFinish) {
            BitmapDebugLogger.logPersonalDetail(
                eventName = "enter_personal_detail",
                aweme = currentAweme,
                params = params,
                previousPagePosition = null,
                previousAid = null,
                eventType = eventType,
                elapsedMs = host.sharedViewModel.currentPosition,
            )
            host.finishHost()
            return
        }

        // A live host passes result code 11010 back before finishing: activities through
        // setResult, fragments through finishWithResult with no data.
        if (host is PostModeDetailActivity) {
            (host as Activity).setResult(11010)
        } else if (host is PostModeDetailRootFragment) {
            (host as HostFragment).finishWithResult(11010, null)
        }

        BitmapDebugLogger.logPersonalDetail(
            eventName = "enter_personal_detail",
            aweme = currentAweme,
            params = params,
            previousPagePosition = null,
            previousAid = null,
            eventType = eventType,
            elapsedMs = host.sharedViewModel.currentPosition,
        )

        host.finishHost()
        return
    }

    // The isNavigating flag means notifyNavigation fires only on the first call while the flag
    // stays true.
    host.pageHelper?.let { helper ->
        if (!helper.isNavigating) {
            helper.isNavigating = true
            helper.notifyNavigation()
        }
    }

    host.adapterHelper?.let { adapter ->
        val viewPager = adapter.viewPager
        val pageAdapter = viewPager?.adapter
        // The pager moves only when the adapter has at least two pages and is not already on index
        // 1. For example, count 2 with currentItem 0 moves to 1, while count 1 does nothing.
        if (pageAdapter != null && pageAdapter.count > 1 && adapter.viewPager?.currentItem != 1) {
            // The page event is dispatched before setCurrentItem, so it precedes the page change.
            if (PageEventSettings.isEnabled) {
                adapter.dispatchPageEvent(eventType)
            }

            adapter.viewPager?.setCurrentItem(1)
            BitmapDebugLogger.logPersonalDetail(
                eventName = "enter_personal_detail",
                aweme = currentAweme,
                params = params,
                previousPagePosition = null,
                previousAid = null,
                eventType = eventType,
                elapsedMs = host.sharedViewModel.currentPosition,
            )
        }
    }
}

/**
 * Subscribes ViewModelObserver instances, each built with the host and a distinct numeric id, to
 * the comment-showing and error-message LiveData. They are bound to the host's lifecycle, so
 * LiveData drops them when the host is destroyed. The compliance state is observed only when
 * checkCompliance(false) passes; hosts of any other type subscribe to nothing.
 */
fun observeViewModel(host: PostModeDetailContract) {
    val lifecycleOwner = when (host) {
        is PostModeDetailActivity -> host as LifecycleOwner
        is PostModeDetailRootFragment -> host as LifecycleOwner
        else -> return
    }

    val viewModel = host.viewModel
    viewModel.isCommentShowingData.observe(
        lifecycleOwner,
        ViewModelObserver(host, 32),
    )
    viewModel.errorMessageData.observe(
        lifecycleOwner,
        ViewModelObserver(host, 33),
    )

    if (ComplianceServiceProvider.getComplianceBusinessService().checkCompliance(false)) {
        ComplianceServiceProvider.getComplianceBusinessService()
            .getStateLiveData()
            .observe(lifecycleOwner, ViewModelObserver(host, 34))
    }
}

/**
 * Acts only when the adapter helper is missing or not ready; with a ready adapter the call does
 * nothing. Pages entered with the swipe animation get BACK_USE_SWIPE_ANIM, and all others get
 * plain BACK.
 */
fun dispatchBack(host: PostModeDetailContract) {
    val adapterReady = host.adapterHelper?.isReady() == true
    if (!adapterReady) {
        val params = host.detailParams
        if (params != null && params.useSwipeEnterAnim) {
            host.viewModel.updatePageState(ExitGesture.BACK_USE_SWIPE_ANIM)
            return
        }
        host.viewModel.updatePageState(ExitGesture.BACK)
    }
}

/**
 * Runs the first setup steps in a fixed order: create a translation entry, attach the context,
 * call onPostModeHide, copy the ingress data, call onPostModeLoad, mark graphic-detail entry when
 * the ad filter is on, then register the page with BtmTokenHelper. A root fragment without a scene
 * context stops before any of this.
 */
fun initDetailPage(host: PostModeDetailContract) {
    val context = when (host) {
        is PostModeDetailActivity -> host as Context
        is PostModeDetailRootFragment -> (host as SAFTikTokFragment).Aa()?.sceneContext ?: return
        else -> return
    }

    // Activities use createTranslationViewForFragment and fragments use buildTranslationEntry.
    // Either result is stored as the strong target only when translation is enabled and weakTarget
    // is null, so an existing target is kept.
    if (host is PostModeDetailActivity) {
        val sharedViewModel = host.sharedViewModel
        val activity = host as HostActivity
        if (PhotoModeTranslationHolder.isEnabled() &&
            sharedViewModel.weakTarget == null
        ) {
            sharedViewModel.strongTarget = TranslationServiceProxy
                .createTranslationViewForFragment(activity, sharedViewModel.videoItemParams)
        }
    } else if (host is PostModeDetailRootFragment) {
        val sharedViewModel = host.sharedViewModel
        val fragment = host as Fragment
        if (PhotoModeTranslationHolder.isEnabled() &&
            sharedViewModel.weakTarget == null
        ) {
            sharedViewModel.strongTarget = TranslationServiceProxy
                .buildTranslationEntry(fragment, sharedViewModel.videoItemParams)
        }
    }

    host.attachContext(context)
    host.onPostModeHide()

    val timeLogger = host.timeLoggerViewModel
    // The ingress data is already in the time logger when onPostModeLoad runs.
    timeLogger.photoModeIngressData = host.sharedViewModel.detailParams?.photoModeIngressEtData
    host.onPostModeLoad()

    val sharedViewModel = host.sharedViewModel
    if (AdFilter.isFilterEnabled) {
        sharedViewModel.graphicDetailEntered = true
        sharedViewModel.videoItemParams?.setIsEnterGraphicDetail(
            if (AdFilter.isFilterEnabled) 1 else 0,
        )
    }

    when (host) {
        is PostModeDetailActivity -> {
            // buildArguments is called again here only to read source_btm_token; it also rewrites
            // is_float_opt in the bundle it returns.
            BtmTokenHelper.registerActivityPage(
                host as Activity,
                "a2270.b1432",
                buildArguments(host).getString("source_btm_token"),
            )
        }
        is PostModeDetailRootFragment -> {
            BtmTokenHelper.registerFragmentPage(
                host as Fragment,
                "a2270.b1432",
                buildArguments(host).getString("source_btm_token"),
            )
        }
    }
}

/**
 * Copies detailParams from the shared view model, creates the long-press panel, launches the
 * page-init block, sets the loading flag and registers the comment context source. Last, it
 * finishes the host when params or the aweme are missing.
 */
fun setupDetailData(host: PostModeDetailContract) {
    val context = when (host) {
        is PostModeDetailActivity -> host as Context
        is PostModeDetailRootFragment -> (host as SAFTikTokFragment).Aa()?.sceneContext ?: return
        else -> return
    }

    host.detailParams = host.sharedViewModel.detailParams

    val viewModel = host.viewModel
    val params = host.detailParams
    if (params != null) {
        viewModel.longPressPanel = PostModeLongPressPanel(context, params)
        // The panel and the init coroutine exist only when params are present. The coroutine runs
        // on the main dispatcher in viewModelScope, so clearing the view model cancels it.
        CoroutineLauncher5.launch(
            viewModel.viewModelScope,
            CoroutineDispatchers.mainDispatcher,
            null,
            PostModePageInitSuspend(viewModel, null),
            2,
        )
    }

    // Loading is shown only when the host reports loading and the lazy flag holds true.
    host.viewModel.showLoading = host.isLoading() && (FlagHolder2222.lazyValue.value as Boolean)

    // The comment context source is registered under source_default_key in the activity or
    // fragment ability scope; a null scope skips registration.
    when (host) {
        is PostModeDetailActivity -> AbilityScope.ofActivity(host as HostActivity, null)?.let { scope ->
            SourceRegistry.register(
                scope,
                host.commentContextSource,
                CommentContextSource::class.java,
                "source_default_key",
            )
        }

        is PostModeDetailRootFragment -> AbilityScope.ofFragment(host as Fragment, null)?.let { scope ->
            SourceRegistry.register(
                scope,
                host.commentContextSource,
                CommentContextSource::class.java,
                "source_default_key",
            )
        }
    }

    // This check runs after the steps above, so a host missing params or an aweme is already
    // partly set up when it is tracked, reported and finished. is_single_activity is 1 for a root
    // fragment host and 0 otherwise.
    if (host.detailParams == null || host.sharedViewModel.aweme == null) {
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", host.enterFrom)
        builder.putInt(if (host is PostModeDetailRootFragment) 1 else 0, "is_single_activity")
        EventTracker.trackEventAll("photo_mode_full_page_recycle", builder.params)
        ErrorReporter5.report(Exception("Full page was launched without params"))
        host.finishHost()
    }
}

/**
 * Reports a search-card view only when the pager's page fragment is a PostModeDetailFragment whose
 * params give SEARCH_TAB_CARD_GENERAL and whose model has an aweme. The current photo index comes
 * from the detail view model state, cast to PhotoState.
 */
fun trackSearchCardEntrance(host: PostModeDetailContract) {
    val adapter = host.adapterHelper?.viewPager?.adapter
    var entranceMechanism: PostModeEntranceMechanism? = null

    val fragment = (adapter as? HomePageAdapter)?.findPageFragment("PostModeDetailFragment")
    if (fragment is PostModeDetailFragment) {
        val postModel = fragment.postModel
        val detailParams = postModel?.detailParams
        if (detailParams != null) {
            entranceMechanism = detailParams.postModeEntranceMechanism
        }

        if (entranceMechanism == PostModeEntranceMechanism.SEARCH_TAB_CARD_GENERAL &&
            postModel != null
        ) {
            val aweme = postModel.aweme
            if (aweme != null) {
                SearchServiceDelegate.trackSearchCard(
                    aweme,
                    fragment.playerManager,
                    (fragment.detailViewModel.state as PhotoState).currentPhotoIndex,
                )
            }
        }
    }
}

/**
 * Gathers the exit gesture stored by the back handlers, the aweme, whether this is a photo-mode
 * entrance, the view model durations and three explore fields. It passes them to logPageExit and
 * then emits dismissEvent. Missing params put the text null into the explore fields, because
 * toString on a null receiver returns it.
 */
fun logPageEvent(host: PostModeDetailContract) {
    val exitGesture = host.viewModel.exitGestureData.value as ExitGesture?
    val timeLoggerViewModel = host.timeLoggerViewModel
    val aweme = host.sharedViewModel.aweme
    val isPhotoEntrance = PostModeParamsChecker.isPhotoModeEntrance(host.detailParams)
    val durations = HashMap<String, String>()
    durations.putAll(MapConversions.toMap(host.viewModel.collectDurations()))
    durations.put(
        "explore_topic_id",
        host.detailParams?.exploreTabId.toString(),
    )
    durations.put(
        "explore_topic",
        host.detailParams?.exploreTabName.toString(),
    )
    durations.put(
        "from_explore_page",
        host.detailParams?.fromExplorePage.toString(),
    )
    // The exit is logged before dismissEvent is emitted.
    timeLoggerViewModel.logPageExit(aweme, exitGesture, isPhotoEntrance, durations)
    host.viewModel.dismissEvent.value = Unit
}

/**
 * Reports performance only for a photo aweme opened from homepage_explore with translation
 * enabled, and only when the service has detected its language or is showing its translation. Any
 * failed check returns silently. The context is passed through a WeakReference.
 */
fun reportExplorePerf(host: PostModeDetailContract, context: Context) {
    val aweme = host.sharedViewModel.aweme
    if (aweme == null || !PhotoCheck.isPhotoAweme(aweme) ||
        !PhotoModeTranslationHolder.isEnabled()
    ) {
        return
    }

    val eventType = host.sharedViewModel.videoItemParams?.mEventType
    if (eventType != "homepage_explore") return

    val service = TranslationServiceProxy
    if (!service.isAwemeLanguageDetected(host.sharedViewModel.aweme) &&
        !service.isAwemeTranslationVisible(host.sharedViewModel.aweme)
    ) {
        return
    }

    ServiceLocator28.perfService.reportPerf(
        WeakReference(context),
        host.sharedViewModel.videoItemParams?.aweme,
        host.sharedViewModel.videoItemParams?.mEventType ?: "",
        true,
    )
}

/**
 * Finishes the host if it is an activity or a root fragment; hosts of any other type are left
 * running.
 */
fun PostModeDetailContract.finishHost() {
    when (this) {
        is PostModeDetailActivity -> finish()
        is PostModeDetailRootFragment -> (this as SAFTikTokFragment).finish()
    }
}

/**
 * Paints the themed color into one of two containers chosen by _adjustBgvFlag: any non-zero value
 * picks h2t, and zero picks qwj. A missing content view, context, color or container leaves the
 * background unchanged.
 */
fun applyBackground(host: PostModeDetailContract) {
    val root = host.contentView ?: return
    val container = if ((_adjustBgvFlag.value as Number).toInt() != 0) {
        root.findViewById<View>(R.id.h2t)
    } else {
        root.findViewById<View>(R.id.qwj)
    }

    root.context?.let { context ->
        ThemeAttrResolver2.resolveColor(R.attr.bw, context)?.let { color ->
            container?.setBackgroundColor(color)
        }
    }
}

/**
 * Adds an overlay for the pager's PostModeDetailFragment to the container and returns that
 * fragment's holder. fragment.config picks PhotoModeDetailView or PostModeOverlayLite; both are
 * built from the same arguments and stored in postModeHolder. An adapter that is not a
 * HomePageAdapter returns null, and a page that is not a PostModeDetailFragment finishes the host
 * and returns null.
 */
fun addPostModeOverlay(
    host: PostModeDetailContract,
    context: Context,
    container: FrameLayout,
    onShare: () -> Unit,
): PostModeHolder? {
    val adapter = host.adapterHelper?.viewPager?.adapter
    val result = if (adapter is HomePageAdapter) {
        val fragment = adapter.findPageFragment("PostModeDetailFragment")
        if (fragment is PostModeDetailFragment) {
            val model = fragment.postModel
            if (model != null) {
                val holder = if (fragment.config) {
                    val view = PhotoModeDetailView(
                        context,
                        fragment.detailViewModel.detailConfig,
                        fragment.sceneFragment,
                        model,
                        onShare,
                        fragment.isSafEnabled,
                    )
                    container.addView(view)
                    view
                } else {
                    val view = PostModeOverlayLite(
                        context,
                        fragment.detailViewModel.detailConfig,
                        fragment.sceneFragment,
                        model,
                        onShare,
                        fragment.isSafEnabled,
                    )
                    container.addView(view)
                    view
                }
                fragment.postModeHolder = holder
            } else {
                // With a null model nothing is added, but the fragment's earlier holder, which may
                // be null, is still returned below.
                ErrorReporter5.reportError(4, "PostModeCrash", "postmodemodel  is null")
            }
            fragment.postModeHolder
        } else {
            host.finishHost()
            null
        }
    } else {
        null
    }

    // These checks run after the overlay step and only report errors; they never change the
    // returned value.
    if (host.adapterHelper == null) {
        ErrorReporter5.reportError(4, "PostModeCrash", "postmodedetailpagefragment is null")
    }

    val pageAdapter = host.adapterHelper?.viewPager?.adapter
    if (pageAdapter !is HomePageAdapter) {
        ErrorReporter5.reportError(4, "PostModeCrash", "viewpager adapter is null")
    }

    return result
}

/**
 * Decides whether the personal page may be entered. A previousPage argument of others_homepage or
 * a params.previousPage of personal_homepage triggers the checks. Entry is refused unless the tab
 * is repost_history or like, and also refused when the author is the current user. For example,
 * others_homepage with tab like and another author gives true, while any other tab gives false.
 * All other previous pages give true.
 */
fun checkPersonalPageEntry(
    previousPage: String?,
    tabName: String?,
    authorUid: String?,
    params: PostModeDetailParams?,
): Boolean {
    if (previousPage == "others_homepage" || params?.previousPage == "personal_homepage") {
        if (tabName != "repost_history" && tabName != "like") {
            return false
        }

        val userService = pluggableSpi(IUserService::class.java)
        // A null user service makes the right side null, so a null authorUid then matches it and
        // entry is refused.
        if (authorUid == userService?.currentUserID) {
            return false
        }
    }
    return true
}
