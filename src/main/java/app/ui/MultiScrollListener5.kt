/*
 * Routes RecyclerView scroll and scroll-state callbacks for many unrelated screens through one
 * listener class, chosen by the integer type given at construction. Each handler is a companion
 * extension that casts target to the class its screen uses, then updates flags, starts loads or
 * reports events on it. Several types use both callbacks as a pair: the scroll handler stores a
 * delta on the target and the state handler reads it when the list goes idle. Swipe direction for
 * nearby cards and for similar-item cards works this way. A type with no handler for a callback
 * falls through to the base listener.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.runnable.IntObjectRunnable
import app.runnable.ViewPostRunnable
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.commercialize.profile.AdFakeUserProfileAwemeListFragment
import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimSearchAssemAbility
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimPoiListAssem
import com.ss.android.ugc.aweme.poi.creation.PoiCreatedEntranceAssem
import com.ss.android.ugc.aweme.poi.detail.nearby.cards.PoiNearbyCardsAssem
import com.ss.android.ugc.aweme.poi.detail.videolist.autoplay.provider.PoiSlashVideoListPostsTriggerLineProvider
import com.ss.android.ugc.aweme.poi.detail.ymal.horizontal.PoiHorizontalYmalAssem
import com.ss.android.ugc.aweme.upvote.detail.reposttab.timeline.RepostTimelineListAssem
import com.ss.android.ugc.gamora.editor.sticker.read.panel.EditTTSPanelFragment
import com.ss.android.ugc.nearby.container.NearbyContentAssem
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl
import com.ss.android.ugc.profile.business.profile.tab.MTAwemeListFragment
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS584S0100000_22

/**
 * target is held as Any? and cast on each use, so a target of the wrong class for its type throws
 * ClassCastException when its handler runs, not at construction.
 */
class MultiScrollListener5(
    @JvmField var target: Any?,
    @JvmField val type: Int
) : ScrollListenerBase() {

    companion object {

        @JvmStatic
        fun MultiScrollListener5.syncHostScrollState(recyclerView: RecyclerView, newState: Int) {
            // Uses RecyclerView's states: 2 (settling) pauses autoplay, while 1 (dragging) and 0
            // (idle) resume it. Any other value changes nothing.
            when (newState) {
                2 -> {
                    val target = target as PoiTopVideosAutoPlayer
                    target.setAutoPlay(false)
                }
                1 -> {
                    val target = target as PoiTopVideosAutoPlayer
                    target.setAutoPlay(true)
                }
                0 -> {
                    val target = target as PoiTopVideosAutoPlayer
                    target.setAutoPlay(true)
                }
            }
        }

        /**
         * Hides the profile only when the list becomes idle; dragging and settling leave it as it
         * is.
         */
        @JvmStatic
        fun MultiScrollListener5.setFakeProfileVisible(recyclerView: RecyclerView, newState: Int) {
            if (newState == 0) {
                val target = target as AdFakeUserProfileAwemeListFragment
                target.setProfileVisible(false)
            }
        }

        /**
         * Runs on every state change, whatever newState is, and each time sets the panel visible.
         */
        @JvmStatic
        fun MultiScrollListener5.setTtsPanelVisible(recyclerView: RecyclerView, newState: Int) {
            val target = target as EditTTSPanelFragment
            target.setPanelVisible(true)
        }

        /**
         * Acts when a drag starts. The log line is written only on the first drag, because
         * scrollResetDone is then set on every drag and is never cleared in this class.
         */
        @JvmStatic
        fun MultiScrollListener5.markResetScrollState(recyclerView: RecyclerView, newState: Int) {
            if (newState == 1) {
                val target = target as AwemeListFragmentImpl
                if (!target.scrollResetDone) {
                    val threshold = OptimizerHelper.blackDenseRegionValue
                    val tabType = (target as AwemeListFragmentImpl).tabType
                    StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder()
                            .append("resetScrollState stateChanged: type=")
                            .append(tabType)
                            .append(" newState=")
                            .append(newState)
                    )
                }
                (target as AwemeListFragmentImpl).scrollResetDone = true
            }
        }

        /**
         * On drag start, looks up IPoiClaimSearchAssemAbility in the assem's scope and calls
         * onSearchIdle on it. If no ability is registered, the drag is ignored.
         */
        @JvmStatic
        fun MultiScrollListener5.notifyClaimSearchIdle(recyclerView: RecyclerView, newState: Int) {
            if (newState == 1) {
                val assem = target as PoiClaimPoiListAssem
                var scope = AbilityRegistry.getScope(assem)
                val ability = AbilityRegistry.getAbility(scope, IPoiClaimSearchAssemAbility::class.java, null)
                if (ability != null) {
                    ability.onSearchIdle()
                }
            }
        }

        /**
         * On every state change, passes the new state value itself as the first argument to
         * scrollToCell, together with true.
         */
        @JvmStatic
        fun MultiScrollListener5.scrollToPosition(recyclerView: RecyclerView, newState: Int) {
            val target = target as CellRegistry
            target.scrollToCell(newState, true)
        }

        /**
         * Registered for type 11, so that type's state changes do nothing instead of reaching the
         * base listener.
         */
        @JvmStatic
        fun MultiScrollListener5.noopScrollIdle(recyclerView: RecyclerView, newState: Int) {
        }

        /**
         * Reports only on idle, using lastNearbyIndex, which setNearbyCardsDirection fills with
         * the last dx during scrolling. It needs a detail context with a POI id, or it returns
         * without reporting.
         */
        @JvmStatic
        fun MultiScrollListener5.logNearbyPoiCard(recyclerView: RecyclerView?, newState: Int) {
            if (newState != 0) return
            val poiDetailContext = (target as PoiNearbyCardsAssem).poiDetailContext
            if (poiDetailContext != null && poiDetailContext.poiId != null) {
                val lastIndex = (target as PoiNearbyCardsAssem).lastNearbyIndex
                // Positive offset means the cards were swiped towards the left
                val direction = if (lastIndex > 0) {
                    "left"
                } else {
                    // Zero means there was no horizontal movement, so nothing is reported. For
                    // example, a last dx of 20 gives left and -15 gives right.
                    if (lastIndex >= 0) return
                    "right"
                }
                val currentContext = (target as PoiNearbyCardsAssem).poiDetailContext
                val fromGroupId = currentContext?.enterInfo?.fromGroupId
                var collectInfo: String? = null
                val nearbyModel = (target as PoiNearbyCardsAssem).nearbyModel
                if (nearbyModel != null) {
                    val poiList = nearbyModel.poiList
                    if (poiList != null) {
                        // collectInfo comes from the first card of the nearby list only when the
                        // model, the list and the card all exist; otherwise null is passed to
                        // addCollectInfo.
                        val firstCard = ListUtils17.getFirstCard(poiList)
                        if (firstCard != null) {
                            collectInfo = firstCard.collectInfo
                        }
                    }
                }
                val initialPoiFromGroupId = poiDetailContext.enterInfo?.initialPoiFromGroupId
                val initialEnterFrom = poiDetailContext.enterInfo?.initialEnterFrom
                val initialEnterMethod = poiDetailContext.enterInfo?.initialEnterMethod
                val scope = AbilityRegistry.getScope(target as PoiNearbyCardsAssem)
                val pageFinder = PageFinder.via(FragmentUtils2.getHostFragment(target as PoiNearbyCardsAssem))
                // LinkedHashMap keeps insertion order: module params first, then the fixed keys,
                // then collect info. Any null enter info value is sent as an empty string.
                val params = LinkedHashMap<String, String>()
                PoiModuleParamsHelper.addModuleParams(params, scope)
                params["enter_from"] = "poi_detail"
                params["enter_method"] = direction
                params["from_group_id"] = if (fromGroupId == null) "" else fromGroupId
                params["initial_poi_enter_from"] = if (initialEnterFrom == null) "" else initialEnterFrom
                params["initial_poi_enter_method"] = if (initialEnterMethod == null) "" else initialEnterMethod
                params["initial_poi_from_group_id"] = if (initialPoiFromGroupId == null) "" else initialPoiFromGroupId
                MapUtils6.addCollectInfo(collectInfo, params)
                val extData = PageFinderExtData(pageFinder)
                EventReporter38.report("swipe_nearby_poi_card", params, extData)
            }
        }

        @JvmStatic
        fun MultiScrollListener5.updatePoiEntrance(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            // Passes the vertical delta on every scroll event; the assem decides the visibility
            // from it.
            val target = target as PoiCreatedEntranceAssem
            target.updateEntranceVisibility(dy)
        }

        @JvmStatic
        fun MultiScrollListener5.requestTriggerLineLoad(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            // On every scroll event, hands dy and a runnable bound to the provider to the
            // provider's trigger scheduler.
            val target = target as PoiSlashVideoListPostsTriggerLineProvider
            target.triggerScheduler.schedule(dy, AwS584S0100000_22(target, 284))
        }

        @JvmStatic
        fun MultiScrollListener5.markRepostTimelineScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            val target = target as RepostTimelineListAssem
            // hasLoaded becomes true on the first event with vertical movement and stays true.
            // handleAutoPlay runs on every event, including events that only move horizontally.
            if (!target.hasLoaded && dy != 0) {
                target.hasLoaded = true
            }
            target.handleAutoPlay(recyclerView, dy)
        }

        @JvmStatic
        fun MultiScrollListener5.postDelayedRefresh(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Posts to the fragment's own recyclerView, not the one passed in, with a 1500 ms
            // delay. Each scroll event posts a new runnable carrying that event's dy and this
            // listener.
            val target = target as AwemeListFragmentImpl
            HandlerHook.viewPostDelay(
                target.recyclerView,
                IntObjectRunnable(dy, this, 9),
                1500L
            )
        }

        /**
         * Registered for type 9, so that type's scroll events are swallowed instead of reaching
         * the base listener.
         */
        @JvmStatic
        fun MultiScrollListener5.noopScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }

        @JvmStatic
        fun MultiScrollListener5.loadMoreOnScrollEnd(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            // canScrollVertically(1) is false at the bottom, so this runs only for a downward
            // scroll that has reached the end. For example, dy = 12 at the last row proceeds,
            // while dy = -12 does not.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                val target = target as PreviewItemAdapter
                // loadTriggered stops repeated triggers while the list stays at the bottom. This
                // handler sets it but never clears it.
                if (target.canLoadMore && !target.loadTriggered) {
                    target.loadTriggered = true
                    val items = target.items
                    // Appends a VideoListItemModel built from 1 and an empty list to the end of
                    // items. The list is cast to ArrayList, so any other list type throws.
                    val loadingModel = VideoListItemModel(
                        1,
                        EmptyList2.INSTANCE
                    )
                    (items as java.util.ArrayList<CameoListItem>).add(loadingModel)
                    // Posting defers the follow-up work until the current scroll callback has
                    // returned, since RecyclerView rejects some adapter updates while it is
                    // computing a layout or scroll.
                    HandlerHook.viewPost(
                        recyclerView,
                        ViewPostRunnable(target, recyclerView, 30)
                    )
                }
            }
        }

        @JvmStatic
        fun MultiScrollListener5.refreshAwemeList(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            // Runs on every scroll event, whatever dx and dy are.
            val target = target as MTAwemeListFragment
            target.updateJustWatchedButton()
        }

        @JvmStatic
        fun MultiScrollListener5.setNearbyCardsDirection(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Keeps only the latest dx; logNearbyPoiCard reads it when the list goes idle.
            val assem = target as PoiNearbyCardsAssem
            assem.lastNearbyIndex = dx
        }

        @JvmStatic
        fun MultiScrollListener5.initScrollHandler(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            // runInit(null) runs on the first scroll event only. The flag is set after every
            // event, so later events skip the call.
            val target = target as ScrollInitHandler
            if (!target.initialized) {
                target.runInit(null)
            }
            (target as ScrollInitHandler).initialized = true
        }

        @JvmStatic
        fun MultiScrollListener5.stopFlingOnNested(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            // Upward scrolls (dy < 0) are ignored, while dy = 0 still reaches the check below.
            if (dy < 0) return
            val controller = target as LoadMoreController2
            // Stops the list's current scroll when the controller reports the nested fling as
            // handled.
            if (controller.isNestedFlingHandled()) {
                recyclerView.stopScroll()
            }
        }

        @JvmStatic
        fun MultiScrollListener5.setYmalScrollDirection(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Stores dx in cardSpacing, which logSwipeYmalItem reads at idle as the swipe
            // direction.
            val assem = target as PoiHorizontalYmalAssem
            (assem as PoiHorizontalYmalAssem).cardSpacing = dx
        }

        @JvmStatic
        fun MultiScrollListener5.logSwipeYmalItem(recyclerView: RecyclerView, newState: Int) {
            // Reports only on idle. It returns without reporting if the component context, its
            // value or the POI id is missing.
            if (newState != 0) return
            val target = target as PoiHorizontalYmalAssem
            val holder = ComponentUtils2.getComponentContext(target)
            if (holder == null || holder.value == null) return
            val params = holder.value as PoiDetailParams
            val poiId = params.poiId ?: return
            var spacing = target.cardSpacing
            // Positive offset means the items were swiped towards the left
            val direction = if (spacing > 0) {
                "left"
            } else {
                // Zero spacing means there was no horizontal movement, so no event is sent. For
                // example, dx = 30 gives left and -30 gives right.
                if (spacing >= 0) return
                "right"
            }
            val pageFinder = PageFinder.via(FragmentUtils2.getHostFragment(target))
            // Unlike the nearby card event, only three keys are sent here, with no module params
            // or collect info.
            val params2 = LinkedHashMap<String, String>()
            params2["enter_from"] = "poi_detail"
            params2["enter_method"] = direction
            params2["poi_id"] = poiId
            val extData = PageFinderExtData(pageFinder)
            EventReporter38.report("swipe_ymal_item", params2, extData)
        }

        @JvmStatic
        fun MultiScrollListener5.logNearbyContentState(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            // Logs every state change for type 16, whatever the value.
            val builder = StringBuilderUtils
                .newBuilder()
                .append("NearbyContent newState=")
                .append(newState)
            StringBuilderUtils.log(builder)
        }

        @JvmStatic
        fun MultiScrollListener5.requestMoreNearbyContent(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            val target = target as NearbyContentAssem
            val refreshLayout = target.refreshLayout
            // A null refresh layout counts as not loading.
            val loadTriggered = if (refreshLayout != null) {
                refreshLayout.isLoadingMore == true
            } else {
                false
            }
            // requestLoadMore is called only when isLoadingMore is true and the list moved down;
            // dy = 0 or an upward scroll returns.
            if (!loadTriggered || dy <= 0) return
            target.loadMoreController.requestLoadMore()
        }

        @JvmStatic
        fun MultiScrollListener5.handleGpsIdle(recyclerView: RecyclerView, newState: Int) {
            // Only the start of a drag dismisses a shown GPS popup. After the dispatch with
            // DEFAULTTYPE and false, the flag is cleared, so later drags skip this block.
            if (newState == 1) {
                val target = target as NearbyToolzoneGuide
                val bannerType = BannerType8.GPS
                if (target.gpsPopupShown) {
                    val floatingNotice = target.floatingNotice
                    floatingNotice?.dismiss()
                    GpsPopupDispatcher.dispatch(
                        bannerType,
                        PopupType2.DEFAULTTYPE,
                        false
                    )
                    target.gpsPopupShown = false
                }
            }
            // The log line is written for every state, not only for drags.
            val builder = StringBuilderUtils
                .newBuilder()
                .append("NearbyContent newState=")
                .append(newState)
            StringBuilderUtils.log(builder)
        }

        @JvmStatic
        fun MultiScrollListener5.handleGpsIdleNoLog(recyclerView: RecyclerView, newState: Int) {
            // Same as handleGpsIdle but without the log line; this is the type 18 variant.
            if (newState == 1) {
                val target = target as NearbyToolzoneGuide
                val bannerType = BannerType8.GPS
                if (target.gpsPopupShown) {
                    val floatingNotice = target.floatingNotice
                    floatingNotice?.dismiss()
                    GpsPopupDispatcher.dispatch(
                        bannerType,
                        PopupType2.DEFAULTTYPE,
                        false
                    )
                    target.gpsPopupShown = false
                }
            }
        }

        @JvmStatic
        fun MultiScrollListener5.resumeHorizontalScroll(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            // In RTL layouts the list ends on the left side
            if (newState == 1 && !recyclerView.canScrollHorizontally(
                    if (RtlUtils4.isRtl((target as ViewMoreSwipeLayout).context)) -1 else 1
                )
            ) {
                // Reached on drag start when the list cannot move further toward its end, for
                // example when dragging past the last item in a left-to-right layout.
                // expandPending is set only while swiping is enabled.
                val target2 = target as ViewMoreSwipeLayout
                if (target2.swipeEnabled) {
                    target2.expandPending = true
                }
            }
        }

        @JvmStatic
        fun MultiScrollListener5.updateTriggerLine(recyclerView: RecyclerView, newState: Int) {
            // The state is stored on every change, but only idle runs handleTrigger with the
            // pending trigger, so triggers wait until scrolling stops.
            val target = target as PoiSlashVideoListPostsTriggerLineProvider
            target.scrollState = newState
            if (newState == 0) target.handleTrigger(target.pendingTrigger)
        }
    }

    // Dispatches to the handler selected by [type]
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Types 4, 7, 9, 11, 12, 15 and 16 also have a state handler below and share the same
        // target. Types 1, 5, 10, 13 and 14 act only on scroll events.
        when (type) {
            4 -> requestTriggerLineLoad(recyclerView, dx, dy)
            5 -> markRepostTimelineScrolled(recyclerView, dx, dy)
            7 -> postDelayedRefresh(recyclerView, dx, dy)
            9 -> noopScrolled(recyclerView, dx, dy)
            10 -> loadMoreOnScrollEnd(recyclerView, dx, dy)
            1 -> updatePoiEntrance(recyclerView, dx, dy)
            11 -> refreshAwemeList(recyclerView, dx, dy)
            13 -> initScrollHandler(recyclerView, dx, dy)
            14 -> stopFlingOnNested(recyclerView, dx, dy)
            15 -> setYmalScrollDirection(recyclerView, dx, dy)
            12 -> setNearbyCardsDirection(recyclerView, dx, dy)
            16 -> requestMoreNearbyContent(recyclerView, dx, dy)
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    // Dispatches to the handler selected by [type]
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Types 0, 2, 3, 6, 8, 17 and 18 act only on state changes. Any type missing from a
        // dispatcher falls back to the base listener for that callback.
        when (type) {
            17 -> handleGpsIdle(recyclerView, newState)
            18 -> handleGpsIdleNoLog(recyclerView, newState)
            2 -> setFakeProfileVisible(recyclerView, newState)
            8 -> notifyClaimSearchIdle(recyclerView, newState)
            6 -> setTtsPanelVisible(recyclerView, newState)
            16 -> logNearbyContentState(recyclerView, newState)
            11 -> noopScrollIdle(recyclerView, newState)
            15 -> logSwipeYmalItem(recyclerView, newState)
            12 -> logNearbyPoiCard(recyclerView, newState)
            4 -> updateTriggerLine(recyclerView, newState)
            3 -> resumeHorizontalScroll(recyclerView, newState)
            9 -> scrollToPosition(recyclerView, newState)
            0 -> syncHostScrollState(recyclerView, newState)
            7 -> markResetScrollState(recyclerView, newState)
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }
}
