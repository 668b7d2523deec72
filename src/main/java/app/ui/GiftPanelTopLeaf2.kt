/*
 * Hosts the gift panel's top banner area as a leaf. It inflates the layout or reuses a preloaded
 * one. In bindViewModels it resolves the root and leaf view models from the host fragment, builds
 * a BannerCoordinator and an EffectPresenter2 over the content view, and subscribes the presenter
 * to battle card-effect channels. showBanner and showBannerOfType first snapshot panel state into
 * a GiftPanelTopBannerInfo through buildBannerState, then pick a banner and let the coordinator
 * show its view. Coordinators exist only after bindViewModels has run with a content view, and
 * unbindViewModels drops them, so show calls do nothing outside that window.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.live.liveinteract.match.business.event.BattleRankLeftChangedEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleSpecialEffectCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleVaultBoostingGloveCardEffectChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftListResult
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelTopLeafNewArchSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Pair

class GiftPanelTopLeaf2(context: Context) : BaseGiftLeaf(
    context = context,
    subType = GiftPanelSubType.GIFT_PANEL_SUB.zIndex
), GiftPanelTopView {

    /**
     * Shared by all instances, so the preload in bindViewModels starts at most once per process
     * rather than once per leaf.
     */
    companion object {
        /** Set once the preload has been started; starts out set when preloading is disabled. */
        val preloadStarted = AtomicBoolean(!LiveGiftPanelTopLeafNewArchSetting.isPreloadEnabled())
    }

    val layoutId: Int = R.layout.hxf

    override val pendingItem: GiftPanelItem2<out LinkBase>?
        get() = pendingItemRef

    var pendingItemRef: GiftPanelItem2<out LinkBase>? = null
    var lastPanelItem: GiftPanelItem2<out LinkBase>? = null
    var giftListResult: GiftListResult? = null
    var bannerCoordinator: BannerCoordinator? = null
    var giftListCoordinator: EffectPresenter2? = null
    var rootViewModel: GiftLeafRootViewModel? = null
    var leafViewModel: GiftPanelLeafViewModel? = null

    override val currentBanner: TopBanner?
        get() = bannerCoordinator?.currentBanner()

    /**
     * A single observer instance is kept so that unbindViewModels can remove the same object.
     */
    val rootModelObserver = GiftEventObserver(this)

    override fun bindViewModels() {
        val fragment = hostLayout?.fragment
        // Resolved only when the fragment is added; an unattached fragment is reported as an
        // error, while a missing fragment gives null silently.
        rootViewModel = if (fragment != null) {
            if (fragment.isAdded) {
                ViewModelProvider(fragment).get(GiftLeafRootViewModel::class.java)
            } else {
                ErrorReporter22.logError("GiftPanelTopLeaf cannot get ViewModel")
                null
            }
        } else {
            null
        }
        // Uses the same added check but reports nothing on failure.
        leafViewModel = if (fragment?.isAdded == true) {
            ViewModelProvider(fragment).get(GiftPanelLeafViewModel::class.java)
        } else {
            null
        }

        rootViewModel?.streamGoalData?.observe(leafLifecycleObserver, rootModelObserver)
        val dataChannel = rootViewModel?.dataChannel
        // Taken from ActivityUtils4 when either flag is on, otherwise from the resolved activity
        // if it is a LifecycleOwner; it may be null and is passed to both coordinators.
        val lifecycleOwner = if (HostSingleActivityFlag.enabled || FeatureToggle14.isEnabled()) {
            ActivityUtils4.getLifecycleOwner(context, false)
        } else {
            ActivityResolver2.findActivity(context) as? LifecycleOwner
        }
        // Only the first caller flips false to true, so concurrent binds launch one preload; with
        // preloading disabled the flag starts true and this never runs.
        if (preloadStarted.compareAndSet(false, true)) {
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher),
                null,
                null,
                PreloadTask20(null),
                3
            )
        }
        // Without a content view no coordinators are built, although the observer and preload
        // above are already set up.
        val contentView = view ?: return
        // The lambda runs only on the coordinator's first bannerList() call, using the dataChannel
        // and lifecycleOwner captured now.
        bannerCoordinator = BannerCoordinator { BannerList2(contentView, dataChannel, this, lifecycleOwner) }
        giftListCoordinator = EffectPresenter2(this, dataChannel, lifecycleOwner)

        // If bannerPanelSetter is null, no banner lifecycle observer is registered.
        bannerPanelSetter?.register(TopBannerLifecycleObserver(this))
        giftListCoordinator?.apply {
            // unbindViewModels removes this same listener instance.
            GiftManager.inst().registerGiftListListener(giftListListener)
            // Inside apply, dataChannel and lifecycleOwner are the presenter's own properties, not
            // the locals above; all subscriptions are skipped when its channel is null.
            this.dataChannel?.let { channel ->
                channel.XF2(this.lifecycleOwner, BattleTop3CardEffectChannel::class.java) { onTop3CardEffect(it) }
                channel.XF2(this.lifecycleOwner, BattleTop2CardEffectChannel::class.java) { onTop2CardEffect(it) }
                // Rank changes also receive the channel itself.
                channel.XF2(this.lifecycleOwner, BattleRankLeftChangedEvent::class.java) { onRankLeftChanged(channel, it) }
            }
            this.dataChannel?.XF2(this.lifecycleOwner, BattleVaultBoostingGloveCardEffectChannel::class.java) {
                onVaultBoostingGloveCardEffect(it)
            }
            this.dataChannel?.XF2(this.lifecycleOwner, BattleSpecialEffectCardEffectChannel::class.java) {
                onSpecialEffectCardEffect(it)
            }
        }
    }

    override fun unbindViewModels() {
        super.unbindViewModels()
        rootViewModel?.streamGoalData?.removeObserver(rootModelObserver)
        giftListCoordinator?.let { GiftManager.inst().unRegisterGiftListListener(it.giftListListener) }
        // After this, showBanner and showBannerOfType do nothing until the next bind.
        bannerCoordinator = null
        giftListCoordinator = null
    }

    override fun createContentView(
        context: Context,
        parent: ViewGroup?,
        inflater: LayoutInflater,
    ): Pair<View, ConstraintLayoutParams>? {
        // Uses a preloaded view for the layout when one exists; otherwise it inflates without
        // attaching to the parent.
        this.view = ViewInflater6.getPreloadedView(layoutId) ?: inflater.inflateLayout(layoutId, parent, false)
        val view = this.view ?: return null
        // Match parent in both directions
        return Pair(view, ConstraintLayoutParams(-1, -1))
    }

    override fun setGiftListResult(newValue: GiftListResult) {
        giftListResult = newValue
    }

    /**
     * Collects everything a banner decides on, read fresh on each call, so values reflect the
     * current view models, coordinator and gallery info.
     */
    fun buildBannerState(item: GiftPanelItem2<out LinkBase>?, reason: PriorityLevel): GiftPanelTopBannerInfo {
        val dataChannel = rootViewModel?.dataChannel
        val archType = archType
        // The view currently shown by the coordinator, or null before any show or after unbind.
        val lastView = bannerCoordinator?.currentBannerAndView?.second
        val gift = item?.content as? Gift
        // Defaults to 0 when there is no item.
        val giftId = item?.giftId ?: 0L
        val giftListResult = giftListResult
        // Gift content supplies its own panel banner and MatchItem content supplies its banner; a
        // gift without one, or any other content, gives null.
        val giftBanner = (item?.content as? Gift)?.giftPanelBanner ?: run {
            val itemValue = item?.content
            if (itemValue is MatchItem) itemValue.banner else null
        }
        // Null until a leaf view model exists, meaning before bind or when the fragment was not
        // added.
        val giftPageBanner = leafViewModel?.banner?.value as GiftPanelBanner?
        val currentRoom = dataChannel?.cd0(RoomChannel::class.java) as Room?
        val galleryItem = GiftManager.inst().galleryEntranceInfo
        return GiftPanelTopBannerInfo(
            archType = archType,
            giftPanelItem = item,
            lastPanelItem = lastPanelItem,
            lastView = lastView,
            gift = gift,
            giftId = giftId,
            giftListResult = giftListResult,
            giftBanner = giftBanner,
            giftPageBanner = giftPageBanner,
            reason = reason,
            leaderLeaf = parentLeaf,
            currentRoom = currentRoom,
            image = galleryItem?.let {
                // Built only when gallery entrance info exists; the sponsor check uses the item's
                // gift id, which may be null.
                ImageFlagHolder(
                    needUpdateSponsorFlag = GalleryUtils.isSponsored(item?.giftId, null),
                    imageModel = it.imageModel,
                    topDrawableLayout = it.topDrawableLayout
                )
            }
        )
    }

    override fun showBanner(item: GiftPanelItem2<out LinkBase>?, reason: PriorityLevel) {
        val bannerInfoState = buildBannerState(item = item, reason = reason)
        bannerCoordinator?.apply {
            // Searches only selectable banners. If the first one that accepts the state yields no
            // view, the coordinator's default-banner fallback runs; if none accepts, nothing is
            // shown.
            bannerList().selectableBanners().find { it.canShow(bannerInfoState) }?.let { topBanner ->
                topBanner.createView(bannerInfoState, this, null)?.let { view ->
                    showBannerView(topBanner, view, bannerInfoState)
                } ?: apply {
                    onResult(bannerInfoState)
                }
            }
        }
    }

    override fun showBannerOfType(
        item: GiftPanelItem2<out LinkBase>?,
        bannerType: BannerType9,
        reason: PriorityLevel,
        data: BannerExtra?,
    ) {
        val bannerInfoState = buildBannerState(item = item, reason = reason)
        bannerCoordinator?.let { bannerCoordinator ->
            val topBanner = bannerCoordinator.bannerList().allBanners().find { it.getBannerType() == bannerType }
            if (topBanner != null && topBanner.canShow(bannerInfoState)) {
                // A null view here ends the call silently, without the error log below.
                topBanner.createView(bannerInfoState, bannerCoordinator, data)?.let { view ->
                    bannerCoordinator.showBannerView(topBanner, view, bannerInfoState)
                }
                return
            }
            // Reached when no banner has this type or the matching banner refuses this state.
            Logger26.error(
                "GiftPanelTopBannerCoordinator",
                "Failed to show banner with type $bannerType"
            )
        }
    }

    /**
     * -1 when the parent leaf is not a GiftPanelLeaf, including when it is null.
     */
    override val archType: Int
        get() = when (val hostLeaf = parentLeaf) {
            is GiftPanelLeaf -> hostLeaf.archType
            else -> -1
        }
}
