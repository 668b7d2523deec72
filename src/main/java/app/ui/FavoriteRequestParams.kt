/*
 * Holds the state of one add-to-favorites flow for a single item id and shows the toasts and
 * dialogs around it. The constructor subscribes the object to EventBus and, when the state agent
 * is enabled, to the collection-state notifier. unregister undoes both and detaches any
 * activity-lifecycle callbacks a toast registered. addToCollection builds the manage request and
 * either runs its follow-up at once or parks it in pendingAction. A later collect confirmation,
 * arriving by EventBus event or by notifier callback, runs the parked action and records
 * collectedId. showToast and showAnchoredToast build the favorite toast, load cached collections
 * on an IO thread for its click handling, and register lifecycle callbacks.
 */
package app.ui

import Y.CallbackDispatcher2
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.favorites.business.aweme.ability.IAwemeCollectionStateNotifier
import com.ss.android.ugc.aweme.favorites.business.collection.ChooseCollectionSheetFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.state.ability.IStateNotifier
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.AwS406S0200000_12
import kotlin.jvm.internal.AwS538S0100000_11
import org.greenrobot.eventbus.EventBus

/**
 * awemeId names the one item this flow acts on; enterFrom picks toast placement and tracking
 * values, while isPublic, isCollaborative and isGroupMode pick request and toast branches.
 */
class FavoriteRequestParams(
    val awemeId: String?,
    val isPublic: Boolean = false,
    val isCollaborative: Boolean = false,
    val isGroupMode: Boolean = false,
    val enterFrom: String,
    val suppressTip: Boolean = false
) : FavoriteStateListener {

    /**
     * Follow-up parked by addToCollection until the item is confirmed collected; the confirmation
     * handlers run it and then null it.
     */
    var pendingAction: AwS406S0200000_12? = null
    /**
     * Set to awemeId when a confirmation for this item arrives; addToCollection compares against
     * it to decide whether its follow-up can run immediately.
     */
    var collectedId: String? = null

    /**
     * Built on first log call; every log line in this class goes through this one tagged logger.
     */
    val loggerLazy = lazy { Logger23.getLogger("FeedAddToFavoritesPopToast") }
    val logger: Logger23 by loggerLazy

    /**
     * Holds the callbacks from the most recent toast; unregister detaches only the one referenced
     * here.
     */
    var toastCallbacks: ToastLifecycleCallbacks? = null
    /**
     * Set only by a matching rollback event with action true.
     */
    var rollbackAwemeId: String? = null

    /**
     * Kept as a field so CollectionStateSubscriber2 can pass this same instance to
     * removeSubscriber.
     */
    val stateSubscriber = CollectionStateSubscriber2(this)

    /**
     * Subscriptions start in the constructor, so each instance needs a later unregister call for
     * EventBus and the notifier to drop their references to it.
     */
    init {
        if (FavoriteStateAgentHolder.isEnabled()) {
            (ServiceManager.get().getService(IAwemeCollectionStateNotifier::class.java) as IStateNotifier<Boolean>)
                .addSubscriber(this)
        }
        EventBus.getDefault().register(this)
    }

    fun unregister() {
        // The isRegistered guard covers the case where onCollectAwemeEvent already unregistered
        // this object.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Uses the same condition as init to decide whether a notifier subscription exists to
        // remove.
        if (FavoriteStateAgentHolder.isEnabled()) {
            (ServiceManager.get().getService(IAwemeCollectionStateNotifier::class.java) as IStateNotifier<Boolean>)
                .removeSubscriber(this)
        }
        // Nulling the field makes a second unregister call skip the lifecycle step.
        toastCallbacks?.let {
            ApplicationProvider.getApplication().unregisterActivityLifecycleCallbacks(it)
            toastCallbacks = null
        }
    }

    @Subscribe
    fun onCollectActionRollbackDisableEvent(event: CollectActionRollbackEvent) {
        logger.log("FeedAddToFavoritesPopToast CollectActionRollbackDisableEvent: id: ${event.id}, action: ${event.action}")
        // For example, an event for this item with action false is logged and otherwise ignored.
        if (event.action && awemeId == event.id) {
            rollbackAwemeId = awemeId
        }
    }

    @Subscribe
    fun onCollectAwemeEvent(event: CollectAwemeEvent) {
        // Only state 1 is handled; any other state leaves pendingAction and the EventBus
        // registration in place.
        if (event.state == 1) {
            val awemeId = event.awemeId
            if (awemeId == this.awemeId) {
                pendingAction?.invoke()
                collectedId = awemeId
            }
            // Any state-1 event drops pendingAction, even one for another item, and this object
            // then stops receiving EventBus events.
            pendingAction = null
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    @Subscribe
    fun onMutationCollectAwemeEvent(event: MutationCollectAwemeEvent) {
        val id = event.awemeId
        // The action is detached before it runs, so a confirmation fired during invoke finds
        // nothing to repeat; events for other items leave it parked.
        if (id == awemeId) {
            val action = pendingAction
            if (action != null) {
                pendingAction = null
                action.invoke()
            }
            collectedId = id
        }
    }

    override fun onStateChanged(id: String?, success: Boolean, action: FavoriteAction) {
        // Same rule as CollectionStateSubscriber2: the action runs only for this item, yet any
        // successful MUTATION clears it and ends the subscription.
        if (action === FavoriteAction.MUTATION && success) {
            if (id == awemeId) {
                pendingAction?.invoke()
                collectedId = id
            }
            pendingAction = null
            (ServiceManager.get().getService(IAwemeCollectionStateNotifier::class.java) as IStateNotifier<Boolean>)
                .removeSubscriber(this)
        }
    }

    override fun onValueChanged(id: String?, value: Any?, action: FavoriteAction) {
        // A null or non-Boolean value makes this cast throw.
        onStateChanged(id, value as Boolean, action)
    }

    companion object {
        @JvmStatic
        fun showCreateCollectionInputDialog(
            requestParams: FavoriteRequestParams,
            activity: HostActivity,
            function1: AwS538S0100000_11? = null,
            isBanner: Boolean = true
        ) {
            requestParams.logger.log("FeedAddToFavoritesPopToast showCreateCollectionInputDialog")
            // isBanner picks the enter method and the presence of function1 picks the click
            // source; isBanner false with a function1 gives click_co_collection_intro and
            // click_bubble.
            val clickMethod = if (isBanner) "click_feed_banner" else "click_co_collection_intro"
            val clickSource = if (function1 != null) "click_bubble" else "click_fav_button"
            val createEvent = CreateCollectionTracker()
            createEvent.enterFrom = requestParams.enterFrom
            createEvent.enterMethod = clickMethod
            createEvent.clickSource = clickSource
            // The tracking event is sent before the dialog is shown, whether or not the user goes
            // on to create a collection.
            createEvent.buildAsync()
            val supportFragmentManager = activity.supportFragmentManager
            val resString = activity.getString(
                if (CollaborativeCollectionFlags.isCollaborativeEnabled()) R.string.sbs else R.string.iuz
            )
            val string = activity.getString(R.string.rg2)
            val inputAwemeId = requestParams.awemeId
            val enterFrom = requestParams.enterFrom
            val callback = CreateCollectionCallback(requestParams, function1, clickMethod, activity)
            // Cover lookup is best effort: a missing service, item, video, cover or url list
            // leaves coverInfo null, and only a String first entry is used.
            val iAwemeService = pluggableSpi(IAwemeService::class.java) as? IAwemeService
            var coverInfo: String? = null
            if (iAwemeService != null) {
                val aweme = iAwemeService.getAwemeById(requestParams.awemeId)
                if (aweme != null) {
                    val urlList = aweme.getVideo()?.getCover()?.getUrlList()
                    if (urlList != null) {
                        coverInfo = urlList.getOrNull(0) as? String
                    }
                }
            }
            val isCreating = requestParams.isPublic
            CreateCollectionDialog.show(supportFragmentManager, resString, null, string, inputAwemeId, isCreating, callback, coverInfo, enterFrom, clickMethod, null)
        }
    }

    fun addToCollection(
        activity: HostActivity,
        isSecondaryAddToToast: Boolean,
        collectionInfo: CollectionDetail,
        recommendAwemes: List<String>?,
        draftToastInAdd: Boolean,
        secondTitle: String?
    ) {
        // Whether MethodIDManager is flushed at the end is decided once here, before any work.
        val isModify = MethodIDManager.shouldRecord(202247)
        ActionLogger2.log("popup add video to collection toast")
        // Boxed so AddToCollectionCallback receives whichever request is left after the
        // collaborative branch below.
        val request = ValueBox<CollectionManageRequest?>()
        // The default request carries the collection id and a one-item list, with draftToastInAdd
        // encoded as 1 or 0 in the last argument.
        request.element = CollectionManageRequest(
            10,
            collectionInfo.id,
            null, null, null,
            Collections.singletonList(awemeId),
            null, null, null, null, null,
            if (draftToastInAdd) 1 else 0
        )
        // Collaborative mode replaces the default request, moving the collection id to the fifth
        // argument and the item into a List.
        if (isCollaborative) {
            request.element = CollectionManageRequest(
                12, null, null, null, collectionInfo.id, null, null,
                listOf(awemeId), null, null, 3, null
            )
        }
        val addToCollectionFormat = if (FavoriteWordingSetting.isSecondaryEnabled()) {
            activity.getString(R.string.ccm)
        } else {
            activity.getString(R.string.iv4)
        }
        // Group-mode non-members get a share event instead of a toast; otherwise feedback appears
        // only when there are no recommended items.
        if (isGroupMode && (GroupIdExperiment.lazyValue.value as Number).toInt() != 0 && !GroupMembershipChecker.isMember()) {
            val shareEvent = ShareEvent(105)
            val bundle = Bundle()
            ViewUtils5.putString("group_id", awemeId, bundle)
            shareEvent.bundle = bundle
            EventBus2.post(shareEvent)
        } else if (recommendAwemes == null || recommendAwemes.isEmpty()) {
            // A style value other than 4, or suppressTip, shows a local toast; otherwise the
            // collection detail is posted as an event.
            if (CollectToastStyleSetting.getValue() != 4 || suppressTip) {
                val toastBuilder = ToastBuilder6(activity)
                // One format argument, left null when the collection name is null.
                val params = arrayOfNulls<Any>(1)
                collectionInfo.name?.let {
                    params[0] = it.trim().toString()
                }
                toastBuilder.setMessage(ViewUtils5.format(addToCollectionFormat, *params))
                toastBuilder.setIcon(R.raw.icon_tick_fill_small)
                toastBuilder.setIconTintAttr(R.attr.zs)
                toastBuilder.show()
            } else {
                val shareEvent = ShareEvent(107)
                (shareEvent.extras as HashMap<String, Any?>)["group_id"] = awemeId
                (shareEvent.extras as HashMap<String, Any?>)["collection_detail"] = collectionInfo
                EventBus2.post(shareEvent)
            }
        }
        // Runs on every branch above, including the group-mode share path.
        val poiServiceInstance = PoiServiceHolder.instance
        val id = collectionInfo.id
        poiServiceInstance.onVideoAddToCollection(
            isPublic,
            id,
            collectionInfo.name,
            collectionInfo.type?.toString(),
            awemeId
        )
        val function0 = AddToCollectionCallback(
            request, this, secondTitle, draftToastInAdd, collectionInfo,
            isSecondaryAddToToast, recommendAwemes, activity
        )
        // Runs now if this item is already confirmed collected or the mode is collaborative;
        // otherwise it waits in pendingAction and replaces any earlier parked action.
        val runnable = AwS406S0200000_12(this, function0, 37)
        if (collectedId == awemeId || isCollaborative) {
            runnable.invoke()
        } else {
            pendingAction = runnable
        }
        // Flushes only when recording was enabled at the start of this call.
        if (isModify) {
            MethodIDManager.flush()
        }
    }

    /**
     * Prefers the anchored toast when the window has a viewpager view; otherwise it shows a toast
     * only for profile_long_press in repost mode, and nothing in any other case.
     */
    fun showToast(activity: HostActivity) {
        val bottomView = activity.window.decorView.findViewById<View>(R.id.viewpager)
        if (bottomView != null) {
            showAnchoredToast(bottomView, activity)
            return
        }
        if (enterFrom == "profile_long_press") {
            if (RepostGate.isRepostMode()) {
                val displayedIds = BooleanHolder()
                val totalCount = IntHolder()
                val toastBuilder = ToastBuilder5(activity)
                toastBuilder.setThemeRes(R.style.x2)
                val params = toastBuilder.params
                params.yOffset = 0
                toastBuilder.setDuration(3000L)
                toastBuilder.setYOffset(338)
                // With a non-empty cache the query runs off the main thread and fills displayedIds
                // and totalCount, which the click listener reads only after delivery; an empty
                // cache gets a plain listener.
                if (!CollectionCacheHolder().repository.isCacheEmpty(isPublic)) {
                    CollectionCacheHolder()
                        .repository.query(0L, null, true, null, null, CollaborativeCollectionFlags.isCollaborativeEnabled(), isPublic, awemeId != null)
                        .subscribeOn(IoScheduler2.get())
                        .observeOn(MainScheduler.get())
                        .subscribe(CallbackDispatcher2(displayedIds, totalCount, 9), FavoriteToastNoContentLog)
                    val clickListener = ToastClickListener(
                        subscribeAdapter = this,
                        displayedIds = displayedIds,
                        totalCount = totalCount,
                        activity = activity
                    )
                    params.actionListener = clickListener
                } else {
                    val clickListener = FavoriteToastClickListener(activity, this, 0)
                    params.actionListener = clickListener
                }
                ActionLogger2.log("popup favorite toast")
                val showContext = FavoriteToastSession(awemeId)
                val config = CollaborativeCollectionFlags.getConfig()
                val resId: Int
                var isCollaborativeConfig = 0
                // writingType 1 selects the collaborative title and sub-message together; any
                // other value, or a null config, uses the standard pair.
                if (config != null && config.writingType == 1) {
                    resId = R.string.sc9
                    isCollaborativeConfig = 1
                } else {
                    val titleRes = if (FavoriteWordingSetting.isSecondaryEnabled()) R.string.ccl else R.string.iv5
                    resId = titleRes
                }
                // The session configures the builder before the message and theme are set on top
                // of it.
                showContext.configure(toastBuilder)
                toastBuilder.setMessageRes(resId)
                toastBuilder.setThemeRes(R.style.x2)
                params.layoutType = 2
                val subMessageRes = if (isCollaborativeConfig != 0) R.string.qlf else R.string.iup
                toastBuilder.setSubMessageRes(subMessageRes)
                val actionHandler = AwS406S0200000_12(this, showContext, 32)
                toastBuilder.setAction(actionHandler)
                SheetTracker.track(toastBuilder, "add_to_favorites_bottomwindow")
                toastBuilder.show()
                // Registered after show; the reference is kept so unregister can detach it.
                val callbacks = ToastLifecycleCallbacks(activity, showContext, this)
                ApplicationProvider.getApplication().registerActivityLifecycleCallbacks(callbacks)
                toastCallbacks = callbacks
            }
        }
    }

    /**
     * Places the toast relative to the anchor view and records a banner-show event in addition to
     * what showToast does.
     */
    fun showAnchoredToast(bottomView: View, activity: HostActivity) {
        val decorView = activity.window.decorView
        val decorRect = Rect()
        decorView.getGlobalVisibleRect(decorRect)
        val targetRect = Rect()
        bottomView.getGlobalVisibleRect(targetRect)
        // graphic_detail adds a 49 dp gap to the anchor's distance from the window bottom, other
        // sources 60 + 12 dp; if those map to 147 and 216 px, a 2400 px decor bottom and 2200 px
        // anchor bottom give 347 and 416.
        val yOffset = if (enterFrom == "graphic_detail") {
            val bottomDp = DpConverter2.dpToDimen(49)
            val padding = DimensionUtils2.dimenToPx(bottomDp)
            decorRect.bottom - targetRect.bottom + padding
        } else {
            val bottomDp = DpConverter2.dpToDimen(60)
            val padding = DimensionUtils2.dimenToPx(bottomDp) + DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(12))
            decorRect.bottom - targetRect.bottom + padding
        }
        // From API 35 the offset is measured from the bottom bar height instead of the anchor view
        val adjustedYOffset = if (Build.VERSION.SDK_INT >= 35) {
            // The anchor-derived yOffset is dropped here; the result depends only on the
            // configured height plus the same 60 + 12 dp padding.
            val bottomHeightDp = BigScreenBottomHeightFlag.getBigScreenBottomHeight()
            DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(bottomHeightDp)) +
                DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(60)) +
                DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(12))
        } else {
            yOffset
        }
        val displayedIds = BooleanHolder()
        val totalCount = IntHolder()
        val toastBuilder = ToastBuilder5(activity)
        toastBuilder.setThemeRes(R.style.x2)
        val params = toastBuilder.params
        params.yOffset = 0
        toastBuilder.setDuration(3000L)
        toastBuilder.setYOffset(adjustedYOffset)
        // Shared with whichever click listener is chosen below.
        val isFirstShown = BooleanHolder()
        if (!CollectionCacheHolder().repository.isCacheEmpty(isPublic)) {
            // Unlike showToast, this query always passes true for the collaborative flag instead
            // of reading CollaborativeCollectionFlags.
            CollectionCacheHolder()
                .repository.query(0L, null, true, null, null, true, isPublic, awemeId != null)
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .subscribe(CallbackDispatcher2(displayedIds, totalCount, 8), FavoriteToastShowLog)
            val clickListener = BannerClickListener2(
                subscribeAdapter = this,
                isFirstShown = isFirstShown,
                displayedIds = displayedIds,
                totalCount = totalCount,
                activity = activity
            )
            params.actionListener = clickListener
        } else {
            val clickListener = CollectionClickListener(this, isFirstShown, activity, 3)
            params.actionListener = clickListener
        }
        ActionLogger2.log("popup favorite toast")
        val showContext = FavoriteToastSession(awemeId)
        val collaborativeConfig = CollaborativeCollectionFlags.getConfig()
        val titleRes: Int
        var isCollaborative = 0
        if (collaborativeConfig != null && collaborativeConfig.writingType == 1) {
            titleRes = R.string.sc9
            isCollaborative = 1
        } else {
            titleRes = if (FavoriteWordingSetting.isSecondaryEnabled()) R.string.ccl else R.string.iv5
        }
        showContext.configure(toastBuilder)
        toastBuilder.setMessageRes(titleRes)
        toastBuilder.setThemeRes(R.style.x2)
        params.layoutType = 2
        val subMessageRes = if (isCollaborative != 0) R.string.qlf else R.string.iup
        toastBuilder.setSubMessageRes(subMessageRes)
        val actionHandler = AwS406S0200000_12(this, showContext, 35)
        toastBuilder.setAction(actionHandler)
        SheetTracker.track(toastBuilder, "add_to_favorites_bottomwindow")
        toastBuilder.show()
        // Only this anchored path sends the banner-show tracking event.
        val bannerShowEvent = CollectionBannerShowEvent()
        bannerShowEvent.enterFrom = enterFrom
        bannerShowEvent.enterMethod = "click_fav_button"
        bannerShowEvent.groupId = awemeId
        bannerShowEvent.buildAsync()
        val callbacks = ToastLifecycleCallbacks(activity, showContext, this)
        ApplicationProvider.getApplication().registerActivityLifecycleCallbacks(callbacks)
        toastCallbacks = callbacks
    }

    /**
     * clickMethod reflects whether a custom chooser callback was supplied; the cover lookup
     * follows the same best-effort chain as the create dialog.
     */
    fun showChooseCollectionDialog(activity: HostActivity, requestCode: Int, onCustomChoose: ((Boolean) -> Unit)?) {
        logger.log("FeedAddToFavoritesPopToast showChooseCollectionDialog")
        val clickMethod = if (onCustomChoose != null) "click_bubble_more" else "click_fav_button"
        val createChooseCollection = ChooseCollectionSheetFragment.Companion
        val enterFrom = this.enterFrom
        val callback = ChooseCollectionCallback(this, onCustomChoose, activity)
        val iAwemeService = pluggableSpi(IAwemeService::class.java) as? IAwemeService
        var coverInfo: String? = null
        if (iAwemeService != null) {
            val aweme = iAwemeService.getAwemeById(awemeId)
            if (aweme != null) {
                val video = aweme.getVideo()
                if (video != null) {
                    val cover = video.getCover()
                    if (cover != null) {
                        val urlList = cover.getUrlList()
                        if (urlList != null) {
                            coverInfo = urlList.getOrNull(0) as? String
                        }
                    }
                }
            }
        }
        // The sheet receives the item id, visibility and cover, and reports the user's choice
        // through ChooseCollectionCallback.
        createChooseCollection.launch(activity, false, null, enterFrom, requestCode, coverInfo, callback, true, awemeId, isPublic, clickMethod)
    }
}
