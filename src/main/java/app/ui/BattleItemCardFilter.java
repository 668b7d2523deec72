/*
 * Decides whether a battle item-card message passes. For most card-use types it returns false when
 * the card's anchor id is the current anchor, or when the match service's isSameTeam reports true
 * for the current anchor and that anchor. Extra-time cards get only the same-anchor check, and
 * Top2 and Top3 cards are checked only while LiveMatchTop2Top3CardSettings is on. A card that
 * clears these checks still returns false when isLocalInsertMsg is set.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings;
import com.bytedance.android.livesdk.model.message.LinkMicBattleItemCard;
import com.bytedance.android.livesdk.model.message.UseCriticalStrikeCard;
import com.bytedance.android.livesdk.model.message.UseExtraTimeCard;
import com.bytedance.android.livesdk.model.message.UseSmokeCard;
import com.bytedance.android.livesdk.model.message.UseSpecialEffectCard;
import com.bytedance.android.livesdk.model.message.UseTop2Card;
import com.bytedance.android.livesdk.model.message.UseTop3Card;
import com.bytedance.android.livesdk.model.message.UseVaultGloveCard;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class BattleItemCardFilter implements MessageFilter2 {
    @Override
    public final boolean filter(IMessage msg, MessageContext3 context) {
        LinkMicBattleItemCard card = (LinkMicBattleItemCard) msg;
        // Type 2 reads the critical-strike card. The same two-step check repeats for types 3, 12,
        // 6, 10 and 11: first a direct anchor-id match, then the team lookup. Example: with
        // currentAnchorId 100, a strike anchorId of 100 returns false at once, while 200 calls
        // isSameTeam(100, 200) and returns false only if that call is true.
        if (card.msgType == 2) {
            UseCriticalStrikeCard strike = card.useCriticalStrikeCard;
            if (strike != null && strike.anchorId == context.currentAnchorId) return false;
            ILiveMatchService service = LiveInteractServices.getLiveMatchService();
            long currentAnchor = context.currentAnchorId;
            UseCriticalStrikeCard strike2 = card.useCriticalStrikeCard;
            // A missing card body gives an anchor id of 0, so the team lookup still runs with 0 as
            // the target.
            long targetAnchor = strike2 != null ? strike2.anchorId : 0L;
            if (service.isSameTeam(currentAnchor, targetAnchor)) return false;
        }
        if (card.msgType == 3) {
            UseSmokeCard smoke = card.useSmokeCard;
            if (smoke != null && smoke.anchorId == context.currentAnchorId) return false;
            ILiveMatchService service = LiveInteractServices.getLiveMatchService();
            long currentAnchor = context.currentAnchorId;
            UseSmokeCard smoke2 = card.useSmokeCard;
            long targetAnchor = smoke2 != null ? smoke2.anchorId : 0L;
            if (service.isSameTeam(currentAnchor, targetAnchor)) return false;
        }
        // Extra-time cards (type 5) skip the team lookup. Only a card whose anchor id is the
        // current anchor's returns false.
        if (card.msgType == 5) {
            UseExtraTimeCard extra = card.useExtraTimeCard;
            if (extra != null && extra.anchorId == context.currentAnchorId) return false;
        } else if (card.msgType == 12) {
            UseVaultGloveCard glove = card.useVaultGloveCard;
            if (glove != null && glove.anchorId == context.currentAnchorId) return false;
            ILiveMatchService service = LiveInteractServices.getLiveMatchService();
            long currentAnchor = context.currentAnchorId;
            UseVaultGloveCard glove2 = card.useVaultGloveCard;
            long targetAnchor = glove2 != null ? glove2.anchorId : 0L;
            if (service.isSameTeam(currentAnchor, targetAnchor)) return false;
        }
        if (card.msgType == 6) {
            UseSpecialEffectCard effect = card.useSpecialEffectCard;
            if (effect != null && effect.anchorId == context.currentAnchorId) return false;
            ILiveMatchService service = LiveInteractServices.getLiveMatchService();
            long currentAnchor = context.currentAnchorId;
            UseSpecialEffectCard effect2 = card.useSpecialEffectCard;
            long targetAnchor = effect2 != null ? effect2.anchorId : 0L;
            if (service.isSameTeam(currentAnchor, targetAnchor)) return false;
        }
        // When this setting is off, types 10 and 11 go straight to the local-insert check below.
        if (LiveMatchTop2Top3CardSettings.INSTANCE.getValue()) {
            if (card.msgType == 10) {
                UseTop2Card top2 = card.useTop2Card;
                if (top2 != null && top2.anchorId == context.currentAnchorId) return false;
                ILiveMatchService service = LiveInteractServices.getLiveMatchService();
                long currentAnchor = context.currentAnchorId;
                UseTop2Card top2b = card.useTop2Card;
                long targetAnchor = top2b != null ? top2b.anchorId : 0L;
                if (service.isSameTeam(currentAnchor, targetAnchor)) return false;
            }
            if (card.msgType == 11) {
                UseTop3Card top3 = card.useTop3Card;
                if (top3 != null && top3.anchorId == context.currentAnchorId) return false;
                ILiveMatchService service = LiveInteractServices.getLiveMatchService();
                long currentAnchor = context.currentAnchorId;
                UseTop3Card top3b = card.useTop3Card;
                long targetAnchor = top3b != null ? top3b.anchorId : 0L;
                if (service.isSameTeam(currentAnchor, targetAnchor)) return false;
            }
        }
        // Every message that no earlier check rejected reaches this line, including types that
        // have no card-specific rule.
        if (card.isLocalInsertMsg) return false;
        return true;
    }
}
