/*
 * Turns a creator gift-list response into the anchor gift panel's state: the visible gift list, an
 * optional activity area above it, and an initial selection. Only the first page counts, and only
 * when it is displayed. A currently running activity takes precedence over recommendation
 * activities, and whichever applies fills the area items, whose order and event ids later decide
 * what is preselected. The full list is then deduplicated by id, and the selection comes from the
 * locate id when cutSameHelper is set, otherwise from the first area item or first list item.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel
import com.bytedance.android.livesdk.gift.model.GiftListByCreatorResponse
import com.bytedance.android.livesdk.gift.model.GiftStructByCreator
import listsupport.ListFactory
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashSet
import java.util.LinkedList

/**
 * viewModel supplies enterParams and cutSameHelper; data is the only source of gifts and
 * activities.
 */
internal class AnchorGiftUiDataCollector(
    private val viewModel: GiftAnchorPanelGiftPageCenterViewModel,
    private val data: GiftListByCreatorResponse.Data,
) {
    /**
     * Not a suspend function; AnchorGiftListFetchTask calls it inside an io dispatcher block.
     */
    fun collect(): GiftPanelState {
        TraceSection.enter("GiftAnchorPanelGiftPageCenterViewModel@7747.fetchAnchorGiftList\$1\$uiData\$1")
        val pages = data.pages.firstOrNull()

        // A hidden or empty first page, or no page at all, gives an empty list, so the loops below
        // add nothing and the result has no selection, though an activity area may still be built
        // with no items.
        val giftList = pages?.takeIf { it.display }?.gifts?.takeIf { it.isNotEmpty() } ?: emptyList()

        // Area items in insertion order; the first one's actEventId is the reference event for
        // locating, and the first item is the default pick when nothing is located.
        val giftPanelItems = LinkedList<GiftPanelItem>()
        val giftResultList = JSONObject()
        // Stays null when there is no running activity and no recommendation activity.
        var giftArea: GiftArea?
        val activityGiftIds = LinkedList<Long>()
        // Ids matched through recommendation activities; full-list items with these ids pass true
        // in the same flag argument that recommendation area items pass as true.
        val multiFloatActivityGiftIds = LinkedList<Long>()
        val activity = data.activity

        // One clock reading, and the window check is inclusive at both ends, so now equal to
        // endTime still counts as running.
        val now = TimeUtils.currentTimeMillis()

        // isFocus is false whenever the running activity applies; only a first recommendation
        // activity with bannerType 3 can set it.
        val isFocus = if (activity != null && now >= activity.startTime && now <= activity.endTime) {
            // A null giftIds list matches nothing, but the area is still created with no items.
            val giftIds = activity.giftIds ?: emptyList()
            val activityGifts = LinkedList<GiftStructByCreator>()
            // Walks giftList rather than giftIds, so area items follow page order: page [1, 2, 3]
            // with giftIds [3, 1] gives area items [1, 3].
            giftList.forEach { gift ->
                if (giftIds.contains(gift.id)) {
                    activityGiftIds.add(gift.id)
                    activityGifts.add(gift)

                    // Running-activity items pass false where recommendation items pass true, and
                    // carry the activity's eventId.
                    giftPanelItems.add(
                        GiftPanelItem(
                            gift.id,
                            gift.type,
                            gift.name,
                            gift.coinsText,
                            gift.diamondCount,
                            convertDefinitionImage(gift.id, gift.image),
                            gift.previewImage,
                            gift.giftLabelIcon,
                            gift.giftPanelCardlets.convert(),
                            gift.isBoxGift,
                            GiftSource(data.giftsInfo),
                            false,
                            activity.eventId,
                        )
                    )
                }
            }
            // An exception while filling the JSON is dropped, and the area is still created with
            // whatever keys were put before it.
            try {
                val gson = YGsonApi.gson
                giftResultList.put("activity", JSONObject(gson.toJson(activity)))
                giftResultList.put("gifts", JSONArray(gson.toJson(activityGifts)))
                giftResultList.put("gift_enter_from", viewModel.enterParams().giftEnterFrom)
            } catch (e: Exception) {
            }
            giftArea = GiftArea(
                activity.areaSchema, activity.eventId, activity.height, activity.bannerType,
                giftResultList,
                giftPanelItems.convert(),
            )
            false
        } else {
            giftArea = null
            var isFocus = false

            // Runs only when recommendationActivities is non-null and non-empty; its first element
            // alone supplies the area's schema, event id, height and banner type.
            data.recommendationActivities?.firstOrNull()?.also { activity ->
                val activityGifts = LinkedList<GiftStructByCreator>()
                // Items are appended activity by activity in each giftIds order, so two activities
                // with [5, 7] and [7] add gift 7 twice, once per eventId; ids missing from
                // giftList are skipped.
                data.recommendationActivities.forEachIndexed { index, creator ->
                    creator.giftIds?.forEach { giftId ->
                        giftList.firstOrNull { it.id == giftId }?.let { gift ->
                            if (index == 0 && creator.bannerType == 3) {
                                // A first activity whose gift ids all miss giftList leaves focus
                                // false even with bannerType 3.
                                isFocus = true
                            }
                            multiFloatActivityGiftIds.add(giftId)
                            activityGifts.add(gift)
                            // Looked up per gift id, so each activity can give the same gift a
                            // different cardlet.
                            val overrideCardlet = creator.overrideGiftCardlets[giftId]

                            giftPanelItems.add(
                                GiftPanelItem(
                                    gift.id,
                                    gift.type,
                                    gift.name,
                                    gift.coinsText,
                                    gift.diamondCount,
                                    convertDefinitionImage(gift.id, gift.image),
                                    gift.previewImage,
                                    gift.giftLabelIcon,
                                    // An activity-specific cardlet replaces the gift's own cardlets.
                                    if (overrideCardlet != null) {
                                        ListFactory.instance.fromList(arrayOf(overrideCardlet).asList())
                                    } else {
                                        gift.giftPanelCardlets.convert()
                                    },
                                    gift.isBoxGift,
                                    GiftSource(data.giftsInfo),
                                    true,
                                    creator.eventId,
                                ),
                            )
                        }
                    }
                }
                // Serializes every recommendation activity, not just the first, alongside the
                // gifts matched across all of them.
                try {
                    val gson = YGsonApi.gson
                    giftResultList.put(
                        "recommendationActivities",
                        JSONArray(gson.toJson(data.recommendationActivities)),
                    )
                    giftResultList.put("gifts", JSONArray(gson.toJson(activityGifts)))
                    giftResultList.put(
                        "gift_enter_from",
                        viewModel.enterParams().giftEnterFrom,
                    )
                } catch (e: Exception) {
                }

                // One area covers all recommendation activities, headed by the first activity's
                // fields.
                giftArea = GiftArea(
                    activity.areaSchema, activity.eventId, activity.height, activity.bannerType,
                    giftResultList,
                    giftPanelItems.convert(),
                )
            }
            isFocus
        }

        val giftListItems = LinkedList<GiftPanelItem>()
        // The set keeps each id's first occurrence, so a page listing gift 4 twice yields one list
        // item at its first position.
        HashSet<Long>().also { giftSet ->
            giftList.forEach { gift: GiftStructByCreator ->
                if (giftSet.add(gift.id)) {
                    giftListItems.add(
                        GiftPanelItem(
                            gift.id,
                            gift.type,
                            gift.name,
                            gift.coinsText,
                            gift.diamondCount,
                            convertDefinitionImage(gift.id, gift.image),
                            gift.previewImage,
                            gift.giftLabelIcon,
                            gift.giftPanelCardlets.convert(),
                            gift.isBoxGift,
                            GiftSource(data.giftsInfo),
                            multiFloatActivityGiftIds.contains(gift.id),
                            null,
                        ),
                    )
                }
            }
        }

        // Base state with no selection; each branch below returns it as is or passes it to a
        // selection helper.
        val oldState =
            GiftPanelState(giftArea, giftListItems.convert(), SelectMode.INIT_WITH_SELECT)

        // Without cutSameHelper, or with a null locateInfo, there is no locate target.
        var giftId = if (viewModel.cutSameHelper){
            viewModel.enterParams().locateInfo?.anchorGiftId ?: 0L
        } else {
            0L
        }
        // A type-3 gift in the full list is never used as the locate target.
        giftListItems.forEach { giftItem ->
            if (giftItem.giftId == giftId && giftItem.type == 3) {
                // Resetting to 0 sends selection to the default branch below instead of selecting
                // this gift.
                giftId = 0
            }
        }

        // A locate id of 0 or below takes the default branch.
        val resultState = if (giftId > 0) {
            // An area match counts only if it shares the first area item's actEventId, and is
            // ignored under focus; locating gift 2 with area items [1 in E1, 2 in E2] falls
            // through to the full-list search.
            giftPanelItems.find { it.giftId == giftId && it.actEventId == giftPanelItems.firstOrNull()?.actEventId }
                ?.takeIf { !isFocus }?.let {
                    GiftAnchorPanelGiftPageCenterViewModel.withSelectedActivityGift(
                        oldState,
                        it.copy(shaderSpec = SolidShaderSpec),
                        SelectMode.INIT_WITH_SELECT,
                    )
                }
                ?: giftListItems.find { it.giftId == giftId }
                    ?.let {
                        // Fallback to the same id in the deduplicated full list with the plain
                        // gift helper; if it is absent there too, the base state is returned
                        // unselected.
                        GiftAnchorPanelGiftPageCenterViewModel.withSelectedGift(
                            oldState,
                            it.copy(shaderSpec = SolidShaderSpec),
                            SelectMode.INIT_WITH_SELECT,
                        )
                    }
                ?: oldState
        } else {
            // With no target and focus set, nothing is preselected.
            if (isFocus) {
                oldState
            } else {
                // Otherwise the first area item wins over the first list item, and it is selected
                // with the activity gift helper.
                if (giftPanelItems.isNotEmpty()) {
                    giftPanelItems.firstOrNull()?.let {
                        GiftAnchorPanelGiftPageCenterViewModel.withSelectedActivityGift(
                            oldState,
                            it.copy(
                                shaderSpec = SolidShaderSpec,
                            ),
                            SelectMode.INIT_WITH_SELECT,
                        )
                    } ?: oldState
                } else {
                    // Reached only when there are no area items; an empty gift list leaves the
                    // base state unselected.
                    giftListItems.firstOrNull()?.let {
                        GiftAnchorPanelGiftPageCenterViewModel.withSelectedGift(
                            oldState,
                            it.copy(
                                shaderSpec = SolidShaderSpec,
                            ),
                            SelectMode.INIT_WITH_SELECT,
                        )
                    } ?: oldState
                }
            }
        }
        TraceSection.leave("GiftAnchorPanelGiftPageCenterViewModel@7747.fetchAnchorGiftList\$1\$uiData\$1")
        return resultState
    }
}
