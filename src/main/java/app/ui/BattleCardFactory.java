/*
 * Turns battle item-card payloads into UnifiedBattleItemCardInfo records, with one factory method
 * per card kind, each stamping a fresh random UUID and a fixed numeric type code. Direct card
 * infos supply sender, send time, target anchor and effect timing themselves, while the Top2, Top3
 * and vault-glove infos supply them through their nested common block. buildCardBundle walks a
 * BattleInfoResponse's per-key EffectingCard map, feeds each list through the matching factory,
 * then pairs the cards with message parameters whose channel and battle ids fall back to
 * BattleResultHolder defaults.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.android.livesdkapi.depend.model.live.match.CommonCardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.CriticalStrikeCardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.EffectingCard;
import com.bytedance.android.livesdkapi.depend.model.live.match.ExtraTimeCardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.SmokeCardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.SpecialEffectCardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.Top2CardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.Top3CardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.VaultGloveCardInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BattleCardFactory {

    public static final int DEFAULT_TYPE = 0;
    
    /**
     * Type code 1. A null info still yields a card, with a null sender and every time and id field
     * zero, and the random UUID gives two calls on the same info different ids.
     */
    public static UnifiedBattleItemCardInfo criticalStrikeCard(CriticalStrikeCardInfo info) {
        return new UnifiedBattleItemCardInfo(
            UUID.randomUUID(),
            1,
            info != null ? info.sendUser : null,
            info != null ? info.sendTimeSec : 0L,
            info != null ? info.toAnchorId : 0L,
            info != null ? info.effectTimeSec : 0L,
            info != null ? info.effectLastDuration : 0L
        );
    }

    /**
     * Same field mapping as criticalStrikeCard but with type code 3; once built, that code is the
     * only thing telling an extra-time card apart from the other direct kinds.
     */
    public static UnifiedBattleItemCardInfo extraTimeCard(ExtraTimeCardInfo info) {
        return new UnifiedBattleItemCardInfo(
            UUID.randomUUID(),
            3,
            info != null ? info.sendUser : null,
            info != null ? info.sendTimeSec : 0L,
            info != null ? info.toAnchorId : 0L,
            info != null ? info.effectTimeSec : 0L,
            info != null ? info.effectLastDuration : 0L
        );
    }

    /**
     * Type code 2; fields and null handling match criticalStrikeCard.
     */
    public static UnifiedBattleItemCardInfo smokeCard(SmokeCardInfo info) {
        return new UnifiedBattleItemCardInfo(
            UUID.randomUUID(),
            2,
            info != null ? info.sendUser : null,
            info != null ? info.sendTimeSec : 0L,
            info != null ? info.toAnchorId : 0L,
            info != null ? info.effectTimeSec : 0L,
            info != null ? info.effectLastDuration : 0L
        );
    }

    /**
     * Type code 4; fields and null handling match criticalStrikeCard.
     */
    public static UnifiedBattleItemCardInfo specialEffectCard(SpecialEffectCardInfo info) {
        return new UnifiedBattleItemCardInfo(
            UUID.randomUUID(),
            4,
            info != null ? info.sendUser : null,
            info != null ? info.sendTimeSec : 0L,
            info != null ? info.toAnchorId : 0L,
            info != null ? info.effectTimeSec : 0L,
            info != null ? info.effectLastDuration : 0L
        );
    }

    /**
     * Type code 7. A null info and an info with a null common block both give the all-empty card,
     * since only common carries the data.
     */
    public static UnifiedBattleItemCardInfo top2Card(Top2CardInfo info) {
        CommonCardInfo common = info != null ? info.common : null;
        return new UnifiedBattleItemCardInfo(
            UUID.randomUUID(),
            7,
            common != null ? common.sendUser : null,
            common != null ? common.sendTimeSec : 0L,
            common != null ? common.toAnchorId : 0L,
            common != null ? common.effectTimeSec : 0L,
            common != null ? common.effectLastDuration : 0L
        );
    }

    /**
     * Type code 8, read through common exactly as top2Card does.
     */
    public static UnifiedBattleItemCardInfo top3Card(Top3CardInfo info) {
        CommonCardInfo common = info != null ? info.common : null;
        return new UnifiedBattleItemCardInfo(
            UUID.randomUUID(),
            8,
            common != null ? common.sendUser : null,
            common != null ? common.sendTimeSec : 0L,
            common != null ? common.toAnchorId : 0L,
            common != null ? common.effectTimeSec : 0L,
            common != null ? common.effectLastDuration : 0L
        );
    }

    /**
     * Collects only critical-strike, smoke, extra-time and special-effect cards; top2, top3 and
     * vault-glove cards are not produced here.
     */
    public static UnifiedCardInfoListWithParams buildCardBundle(
        boolean isTeamBattle, boolean isOverlay, BattleInfoResponse response
    ) {
        List<UnifiedBattleItemCardInfo> cards = new ArrayList<>();
        
        // Team battles read teamBattleItemCards and other battles read battleItemCards; both
        // branches expand each entry the same way.
        if (isTeamBattle) {
            for (Map.Entry<Long, EffectingCard> entry : response.teamBattleItemCards.entrySet()) {
                long teamId = entry.getKey();
                EffectingCard card = entry.getValue();
                // A null EffectingCard, or a null list inside it, is skipped, so a key can
                // contribute zero cards.
                if (card != null) {
                    // Within one entry, cards are appended in a fixed order: critical strike,
                    // smoke, extra time, special effect. For example, an entry with two smoke
                    // cards and one critical strike adds the critical strike first, then both
                    // smoke cards; order across entries follows the map's iteration order.
                    if (card.criticalStrikeCards != null) {
                        for (CriticalStrikeCardInfo info : ListUtils17.toArrayList(card.criticalStrikeCards)) {
                            cards.add(criticalStrikeCard(info));
                        }
                    }
                    if (card.smokeCards != null) {
                        for (SmokeCardInfo info : ListUtils17.toArrayList(card.smokeCards)) {
                            cards.add(smokeCard(info));
                        }
                    }
                    if (card.extraTimeCards != null) {
                        for (ExtraTimeCardInfo info : ListUtils17.toArrayList(card.extraTimeCards)) {
                            cards.add(extraTimeCard(info));
                        }
                    }
                    if (card.specialEffectCards != null) {
                        for (SpecialEffectCardInfo info : ListUtils17.toArrayList(card.specialEffectCards)) {
                            cards.add(specialEffectCard(info));
                        }
                    }
                }
            }
        } else {
            Map<Long, EffectingCard> itemCards = response.battleItemCards;
            // A null map leaves the bundle with an empty card list instead of failing.
            if (itemCards != null) {
                for (Map.Entry<Long, EffectingCard> entry : itemCards.entrySet()) {
                    long userId = entry.getKey();
                    EffectingCard card = entry.getValue();
                    if (card != null) {
                        if (card.criticalStrikeCards != null) {
                            for (CriticalStrikeCardInfo info : ListUtils17.toArrayList(card.criticalStrikeCards)) {
                                cards.add(criticalStrikeCard(info));
                            }
                        }
                        if (card.smokeCards != null) {
                            for (SmokeCardInfo info : ListUtils17.toArrayList(card.smokeCards)) {
                                cards.add(smokeCard(info));
                            }
                        }
                        if (card.extraTimeCards != null) {
                            for (ExtraTimeCardInfo info : ListUtils17.toArrayList(card.extraTimeCards)) {
                                cards.add(extraTimeCard(info));
                            }
                        }
                        if (card.specialEffectCards != null) {
                            for (SpecialEffectCardInfo info : ListUtils17.toArrayList(card.specialEffectCards)) {
                                cards.add(specialEffectCard(info));
                            }
                        }
                    }
                }
            }
        }
        
        // The source is always BATTLE_INFO_RESPONSE. A null channelId or battleId in the response
        // is replaced by BattleResultHolder's default, and the last three parameters stay null.
        UnifiedMessageParams params = new UnifiedMessageParams(
                MessageSource.BATTLE_INFO_RESPONSE,
                response.channelId != null ? response.channelId : BattleResultHolder.INSTANCE.getDefaultChannelId(),
                response.battleId != null ? response.battleId : BattleResultHolder.INSTANCE.getDefaultBattleId(),
                null,
                null,
                null
        );
        
        // The isTeamBattle flag travels with the bundle, so consumers know which map the cards
        // came from.
        return new UnifiedCardInfoListWithParams(cards, params, isTeamBattle);
    }

    /**
     * Type code 9, read through common like top2Card. Unlike the other factories, it wraps the
     * card with caller-supplied params and the removeAll flag instead of returning it bare.
     */
    public static UnifiedCardInfoWithParams vaultGloveCard(
        VaultGloveCardInfo info, UnifiedMessageParams params, boolean removeAll
    ) {
        CommonCardInfo common = info != null ? info.common : null;
        UnifiedBattleItemCardInfo cardInfo = new UnifiedBattleItemCardInfo(
            UUID.randomUUID(),
            9,
            common != null ? common.sendUser : null,
            common != null ? common.sendTimeSec : 0L,
            common != null ? common.toAnchorId : 0L,
            common != null ? common.effectTimeSec : 0L,
            common != null ? common.effectLastDuration : 0L
        );
        
        return new UnifiedCardInfoWithParams(cardInfo, params, removeAll);
    }
}
