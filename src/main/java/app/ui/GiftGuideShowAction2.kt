/*
 * Runs the follow-up work when a gift guide popup is shown, and `kind` picks one of eight
 * branches. `host`, `extra` and `payload` are untyped, and each branch casts them to the roles it
 * expects, so passing the wrong value for a kind makes a cast throw. Branch 2 catches that; the
 * other branches do not. Every branch except 2 sets `GuideStateHolder.enabled`, shows a
 * `GuideBubbleInfo` through a widget or listener, and reports a tracking event. Branches 0, 1 and
 * 4 then mark the bubble visible on the widget's data channel. Branch 3 adds to a persisted list
 * of shown bubble ids, and branch 4 derives match item counts from a channel value or from the
 * global bag items.
 */
package app.ui

import com.bytedance.android.live.gift.GuideBubbleVisibilityChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveBackpackNoticeBubbleReportEnableSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMagicClientSetting
import com.bytedance.android.livesdk.model.message.GiftGuideMessage
import com.bytedance.android.livesdk.model.message.GiftUnlockMessage
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import webcast.data.BagItem

/** Show callback shared by several gift guide bubbles; [kind] selects the handling. */
class GiftGuideShowAction2(val host: Any?, val extra: Any?, val payload: Any?, val kind: Int) : PopupShowListener2 {
    override fun onShow() {
        when (kind) {
            // Roles here: `host` is the widget, `extra` is the bubble info, and `payload` is a
            // `GiftGuideBubbleEvent` whose gift id is tracked.
            0 -> {
                GuideStateHolder.enabled = true
                (host as GiftGuideWidget2).showBubble(extra as GuideBubbleInfo)
                GiftGuideTracker.trackGiftGuide((payload as GiftGuideBubbleEvent).gift.id, FansClubGiftType.POPULARITY_RANKING_BONUS_TIME_GIFT_GUIDE, null, 12)
                // The data channel is used without a null check here, unlike branch 1, so a
                // missing channel throws after the bubble was already shown and tracked.
                host.dataChannel.put(GuideBubbleVisibilityChannel::class.java, true)
            }

            1 -> {
                GuideStateHolder.enabled = true
                (host as GiftGuideWidget2).showBubble(extra as GuideBubbleInfo)
                // The tracked id is fixed at 0, so level-up events differ only by the level read
                // from `payload`.
                val id = 0L
                val giftType = FansClubGiftType.USER_LEVEL_UP
                val level = (payload as UserLevelState).level
                GiftGuideTracker.trackUserLevel(id, giftType.getDesc(), level, null)
                val channel = host.dataChannel
                // With no channel, only the visibility flag is skipped; the bubble and tracking
                // have already run.
                if (channel != null) {
                    channel.put(GuideBubbleVisibilityChannel::class.java, true)
                }
            }

            // The roles are swapped in this branch: `host` is the message, `extra` is the widget,
            // and `payload` is an optional `DialogCallbacks2`. Any exception is passed to
            // `reportException` and not rethrown, so a failure before the callback step also skips
            // the cancel callback.
            2 -> {
                try {
                    // A null `host` matches neither type check, so only the callback step runs.
                    val message = host as BaseMessage2?
                    if (message is GiftGuideMessage) {
                        val widget = extra as GiftGuideWidget2
                        val guideType = message.guideType
                        val giftId = message.giftId.toString()
                        val guideTarget = message.guideTarget
                        // When `guideTarget` is null, the safe call plus `toString` passes the
                        // text "null" as the target id; the report is not skipped.
                        widget.reportGiftGuide(1, guideType, giftId, guideTarget?.targetId.toString())
                    } else if (message is GiftUnlockMessage) {

                        (extra as GiftGuideWidget2).dataChannel?.update(UnlockGiftPopupChannel::class.java, UnlockGiftPopupVisibility(true, 0L, 4))
                        // For unlock messages, the popup channel is updated first. An UNLOCK
                        // bubble stamped with the widget's `lastGuideTime` is shown next, and the
                        // show is tracked after that.
                        val giftBubble = GiftBubbleType.UNLOCK
                        val bubbleKind = BubbleKind.BUBBLE
                        extra.showBubble(GuideBubbleInfo(giftBubble, bubbleKind, extra.lastGuideTime, null, 24))
                        EventTracker2.track("gift_guide_bubble_show", Pair("show_reason", "event_unlock"))

                    }
                    // A null `payload` returns early. Otherwise the cancel callback runs for both
                    // message types and for any other message, including a null `host`.
                    val callbacks = payload as DialogCallbacks2? ?: return
                    callbacks.getOnCancel()?.invoke()
                } catch (e: Exception) {
                    ViewUtils.reportException(e)
                }
            }

            3 -> {
                GuideStateHolder.enabled = true
                (host as GiftGuideWidget2).showBubble(extra as GuideBubbleInfo)
                // Here `payload` is a `GameplayBubbleConfig`; its type string decides where the
                // shown id is stored.
                val config = payload as GameplayBubbleConfig
                // Remember shown bubble ids, except for the blast invite bubble
                if (config.type != "privilege_level_up_blast_invite_bubble") {
                    // Gameplay gift bubbles keep their own id list. Every other type, except the
                    // blast invite excluded above, goes to `bubbleIds`.
                    val persistSetting: IPersistSetting<ArrayList<Long>?> = if (config.type == "privilege_gameplay_gift_bubble") FeatureFlags124.gameplayGiftBubbleIds else FeatureFlags124.bubbleIds
                    // A null stored value means nothing has been recorded yet, so a new list is
                    // started. `add` does not check for duplicates, so a bubble shown twice is
                    // stored twice. Example: stored [5] with `config.id` 7 becomes [5, 7].
                    var shownIds = persistSetting.value as ArrayList<Long>?
                    if (shownIds == null) {
                        shownIds = ArrayList()
                    }
                    shownIds.add(config.id)
                    // The list is written back so the persisted setting receives the updated
                    // contents.
                    persistSetting.value = shownIds
                }
                // The report is sent for every config type, the blast invite included.
                GiftGuideBubbles.sendGiftGuideReport(config.getGuideType(), config.id.toString(), host.getRoom(), config.source.toString(), "")
            }

            4 -> {
                // Reporting needs three things: the setting enabled, non-null hint data, and a
                // non-null index whose text is non-empty. Showing the bubble below does not depend
                // on any of them.
                if (LiveBackpackNoticeBubbleReportEnableSetting.isEnable()) {
                    val giftHintData = host as GiftHintData?
                    if (giftHintData != null) {
                        val widget = extra as GiftGuideWidget2
                        val index = giftHintData.index
                        if (index != null) {
                            val s = index.toString()
                            if (s.length != 0) {
                                widget.reportGiftGuide(1, giftHintData.hintType, s, giftHintData.timestamp.toString())
                            }
                        }
                    }
                }
                GuideStateHolder.enabled = true
                (extra as GiftGuideWidget2).showBubble((payload as GuideBubbleInfo))
                GiftGuideTracker.trackGiftGuide(0L, FansClubGiftType.MATCH_ITEM, null, 12)
                // If the channel holds a `MatchItemAvailableCount`, each null field counts as 0.
                // Otherwise the counts are rebuilt from the global bag item list.
                val matchItemAvailableCount = (extra as GiftGuideWidget2).dataChannel.get(GiftGuideAdapter::class.java) as MatchItemAvailableCount?
                if (matchItemAvailableCount != null) {
                    val totalCount = matchItemAvailableCount.totalCount
                    val total = if (totalCount != null) totalCount.toInt() else 0
                    val top1Count = matchItemAvailableCount.top1Count
                    val top1 = if (top1Count != null) top1Count.toInt() else 0
                    val top4Count = matchItemAvailableCount.top4Count
                    val top4 = if (top4Count != null) top4Count.toInt() else 0
                    val top5Count = matchItemAvailableCount.top5Count
                    val top5 = if (top5Count != null) top5Count.toInt() else 0
                    val hammerCount = matchItemAvailableCount.hammerCount
                    GiftGuideTracker.trackMatchCounts(total, top1, top4, top5, if (hammerCount != null) hammerCount.toInt() else 0)
                } else {
                    // Count the bag items per item type
                    val bagItemChannel = DataChannelGlobal.DATA_CHANNEL_GLOBAL.get(BagItemChannel::class.java) as List<BagItem>?
                    var total = 0
                    // Sums counts per item type. Items with a null type are added to `total` but
                    // to no bucket. Example: items (type 1, 2), (type 1, 3) and (type 4, 1) give
                    // total 6, top1 5, hammer 1 and zero for the rest.
                    val giftCountMap = mutableMapOf<Int?, Int>()
                    // A missing bag item list leaves every count at 0.
                    bagItemChannel?.forEach { bagItem ->
                        val itemType = bagItem.itemType
                        val count = giftCountMap[bagItem.itemType] ?: 0
                        giftCountMap[itemType] = count + bagItem.count.toInt()
                        total += bagItem.count.toInt()
                    }
                    val top1Count = giftCountMap[1] ?: 0
                    val top4Count = giftCountMap[2] ?: 0
                    val top5Count = giftCountMap[3] ?: 0
                    val hammerCount = giftCountMap[4] ?: 0
                    GiftGuideTracker.trackMatchCounts(total, top1Count, top4Count, top5Count, hammerCount)
                }
                (extra as GiftGuideWidget2).dataChannel.put(GuideBubbleVisibilityChannel::class.java, true)
            }

            // Branches 5 to 7 use an optional listener as `host`. A null listener skips only
            // `showBubble`; the flag, the experiment value and the report still run.
            5 -> {
                GuideStateHolder.enabled = true
                GuideStateHolder.experimentValue = GuideExperiment.GIFT_GUIDE_INTERACTIVE_GIFT_TAB.value
                (host as GuideBubbleActionListener?)?.showBubble((extra as GuideBubbleInfo))
                GuideBubbleReporter.reportBubbleClick(17, (payload as GuideType4).getKey())
            }

            6 -> {
                GuideStateHolder.enabled = true
                GuideStateHolder.experimentValue = GuideExperiment.GIFT_GUIDE_MAGIC_GIFT.value
                // The magic gift setting is only ever set to true here, never reset. Branch 7 sets
                // the outfit setting without any gate.
                if (LiveGiftMagicClientSetting.isEnable()) {
                    SettingsHolder9.magicGiftSetting.value = true
                }
                (host as GuideBubbleActionListener?)?.showBubble((extra as GuideBubbleInfo))
                GuideBubbleReporter.reportBubbleClick(1, (payload as GuideType4).getKey())
            }

            7 -> {
                GuideStateHolder.enabled = true
                GuideStateHolder.experimentValue = GuideExperiment.GIFT_GUIDE_OUTFIT_GIFT.value
                SettingsHolder9.outfitGiftSetting.value = true
                (host as GuideBubbleActionListener?)?.showBubble((extra as GuideBubbleInfo))
                GuideBubbleReporter.reportBubbleClick(1, (payload as GuideType4).getKey())
            }
        }
    }
}
