/*
 * Routes a click to one of four behaviours picked by `kind`; `code` and `payload` mean something
 * different in each branch. Kind 0 handles a tap on a battle item-effect card. It logs the item
 * id, forwards the tap to the co-host window under a card label chosen by `code`, then builds an
 * ordered parameter map and reports an item-effect click through either the multi-host or the
 * regular reporter. Kinds 1 and 2 are mute actions that stop with a toast when the avatar ability
 * gate blocks them. Kind 3 forwards a product card click to the holder's listener.
 */
package Y

import X.AvatarAbilityGate
import X.BattleItemEffectLeftState
import X.BattleLogReporter
import X.BattleReporter
import X.CoHostWindowView
import X.LinkPlayerViewHolder
import X.LiveInteractServices
import X.Logger
import X.MatchItemType
import X.MatchStateUtils
import X.MatchType
import X.MultiGuestAnchorViewHolder
import X.MultiGuestDowngradeUtil
import X.MuteGuestRequest
import X.ProductCardHolder
import X.StringBuilderUtils
import X.ToastUtils
import X.isTrue
import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ModeratorMuteGuestOp
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattleDurationSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.aweme.feed.model.commercialize.ProductCard
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap

// S49: click-action lambdas (4 variants).
class ClickActionS49Match(
    private val owner: Any?,
    private val code: Int,
    private val payload: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Here `owner` is the item-effect state, `payload` the window view and `code` the item
            // type.
            0 -> {
                val builder = StringBuilderUtils.obtain().append("progress click id = ")
                // The log line shows "null" when the item info or its id is missing. The pooled
                // builder is released once the message has been taken from it.
                val itemIdText = (owner as BattleItemEffectLeftState).itemInfo?.itemId?.toString() ?: "null"
                Logger.info("MatchItemWindowClick", StringBuilderUtils.release(builder.append(itemIdText)))
                // Codes 1 and 2 both report as "rival_card". Any code other than 1, 2, 3, 4, 7, 8
                // and 9 skips `onCardClick`, yet it still reaches the reporting below. `payload`
                // is cast only when a code matches.
                if (code == 2) {
                    (payload as CoHostWindowView).onCardClick("rival_card", (owner as BattleItemEffectLeftState).itemInfo)
                }
                if (code == 1) {
                    (payload as CoHostWindowView).onCardClick("rival_card", (owner as BattleItemEffectLeftState).itemInfo)
                }
                if (code == 9) {
                    (payload as CoHostWindowView).onCardClick("vault_gloves_card", (owner as BattleItemEffectLeftState).itemInfo)
                }
                if (code == 3) {
                    (payload as CoHostWindowView).onCardClick("extra_time_card", (owner as BattleItemEffectLeftState).itemInfo)
                }
                if (code == 4) {
                    (payload as CoHostWindowView).onCardClick("special_effect_card", (owner as BattleItemEffectLeftState).itemInfo)
                }
                if (code == 7) {
                    (payload as CoHostWindowView).onCardClick("top2_card", (owner as BattleItemEffectLeftState).itemInfo)
                }
                if (code == 8) {
                    (payload as CoHostWindowView).onCardClick("top3_card", (owner as BattleItemEffectLeftState).itemInfo)
                }
                val reporter = BattleReporter
                val matchType = code
                val itemEffect = (owner as BattleItemEffectLeftState).itemInfo
                val senderUid = itemEffect?.senderUid
                // The item counts as opposite only when it comes from neither a teammate nor the
                // viewer's own room.
                val isOpponent = !isTrue(itemEffect?.isTeamMate) && !isTrue(itemEffect?.isSelfRoom)
                // A `LinkedHashMap` keeps keys in the order they are put in. A key set explicitly
                // below overwrites any value a helper added earlier under the same key.
                val params = LinkedHashMap<String, String>()
                reporter.addCommonParams(params)
                BattleReporter.addRoundParams(params)
                val pkTime = LiveInteractBattleDurationSetting.value.toString()
                params["pk_time"] = pkTime
                reporter.addAnchorParams(params, false)
                val pkInviterId = BattleReporter.getInviterId().toString()
                params["pk_inviter_id"] = pkInviterId
                val userType = if (BattleReporter.isAnchor()) "anchor" else "user"
                params["user_type"] = userType
                // When there is no current match, the safe call yields null and `toString()` turns
                // it into the text "null". The same happens for `channel_id` below.
                val pkId = LiveInteractServices.getLiveMatchService().getCurrentMatch(false)?.getRoundDuration2().toString()
                params["pk_id"] = pkId
                val channelId = LiveInteractServices.getLiveMatchService().getCurrentMatch(false)?.getRoundStartTime().toString()
                params["channel_id"] = channelId
                val matchItemType = MatchItemType.resolveTypeKey(matchType).toString()
                params["match_item_type"] = matchItemType
                // A missing sender uid is sent as "0" in both user fields.
                params["user_id"] = senderUid ?: "0"
                params["item_user_id"] = senderUid ?: "0"
                val isOpposite = if (isOpponent) "1" else "0"
                params["is_opposite"] = isOpposite
                // `is_sender` is "1" only when the sender uid text equals the current user's id. A
                // null sender uid therefore gives "0".
                val isSender = if (senderUid == UserService.getInstance().user().currentUserId.toString()) "1" else "0"
                params["is_sender"] = isSender
                BattleLogReporter.appendParams(reporter, params)
                // A `sub_match_type` already present in the reporter's extra params takes
                // priority. Otherwise it is derived from the current match type and the number of
                // linked anchors.
                val subMatchType = (BattleReporter.extraParams as LinkedHashMap<*, *>)["sub_match_type"] as String?
                    ?: MatchType.getSubMatchType(LiveInteractServices.getLiveMatchService().getCurrentMatchType(), LiveInteractServices.getMultiHostService().getLinkedAnchors(true).size)
                // Both paths send the same event name with the same params; only the reporter
                // method differs.
                if (MatchStateUtils.isMultiHostMatch()) {
                    reporter.logMultiHostEvent("livesdk_match_item_effect_click", params, subMatchType)
                } else {
                    reporter.logEvent("livesdk_match_item_effect_click", params, subMatchType)
                }
            }
            // When the gate blocks, a toast is shown and the block is logged, and the method
            // returns before any mute request is made. If the holder has no data channel, the
            // request is silently skipped.
            1 -> {
                if (AvatarAbilityGate.isBlocked()) {
                    ToastUtils.show(R.string.uio)
                    MultiGuestDowngradeUtil.logBlocked()
                    return
                }
                ((owner as LinkPlayerViewHolder).dataChannel)?.Py0(ModeratorMuteGuestOp::class.java, MuteGuestRequest(code, (payload as LinkPlayerInfo).mUser, true))
            }
            // This uses the same gate as kind 1. `code` and the player info go to the operation
            // listener, and nothing happens if that listener is null.
            2 -> {
                if (AvatarAbilityGate.isBlocked()) {
                    ToastUtils.show(R.string.uio)
                    MultiGuestDowngradeUtil.logBlocked()
                    return
                }
                ((owner as MultiGuestAnchorViewHolder).operationListener)?.onMuteClick(code, payload as LinkPlayerInfo)
            }
            // `code` and the product card go to the holder's listener unchanged.
            3 -> {
                val holder = owner as ProductCardHolder
                holder.listener.onProductClick(code, payload as ProductCard)
            }
        }
    }
}
