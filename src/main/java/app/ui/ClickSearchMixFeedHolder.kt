/*
 * Drives the click-search card for videos in the mixed feed, backed by a ViewStub that is inflated
 * on first need. Construction subscribes to the view model, so each state change re-renders the
 * view and flow listener, and to the aweme stream for status reporting. trySendClickSearch is the
 * entry point: it filters out missing, blacklisted and ad videos, then shows the card. It then
 * picks an intent and calls search with either e-commerce parameters or a mix/video extra. The
 * inflated ClickSearchLayout is cached in clickSearchView and reused on later calls.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.lifecycle.Observer

import app.ui.click3.TrackingClickListener

import clickwrap.ClickListenerWrapper

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import com.ss.android.ugc.tiktok.lite.R

class ClickSearchMixFeedHolder(
    viewModel: ClickSearchViewModel,
    @JvmField val awemeProvider: ClickSearchItem,
    @JvmField val viewStub: ViewStub
) : ClickSearchCardController(ClickSearchCardType.VIDEO_IN_MIX_FEED, viewModel) {

    @JvmField
    val viewModel = viewModel
    @JvmField
    var clickSearchView: ClickSearchLayout? = null
    /**
     * Read only during inflation, so later assignments do not reach an already inflated layout.
     */
    @JvmField
    var alwaysShowingViews: List<View>? = null

    @JvmField
    var itemMobParam: ItemMobParam? = null

    init {
        viewModel.addObserver(Observer {
            renderView()
            renderFlowListener()
        })
        val awemeObserver = Observer<Aweme?> {
            handleAweme(it)
        }
        // The aweme observer is attached only if the fragment reference is alive at construction
        // time.
        viewModel.fragmentRef?.get()?.let { fragment ->
            LiveDataObserveHelper.observe(viewModel.getAwemeLiveData(), fragment, awemeObserver)
        }
    }

    /**
     * When the helper is enabled, it reports begin and then a fail status whose message depends on
     * whether the anchor service hides the video's anchor; the video id is null for a null aweme.
     */
    override fun handleAweme(aweme: Aweme?) {
        val helper = SearchServiceLocator.get()
        if (helper.isEnabled()) {
            helper.reportStatus("begin", null, null)
            val anchorService = ServiceManager.get()
                .getService(IECommerceAnchorService::class.java)
            if (anchorService.isAnchorHidden(aweme)) {
                SearchServiceLocator.get().reportStatus(
                    "fail",
                    EcClickRecommendErrorCode.AWEME_HAS_ANCHOR.message,
                    aweme?.aid
                )
            } else {
                SearchServiceLocator.get().reportStatus(
                    "fail",
                    EcClickRecommendErrorCode.WATCH_DURATION_LESS_THAN_THRESHOLD.message,
                    aweme?.aid
                )
            }
        }
    }

    override fun getViewModel(): ClickSearchViewModel = viewModel

    fun inflateSearchView(): ClickSearchLayout? {
        // A ViewStub loses its parent once inflated or removed, so this check plus the cached view
        // limits inflation to once.
        if (clickSearchView == null && viewStub.parent != null) {
            viewStub.layoutResource = R.layout.f02
            // The preload path inflates the layout itself and inserts it at the stub's index with
            // the stub's layout params, so position and size match ViewStub.inflate. It yields
            // null when the parent is not a ViewGroup.
            val inflatedView = if (SearchPreloadConfigHolder.layoutConfig.value.enableViewStubPreload) {
                (viewStub.parent as? ViewGroup)?.let { container ->
                    val index = container.indexOfChild(viewStub)
                    val inflatedView = SearchViewInflater.inflate(
                        container.context,
                        R.layout.f02,
                        container,
                        false
                    )
                    CommonUtils.removeViewFromParent(viewStub, container)
                    val layoutParams = viewStub.layoutParams
                    if (layoutParams != null) {
                        container.addView(inflatedView, index, layoutParams)
                    } else {
                        container.addView(inflatedView, index)
                    }
                    inflatedView
                }
            } else {
                viewStub.inflate()
            }
            if (inflatedView is ClickSearchLayout) {
                clickSearchView = inflatedView
                inflatedView.apply {
                    // The old visibility is read first so the animator receives both the before
                    // and after states.
                    val before = visibility
                    visibility = View.INVISIBLE
                    VisibilityAnimator.fadeInOrOut(before, visibility, this)
                    setAlwaysShowingViews(this@ClickSearchMixFeedHolder.alwaysShowingViews)
                    setOnCloseClickListener {
                        viewModel.hideSearchIcon(awemeProvider.getPosition())
                        trackClickSearch(
                            ClickSearchEventName.COLLECT,
                            ClickSearchActionType.CLOSE,
                            getEventType(getCurrent(), awemeProvider.getAweme())
                        )
                    }
                    // A tap advances with next(), is optionally wrapped in ClickListenerWrapper,
                    // and is always wrapped in TrackingClickListener.
                    var listener = View.OnClickListener { next() }
                    if (ClickWrapperSwitch.enabled) listener = ClickListenerWrapper(listener)
                    val trackingListener = TrackingClickListener(listener)
                    if (ClickAgentSettings.mode.isOffline()) {
                        ClickListenerAgent.injectViewListener(this)
                    }
                    setOnClickListener(trackingListener)
                    if (TouchListenerManager.isEnabled()) {
                        // Records the touch coordinates and returns false so the touch still
                        // reaches the click listener.
                        clickSearchView?.setOnTouchListener { _, motionEvent ->
                            TouchDispatcher.isTouched = true
                            TouchDispatcher.touchX = motionEvent.x
                            TouchDispatcher.touchY = motionEvent.y
                            false
                        }
                    }
                }
            }
        }
        return clickSearchView
    }

    fun trySendClickSearch(eventType: String, currMode: AutoPlayModePredict) {
        val aweme = awemeProvider.getAweme() ?: return
        // The cast assumes the settings value is ClickSearchSettings; any other type throws
        // ClassCastException.
        val blackList = (SearchSettingsProvider.getInstance().getSettingsData().getValue() as ClickSearchSettings).blackListAuthors
        // Skips the search only when a list id is set, playback is active and neither paused nor
        // stopped, and the author's key is on the list.
        if (blackList != null && blackList.listId.length != 0) {
            if (ClickSearchPlayState.playIndex != -1 && !ClickSearchPlayState.isPaused
                && !ClickSearchPlayState.isStopped && !blackList.authorIds.isEmpty()
            ) {
                val authorKey = AwemeAuthorHelper.getAuthorKey(aweme)
                if (authorKey != null && blackList.authorIds.contains(authorKey) && ClickSearchPlayState.isPlaying
                    && !ClickSearchPlayState.isPaused && !ClickSearchPlayState.isStopped
                ) {
                    return
                }
            }
        }
        if (aweme.isAd == true) {
            SearchServiceLocator.get().track(
                ClickSearchCardType.VIDEO_IN_MIX_FEED,
                aweme.aid,
                "fail",
                "aweme is ad",
                true
            )
            return
        }
        val clickSearchParam = awemeProvider.getSearchParam() ?: return
        // A null search param or a false canSearch returns silently, without tracking.
        if (!ClickSearchViewModel.canSearch(ClickSearchCardType.VIDEO_IN_MIX_FEED)) return
        inflateSearchView()?.show()
        viewModel.setPosition(awemeProvider.getPosition())
        // AUTO_PLAY forces GENERAL, so e-commerce parameters are built only when resolveIntent
        // picks ECOM in other modes.
        val intent = if (currMode == AutoPlayModePredict.AUTO_PLAY) ClickSearchIntent.GENERAL else resolveIntent(ClickSearchCardType.VIDEO_IN_MIX_FEED, aweme)
        if (intent == ClickSearchIntent.ECOM) {
            val anchorService = ServiceManager.get()
                .getService(IECommerceAnchorService::class.java)
            val relatedProduct = anchorService.getRelatedProduct(aweme.aid, aweme.getAuthorUid())
            // The timestamp is in seconds, so 12,345,678 ms becomes 12,345. Each product id passes
            // through toLong then toString, and with no related product the entry is an empty
            // string rather than a list.
            val ecCommerceParams = mutableMapOf(
                "video_id" to aweme.aid,
                "author_id" to (aweme.author?.uid ?: ""),
                "timestamp" to (System.currentTimeMillis() / 1000).toInt(),
                "is_src" to true,
                "product_id_list" to (relatedProduct?.productIdList?.map { it.toLong().toString() } ?: "")
            )
            search(clickSearchParam.getKeyword(), aweme.aid, awemeProvider.getPosition(), ecCommerceParams, intent, null)
        } else {
            // The general path sends no extra params but tags the request with a mix/video extra
            // carrying the play mode value.
            search(clickSearchParam.getKeyword(), aweme.aid, awemeProvider.getPosition(), null, intent, ClickSearchExtra("mix", "video", currMode.value))
        }
    }
}
