/*
 * Builds the ordered list of anchor items for one feed video and records why each raw anchor was
 * kept or dropped. Raw anchor structs pass through feed-type, story-mode and news-status filters
 * and a cap of 50. Every cached maker prototype is then cloned, bound to the owning AnchorContext
 * and offered the same shared list. The structs behind the produced items, the chosen top
 * component key and the dropped structs feed funnel trace records, a monitor report and the funnel
 * ability's filtered record. The result, sorted by AnchorPriorityComparator, becomes
 * AnchorContext's lazy anchor list.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.multi.maker.CommonAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.E2EGeneralAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.GamingAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.MinisAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.PineDramaAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.ServicePluginAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.TicketMasterNewAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.TicketMasterOldAnchorMaker
import com.ss.android.ugc.aweme.ogc.sport.anchor.SportAnchorServiceImpl
import com.ss.android.ugc.aweme.utils.ISportAnchorProviderService
import com.ss.android.ugc.tiktok.anchor.EffectAnchorServiceImpl
import java.util.Collections

/**
 * Given to lazy by AnchorContext, so invoke runs once per context unless it throws, in which case
 * the next access retries it.
 */
class AnchorListFunction constructor(val owner: AnchorContext) : Function0<List<AnchorItem>> {
    override fun invoke(): List<AnchorItem> {
        val params = owner.params
        val aweme = params.aweme
        val isVisible = params.isVisible
        val keyFn = owner.providers
        // Null when the context has no providers or no primary listener, and then every
        // registry.record below is skipped.
        val registry = keyFn?.getPrimaryListener()?.invoke()
        val itemList = ArrayList<AnchorItem>()
        // A null anchor list on the aweme becomes an empty copy, so the rest of the method runs
        // and returns an empty result.
        val anchors = ArrayList(aweme.anchors ?: emptyList<AnchorCommonStruct>())
        val events = AnchorListCache.getEvents(anchors)
        // Only in a friends feed whose config sets removeEffectAnchor above zero, edit-effect,
        // prop and AI-self anchors are dropped before any maker sees them.
        val binderList =
            if (FriendsFeedConfigs.isFriendsFeed(params.sessionId) && FriendsFeedConfigs.simpleFeedConfig.value.removeEffectAnchor > 0)
                events.filter { it.type != AnchorType.ANCHOR_EDIT_EFFECT.TYPE && it.type != AnchorType.PROP.TYPE && it.type != AnchorType.AI_SELF_ANCHOR.TYPE }
            else events
        // In story mode only anchor types known to StoryAnchorHolder survive.
        val storyFilter =
            if (AppServices.instance.getStoryCameraHelper().isStoryMode(params.fragment))
                binderList.filter { StoryAnchorHolder.containsAnchorId(it.type) }
            else binderList

        val anchorList = ArrayList<AnchorCommonStruct>()
        // Non-news anchors always pass; a news anchor is dropped when its parsed toast status is
        // FAILED, PENDING or TNS_VIOLATION.
        for(event in storyFilter) {
            if (event.type != AnchorType.NEWS.TYPE ||
                AnchorStatusParser.parseToastType(event) !in setOf(AnchorStatus.FAILED, AnchorStatus.PENDING, AnchorStatus.TNS_VIOLATION)) {
                anchorList.add(event)
            }
        }
        // Only the first 50 surviving structs reach the makers. This single mutable list is shared
        // by all makers, so whatever one maker's consume does to it is seen by the next. Once it
        // is empty, the remaining makers are skipped.
        val itemList2 = ArrayList<AnchorCommonStruct>(anchorList.take(50))
        // Makers in priority order, built once and cached.
        var anchorMakers = AnchorListCache.anchorMakers
        // The cache is filled only on the first call in the process; later calls reuse the same
        // prototypes, so list order here fixes the order in which makers see the anchors.
        if (anchorMakers == null) {
            anchorMakers = listOf<AnchorItem>(
                E2EGeneralAnchorMaker(),
                SlotOneAnchorMaker(),
                SlotTwoAnchorMaker(),
                SlotThreeAnchorMaker(),
                SlotFourAnchorMaker(),
                SlotFiveAnchorMaker(),
                SlotSixAnchorMaker(),
                ShopWindowAnchorMaker(),
                SlotEightAnchorMaker(),
                SlotNineAnchorMaker(),
                SlotTenAnchorMaker(),
                SlotElevenAnchorMaker(),
                PoiAnchorMaker(),
                SlotThirteenAnchorMaker(),
                SlotFourteenAnchorMaker(),
                EffectAnchorServiceImpl.getInstance().createPrimaryAnchorMaker(),
                EffectAnchorServiceImpl.getInstance().createSecondaryAnchorMaker(),
                SlotSeventeenAnchorMaker(),
                SlotEighteenAnchorMaker(),
                SlotNineteenAnchorMaker(),
                SlotTwentyAnchorMaker(),
                SlotTwentyOneAnchorMaker(),
                SlotTwentyTwoAnchorMaker(),
                SlotTwentyThreeAnchorMaker(),
                SlotTwentyFourAnchorMaker(),
                SlotTwentyFiveAnchorMaker(),
                SlotTwentySixAnchorMaker(),
                SlotTwentySevenAnchorMaker(),
                SlotTwentyEightAnchorMaker(),
                SlotTwentyNineAnchorMaker(),
                SlotThirtyAnchorMaker(),
                SlotThirtyOneAnchorMaker(),
                SlotThirtyTwoAnchorMaker(),
                SlotThirtyThreeAnchorMaker(),
                SlotThirtyFourAnchorMaker(),
                SlotThirtyFiveAnchorMaker(),
                SlotThirtySixAnchorMaker(),
                SlotThirtySevenAnchorMaker(),
                GamingAnchorMaker(),
                SlotThirtyNineAnchorMaker(),
                SlotFortyAnchorMaker(),
                SlotFortyOneAnchorMaker(),
                SlotFortyTwoAnchorMaker(),
                SlotFortyThreeAnchorMaker(),
                SlotFortyFourAnchorMaker(),
                sportAnchorProvider().createAnchorMaker(),
                SlotFortySixAnchorMaker(),
                SlotFortySevenAnchorMaker(),
                SlotFortyEightAnchorMaker(),
                SlotFortyNineAnchorMaker(),
                TicketMasterNewAnchorMaker(),
                TicketMasterOldAnchorMaker(),
                SlotFiftyTwoAnchorMaker(),
                SlotFiftyThreeAnchorMaker(),
                ServicePluginAnchorMaker(),
                MinisAnchorMaker(),
                SlotFiftySixAnchorMaker(),
                SlotFiftySevenAnchorMaker(),
                SlotFiftyEightAnchorMaker(),
                SlotFiftyNineAnchorMaker(),
                SlotSixtyAnchorMaker(),
                SlotSixtyOneAnchorMaker(),
                SlotSixtyTwoAnchorMaker(),
                SlotSixtyThreeAnchorMaker(),
                SlotSixtyFourAnchorMaker(),
                SlotSixtyFiveAnchorMaker(),
                PineDramaAnchorMaker(),
                CommonAnchorMaker(),
                SlotSixtyEightAnchorMaker(),
                SlotSixtyNineAnchorMaker(),
                SlotSeventyAnchorMaker(),
                SlotSeventyOneAnchorMaker(),
                SlotSeventyTwoAnchorMaker(),
                SlotSeventyThreeAnchorMaker()
            )
            AnchorListCache.anchorMakers = anchorMakers
        }
        for (anchor in anchorMakers) {
            // Work is done on a clone so that binding and consuming never change the cached
            // prototype.
            var current: AnchorItem = anchor.clone()
            if (itemList2.isNotEmpty()) {
                // Only presenters get these flags, taken from the context's visibility, the
                // story-mode check and the friends-tab check.
                if (current is AnchorPresenter) {
                    current.relationEnter = isVisible
                    current.storyFlag =
                        AppServices.instance.getStoryCameraHelper().isStoryMode(params.fragment)
                    current.loggerFlag = AbTestManager.instance.isFriendsTab(params.fragment)
                }
                current.bind(owner)
                var res = current.consume(itemList2)
                // A maker may take several anchors; each further one goes to a fresh copy.
                while (res == AnchorResult.PROCEED) {
                    itemList.add(current)
                    val next = current.clone()
                    // Flags are copied to the next copy only when it is a presenter of exactly the
                    // same class.
                    if (next is AnchorPresenter && current.javaClass == next.javaClass) {
                        next.storyFlag = current.hasStoryFlag()
                        next.loggerFlag = current.hasLoggerFlag()
                    }
                    next.bind(owner)
                    res = next.consume(itemList2)
                    current = next
                }
                // DONE keeps the last copy too; any other result discards it, leaving only copies
                // that returned PROCEED.
                if (res == AnchorResult.DONE) {
                    itemList.add(current)
                }
            }
        }
        // Items without data are kept in the result but leave no struct here, so they are absent
        // from the trace and the monitor report.
        val filterList = ArrayList<AnchorCommonStruct>()
        for (item in itemList) {
            val item0 = item.data()
            if (item0 != null) {
                filterList.add(item0)
            }
        }
        // The secondary listener picks a top component key from the unfiltered events. topAnchor
        // is the first produced struct with that key, or null when there is no listener or no
        // struct matches.
        val topComponentKey = keyFn?.getSecondaryListener()?.invoke(events)
        val topAnchor = filterList.firstOrNull { it.getComponentKey() == topComponentKey }
        // Every struct a maker produced is recorded as passing the preparation stage.
        run {
            val all = filterList
            all.forEach { item ->
                val passed = BooleanCheckResult(null, 3)
                val landed = FcpTracePrepStageState(passed, null, 14)
                val state: ComponentState = ComponentState(landed)
                state.inner.biz?.value = true
                if (registry != null) {
                    registry.record(
                        FunnelStage(item.getComponentKey(), NodeSource.STANDARD),
                        FunnelNode(System.currentTimeMillis(), state)
                    )
                }
            }
        }
        // An aweme with no trace info reports an empty trace string.
        AnchorMonitor.report(
            params.sessionId, aweme.aid,
            FunnelDataBuilder.buildFilterData(
                FunnelActionType.ANCHOR_FILTER,
                aweme.contentModel?.customBizInfo?.awemeTrace ?: "",
                filterList, itemList2
            )
        )
        // Set difference against the produced structs: an event dropped by any filter above, cut
        // by the cap, or left unused by every maker ends up here, and duplicate events collapse to
        // one.
        val funnelDataList = events.subtract(filterList.toSet()).toList()
        run {
            funnelDataList.forEach { item ->
                val passed = BooleanCheckResult(null, 3)
                val landed = FcpTracePrepStageState(passed, null, 14)
                val state: ComponentState = ComponentState(landed)
                state.inner.biz?.value = false
                state.inner.biz?.reason = FcpTraceStateReason("active check failed",
                    mapOf<String, Any?>(
                        Pair<String, Any?>("biz_active", false),
                        Pair<String, Any?>("can_apply_slot", true),
                    )
                )
                if (registry != null) {
                    registry.record(
                        FunnelStage(item.getComponentKey(), NodeSource.STANDARD),
                        FunnelNode(System.currentTimeMillis(), state)
                    )
                }
                val passed2 = BooleanCheckResult(null, 3)
                val landed2 = DecisionStageState(passed2)
                val decideState = DecisionState(landed2)
                decideState.inner.biz?.value = false
                // topAnchor may be null, and then the winner list holds a single null.
                decideState.inner.biz?.reason = FcpTraceStateReason("decision failed",
                    mapOf<String, Any?>(
                        Pair<String, Any?>("participated", false),
                        Pair<String, Any?>("decision_maker", "inner_anchor"),
                        Pair<String, Any?>(
                            "winner",
                            Collections.singletonList(topAnchor?.getComponentKey())
                        ),
                    )
                )
                if (registry != null) {
                    registry.record(
                        FunnelStage(item.getComponentKey(), NodeSource.STANDARD),
                        FunnelNode(System.currentTimeMillis(), decideState)
                    )
                }
            }
        }
        run {
            // With no topAnchor every produced struct counts as a low-priority loser.
            val all = filterList.filter { it != topAnchor }
            all.forEach { item ->
                val passed = BooleanCheckResult(true, 2)
                val landed = FcpTracePrepStageState(passed, null, 14)
                val state: ComponentState = ComponentState(landed)
                if (registry != null) {
                    registry.record(
                        FunnelStage(item.getComponentKey(), NodeSource.STANDARD),
                        FunnelNode(System.currentTimeMillis(), state)
                    )
                }
                val passed2 = BooleanCheckResult(null, 3)
                val landed2 = DecisionStageState(passed2)
                val decideState = DecisionState(landed2)
                decideState.inner.biz?.value = false
                // Unlike the dropped-event record above, the winner here is the listener's raw
                // key, which is set even when no produced struct carried it.
                decideState.inner.biz?.reason = FcpTraceStateReason("decision failed",
                    mapOf<String, Any?>(
                        Pair<String, Any?>("participated", true),
                        Pair<String, Any?>("decision_maker", "inner_anchor"),
                        Pair<String, Any?>("cause", "low_priority"),
                        Pair<String, Any?>(
                            "winner",
                            Collections.singletonList(topComponentKey)
                        ),
                    )
                )
                if (registry != null) {
                    registry.record(
                        FunnelStage(item.getComponentKey(), NodeSource.STANDARD),
                        FunnelNode(System.currentTimeMillis(), decideState)
                    )
                }
            }
        }
        // The filtered list is reported only when the host's funnel ability exists and is enabled.
        val funnel = owner.funnelAbility
        if (funnel != null) {
            (funnel as AnchorFunnelImpl).recordFiltered(aweme, FilterType.BUSINESS_FILTER, FunnelDataBuilder.toFunnelData(funnelDataList))
        }
        // The sorted copy is what the context stores, so AnchorContext's firstAnchor,
        // indexOfAnchor and totalWeight all follow this comparator's order.
        ArrayList(itemList.sortedWith(AnchorPriorityComparator<AnchorItem>())).let { itemList3 ->
            if (itemList3.isNotEmpty()) {
                // The success decision is recorded only when a top anchor was found and at least
                // one item was produced.
                topAnchor?.let { keepOne ->
                    val passed2 = BooleanCheckResult(null, 3)
                    val landed2 = DecisionStageState(passed2)
                    val decideState = DecisionState(landed2)
                    decideState.inner.biz?.value = true
                    decideState.inner.biz?.reason = FcpTraceStateReason("decision success",
                        mapOf<String, Any?>(
                            Pair<String, Any?>("participated", true),
                            Pair<String, Any?>("decision_maker", "inner_anchor"),
                            Pair<String, Any?>(
                                "winner",
                                Collections.singletonList(keepOne.getComponentKey())
                            ),
                        )
                    )
                    if (registry != null) {
                        registry.record(
                            FunnelStage(keepOne.getComponentKey(), NodeSource.STANDARD),
                            FunnelNode(System.currentTimeMillis(), decideState)
                        )
                    }
                }
            }
            return itemList3
        }
    }
}

// Registered sport anchor service, else a lazily created default one.
private fun sportAnchorProvider(): ISportAnchorProviderService {
    val service = ServiceLocator.getService(ISportAnchorProviderService::class.java, false)
    if (service != null) return service
    if (ServiceLocator.sportAnchorService == null) {
        // The second null check inside the lock stops a thread that waited on the lock from
        // replacing the instance another thread has just stored.
        synchronized(ISportAnchorProviderService::class.java) {
            if (ServiceLocator.sportAnchorService == null) {
                ServiceLocator.sportAnchorService = SportAnchorServiceImpl()
            }
        }
    }
    return ServiceLocator.sportAnchorService!!
}
