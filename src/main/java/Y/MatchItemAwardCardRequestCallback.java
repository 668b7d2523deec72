/*
 * Handles the two outcomes of the request that awards MVP match item cards, as a Consumer2
 * callback whose kind selects success or error handling. On success it turns each returned card
 * into an ItemInfo4FE, pushes them into the owning view model's state, and sends the occur report
 * and an audience guide event. On error it logs the throwable and sends a failure guide event.
 * Both paths clear the view model's isLoading flag and measure cost from its requestStartTime, so
 * that time must be set before the request runs.
 */
package Y;

import X.ApiServerException;
import X.BattleLogReporter;
import X.BattleReporter;
import X.Consumer2;
import X.EmptyList2;
import X.ErrorLogUtils;
import X.GuideEventSender;
import X.JsonParams2;
import X.JsonUtils9;
import X.ListUtils16;
import X.LiveInteractServices;
import X.Logger26;
import X.MatchItemUtils;
import X.MatchStateCreator;
import X.MatchStateUtils;
import X.MatchType;
import X.MatchTypeNames;
import X.RoleType2;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.UserSession;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.awardcard.MatchItemAwardCardViewModel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.match.CriticalStrikeCardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.ExtraTimeCardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.SmokeCardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.SpecialEffectCardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.Top2CardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.Top3CardInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.VaultGloveCardInfo;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import webcast.api.battle.BattleAwardItemCardResponse;

public class MatchItemAwardCardRequestCallback implements Consumer2 {
    /**
     * Fixed at construction: 0 routes accept to the response handler and 1 to the error handler.
     */
    public final int kind;
    /**
     * Always the MatchItemAwardCardViewModel passed to the constructor; it is stored as Object and
     * cast back at each use.
     */
    public Object model;
    public long pkId;
    public long channelId;
    public int ranking;

    public MatchItemAwardCardRequestCallback(MatchItemAwardCardViewModel matchItemAwardCardViewModel, long pkId, long channelId, int ranking, int kind) {
        this.kind = kind;
        this.model = matchItemAwardCardViewModel;
        this.pkId = pkId;
        this.channelId = channelId;
        this.ranking = ranking;
    }

    public static final void onAwardCardResponse(MatchItemAwardCardRequestCallback matchItemAwardCardRequestCallback, Object obj) {
        TraceLogger.begin("MatchItemAwardCardViewModel@785e.mvpAwardCardRequest$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        MatchItemAwardCardViewModel model = (MatchItemAwardCardViewModel) matchItemAwardCardRequestCallback.model;
        // Cleared before the null checks, so an empty or data-less response still ends the loading
        // state.
        model.isLoading = false;
        if (baseResponse == null || baseResponse.data == null) {
            TraceLogger.end("MatchItemAwardCardViewModel@785e.mvpAwardCardRequest$1");
            return;
        }
        UUID.randomUUID();
        boolean isTeamMatch = MatchStateUtils.isTeamMatch();
        // Parallel lists: the same loop appends one entry to each per card, so itemList and
        // itemTypeList stay index-aligned.
        ArrayList itemList = new ArrayList<>(EmptyList2.INSTANCE);
        ArrayList<Integer> itemTypeList = new ArrayList<>();
        int itemCount = 0;
        BattleAwardItemCardResponse.ResponseData responseData = (BattleAwardItemCardResponse.ResponseData) baseResponse.data;
        if (responseData != null) {
            List<BattleAwardItemCardResponse.BattleAwardedItemCard> cards = responseData.cards;
            // Counts the cards visited and ends up as itemCount.
            int index = 0;
            if (cards != null) {
                for (Object battleAwardedItemCard : cards) {
                    int nextIndex = index + 1;
                    // The index only goes negative after the int counter wraps past
                    // Integer.MAX_VALUE. In that case the overflow helper is called, and the throw
                    // null after it ensures the loop never continues.
                    if (index < 0) {
                        ListUtils16.throwIndexOverflow();
                        throw null;
                    }
                    int itemType = ((BattleAwardItemCardResponse.BattleAwardedItemCard) battleAwardedItemCard).cardType;
                    Logger26.info("MatchItemAwardVM", StringBuilderUtils.release(StringBuilderUtils.obtain().append("mvp award a match item card type = ").append(itemType)));
                    UUID generateItemUuid = UUID.randomUUID();
                    ItemInfo4FE itemInfo4FE = null;
                    // The cases reassign itemType to the value it already holds, so the type
                    // recorded in itemTypeList is the card's own cardType. Unknown types are
                    // recorded as they are.
                    switch (itemType) {
                        case 0:
                            itemType = 0;
                            Logger26.info("MatchItemAwardVM", "mvp not award any item card");
                            break;
                        case 1:
                            itemType = 1;
                            // This reads the card at the current index from the same response data
                            // the loop iterates, so it is the loop's own card. The null guards
                            // leave itemInfo4FE null if that card has no critical strike info.
                            BattleAwardItemCardResponse.ResponseData criticalStrikeData = (BattleAwardItemCardResponse.ResponseData) baseResponse.data;
                            List<BattleAwardItemCardResponse.BattleAwardedItemCard> criticalStrikeCards = criticalStrikeData != null ? criticalStrikeData.cards : null;
                            BattleAwardItemCardResponse.BattleAwardedItemCard criticalStrikeItemCard = criticalStrikeCards != null ? ListProtector.get(criticalStrikeCards, index) : null;
                            CriticalStrikeCardInfo criticalStrikeCardInfo = criticalStrikeItemCard != null ? criticalStrikeItemCard.criticalStrikeCard : null;
                            if (criticalStrikeCardInfo != null) {
                                // All builders in this switch receive the same fresh UUID, the
                                // team-match flag read once before the loop, and the constant
                                // flags true and false.
                                itemInfo4FE = MatchItemUtils.fromCriticalStrikeCard(generateItemUuid, criticalStrikeCardInfo, isTeamMatch, true, false);
                                break;
                            }
                            break;
                        case 2:
                            itemType = 2;
                            BattleAwardItemCardResponse.ResponseData smokeData = (BattleAwardItemCardResponse.ResponseData) baseResponse.data;
                            List<BattleAwardItemCardResponse.BattleAwardedItemCard> smokeCards = smokeData != null ? smokeData.cards : null;
                            BattleAwardItemCardResponse.BattleAwardedItemCard smokeItemCard = smokeCards != null ? ListProtector.get(smokeCards, index) : null;
                            SmokeCardInfo smokeCardInfo = smokeItemCard != null ? smokeItemCard.smokeCard : null;
                            if (smokeCardInfo != null) {
                                itemInfo4FE = MatchItemUtils.fromSmokeCard(generateItemUuid, smokeCardInfo, isTeamMatch, true, false);
                                break;
                            }
                            break;
                        case 3:
                            itemType = 3;
                            BattleAwardItemCardResponse.ResponseData extraTimeData = (BattleAwardItemCardResponse.ResponseData) baseResponse.data;
                            List<BattleAwardItemCardResponse.BattleAwardedItemCard> extraTimeCards = extraTimeData != null ? extraTimeData.cards : null;
                            BattleAwardItemCardResponse.BattleAwardedItemCard extraTimeItemCard = extraTimeCards != null ? ListProtector.get(extraTimeCards, index) : null;
                            ExtraTimeCardInfo extraTimeCardInfo = extraTimeItemCard != null ? extraTimeItemCard.extraTimeCard : null;
                            if (extraTimeCardInfo != null) {
                                itemInfo4FE = MatchItemUtils.fromExtraTimeCard(generateItemUuid, extraTimeCardInfo, isTeamMatch, true, false, 0L, null);
                                break;
                            }
                            break;
                        // Unlike the cases above it, this case does not reassign itemType, which
                        // stays 4 anyway.
                        case 4:
                            BattleAwardItemCardResponse.ResponseData specialEffectData = (BattleAwardItemCardResponse.ResponseData) baseResponse.data;
                            List<BattleAwardItemCardResponse.BattleAwardedItemCard> specialEffectCards = specialEffectData != null ? specialEffectData.cards : null;
                            BattleAwardItemCardResponse.BattleAwardedItemCard specialEffectItemCard = specialEffectCards != null ? ListProtector.get(specialEffectCards, index) : null;
                            SpecialEffectCardInfo specialEffectCardInfo = specialEffectItemCard != null ? specialEffectItemCard.specialEffectCard : null;
                            if (specialEffectCardInfo != null) {
                                itemInfo4FE = MatchItemUtils.fromSpecialEffectCard(generateItemUuid, specialEffectCardInfo, isTeamMatch, true, false, null);
                                break;
                            }
                            break;
                        default:
                            // Types 5 and 6 match no case here, so they fall to the unknown-type
                            // branch, are logged as errors, and are still recorded.
                            switch (itemType) {
                                case 7:
                                    BattleAwardItemCardResponse.ResponseData top2Data = (BattleAwardItemCardResponse.ResponseData) baseResponse.data;
                                    List<BattleAwardItemCardResponse.BattleAwardedItemCard> top2Cards = top2Data != null ? top2Data.cards : null;
                                    BattleAwardItemCardResponse.BattleAwardedItemCard top2ItemCard = top2Cards != null ? ListProtector.get(top2Cards, index) : null;
                                    Top2CardInfo top2CardInfo = top2ItemCard != null ? top2ItemCard.top2Card : null;
                                    if (top2CardInfo != null) {
                                        itemInfo4FE = MatchItemUtils.fromTop2Card(generateItemUuid, top2CardInfo, isTeamMatch, true, false);
                                        break;
                                    }
                                    break;
                                case 8:
                                    BattleAwardItemCardResponse.ResponseData top3Data = (BattleAwardItemCardResponse.ResponseData) baseResponse.data;
                                    List<BattleAwardItemCardResponse.BattleAwardedItemCard> top3Cards = top3Data != null ? top3Data.cards : null;
                                    BattleAwardItemCardResponse.BattleAwardedItemCard top3ItemCard = top3Cards != null ? ListProtector.get(top3Cards, index) : null;
                                    Top3CardInfo top3CardInfo = top3ItemCard != null ? top3ItemCard.top3Card : null;
                                    if (top3CardInfo != null) {
                                        itemInfo4FE = MatchItemUtils.fromTop3Card(generateItemUuid, top3CardInfo, isTeamMatch, true, false);
                                        break;
                                    }
                                    break;
                                case 9:
                                    BattleAwardItemCardResponse.ResponseData vaultGloveData = (BattleAwardItemCardResponse.ResponseData) baseResponse.data;
                                    List<BattleAwardItemCardResponse.BattleAwardedItemCard> vaultGloveCards = vaultGloveData != null ? vaultGloveData.cards : null;
                                    BattleAwardItemCardResponse.BattleAwardedItemCard vaultGloveItemCard = vaultGloveCards != null ? ListProtector.get(vaultGloveCards, index) : null;
                                    VaultGloveCardInfo vaultGloveCardInfo = vaultGloveItemCard != null ? vaultGloveItemCard.vaultGlovesCard : null;
                                    if (vaultGloveCardInfo != null) {
                                        itemInfo4FE = MatchItemUtils.fromVaultGloveCard(generateItemUuid, vaultGloveCardInfo, isTeamMatch, true, false);
                                        break;
                                    }
                                    break;
                                default:
                                    Logger26.error("MatchItemAwardVM", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Unknown cardType = ").append(itemType)));
                                    break;
                            }
                    }
                    // A null entry is added for type 0, for unknown types, and for cards missing
                    // their info. For example, cards of types 2, 0, 7 give itemList [smoke item,
                    // null, top2 item] and types [2, 0, 7].
                    itemList.add(itemInfo4FE);
                    Integer valueOf = Integer.valueOf(itemType);
                    itemTypeList.add(valueOf);
                    index = nextIndex;
                }
            }
            // Equals the number of cards in the response, including type 0 and unknown ones, not
            // the number of items actually built.
            itemCount = index;
        }
        // Because null entries are still appended, this is true whenever the response has at least
        // one card, even if every card is type 0.
        if (!itemList.isEmpty()) {
            AssemViewModel stateModel = (MatchItemAwardCardViewModel) matchItemAwardCardRequestCallback.model;
            long pkId = matchItemAwardCardRequestCallback.pkId;
            long channelId = matchItemAwardCardRequestCallback.channelId;
            int ranking = matchItemAwardCardRequestCallback.ranking;
            // The arguments go in the order pkId, ranking, channelId, which differs from this
            // callback's own constructor order.
            stateModel.setState(new MatchStateCreator(pkId, ranking, channelId, itemList));
            BattleReporter battleReporter = BattleReporter.instance;
            long reportPkId = matchItemAwardCardRequestCallback.pkId;
            long reportChannelId = matchItemAwardCardRequestCallback.channelId;
            // mvp_ranking is taken from the view model's pendingState, while the state update
            // above and the guide event below use this callback's ranking.
            int mvpRanking = ((MatchItemAwardCardViewModel) matchItemAwardCardRequestCallback.model).pendingState;
            HashMap<String, String> map = new LinkedHashMap<>();
            BattleReporter.reportBase$default(battleReporter, map, false, false, null, 14);
            BattleReporter.addCommonParams(map);
            map.put("pk_inviter_id", String.valueOf(BattleReporter.getPkInviterId()));
            map.put("user_type", BattleReporter.isAnchor() ? "anchor" : "user");
            // With exactly one card, the field is that card's single type name; otherwise it is
            // the name list for all types. For example, types [3] give the name for 3, and [1, 8]
            // give the list of both names.
            map.put("match_item_type", String.valueOf((itemCount == 1 && !itemTypeList.isEmpty()) ? (Object) BattleLogReporter.getItemTypeName(((Number) ListProtector.get(itemTypeList, 0)).intValue()) : (Object) BattleLogReporter.getItemTypeList(itemTypeList)));
            map.put("pk_id", String.valueOf(reportPkId));
            map.put("channel_id", String.valueOf(reportChannelId));
            map.put("mvp_ranking", String.valueOf(mvpRanking));
            UserSession user = UserService.getInstance().user();
            // With no user session, the id is reported as an empty string rather than omitted.
            String userId = user != null ? Long.valueOf(user.getCurrentUserId()).toString() : null;
            if (userId == null) {
                userId = "";
            }
            map.put("user_id", userId);
            User.EnigmaInfo enigmaInfo = user != null ? user.getUserInfo().enigmaInfo : null;
            // Reported as "1" only when the current user's enigma info exists and its mask is on;
            // every other case, including no session, gives "0".
            map.put("is_enigma", (enigmaInfo == null || !enigmaInfo.isEnigmaMaskOn) ? "0" : "1");
            map.put("match_item_type_list", BattleLogReporter.getItemTypeList(itemTypeList).toString());
            map.put("match_item_cnts", String.valueOf(itemCount));
            BattleLogReporter.reportItem(battleReporter, map);
            // The sub match type comes from the reporter's shared extra params when present.
            // Otherwise it is derived from the live match type and the size of the multi-host card
            // list.
            String subMatchType = (String) ((LinkedHashMap) BattleReporter.extraParams).get("sub_match_type");
            if (subMatchType == null) {
                MatchType matchType = LiveInteractServices.getLiveMatchService().getMatchType();
                int memberCount = LiveInteractServices.getMultiHostService().getCardList(true).size();
                subMatchType = MatchTypeNames.getSubMatchTypeName(matchType, memberCount);
            }
            // The same event name and map are sent through the multi-host reporter or the legacy
            // one, depending on the current match mode.
            if (MatchStateUtils.isMultiHostMatch()) {
                BattleReporter.reportMatchOccurEvent$default(battleReporter, "livesdk_match_item_occur", map, subMatchType);
            } else {
                BattleReporter.reportMatchOccurEventLegacy$default(battleReporter, "livesdk_match_item_occur", map, subMatchType);
            }
            long logChannelId = matchItemAwardCardRequestCallback.channelId;
            long logPkId = matchItemAwardCardRequestCallback.pkId;
            int logRanking = matchItemAwardCardRequestCallback.ranking;
            String str = baseResponse.logId;
            // Milliseconds since the view model's requestStartTime; the value is only meaningful
            // if that time was set when this request started.
            long cost = System.currentTimeMillis() - ((MatchItemAwardCardViewModel) matchItemAwardCardRequestCallback.model).requestStartTime;
            JsonParams2 jsonParams2 = GuideEventSender.newParams();
            GuideEventSender.putMatchIds(jsonParams2, logChannelId, logPkId);
            JsonUtils9.putString("log_id", str, jsonParams2.json);
            JsonUtils9.putLong("cost", cost, jsonParams2.json);
            JsonUtils9.putInt(logRanking, "ranking", jsonParams2.json);
            // Receives the full type list and the card count, both of which include type 0 and
            // unknown entries.
            GuideEventSender.setItems(jsonParams2, itemTypeList, itemCount);
            GuideEventSender.sendEvent(RoleType2.AUDIENCE, "award_match_item_succeed", jsonParams2);
        }
        TraceLogger.end("MatchItemAwardCardViewModel@785e.mvpAwardCardRequest$1");
    }

    /**
     * Failure path. Unlike the success path, it sets no state and sends no occur report; it only
     * logs and sends the failure guide event with cost, ranking and the error details.
     */
    public static final void onAwardCardError(MatchItemAwardCardRequestCallback matchItemAwardCardRequestCallback, Object obj) {
        TraceLogger.begin("MatchItemAwardCardViewModel@785e.mvpAwardCardRequest$2");
        final Throwable it = (Throwable) obj;
        ((MatchItemAwardCardViewModel) matchItemAwardCardRequestCallback.model).isLoading = false;
        Logger26.errorWithCause("MatchItemAwardVM", "request awardCard", it);
        long pkId = matchItemAwardCardRequestCallback.pkId;
        long channelId = matchItemAwardCardRequestCallback.channelId;
        int ranking = matchItemAwardCardRequestCallback.ranking;
        long cost = System.currentTimeMillis() - ((MatchItemAwardCardViewModel) matchItemAwardCardRequestCallback.model).requestStartTime;
        JsonParams2 params = GuideEventSender.newParams();
        GuideEventSender.putMatchIds(params, channelId, pkId);
        JsonUtils9.putLong("cost", cost, params.json);
        JsonUtils9.putInt(ranking, "ranking", params.json);
        JSONObject data = params.json;
        ErrorLogUtils.putError(it, data);
        // Only server errors carry a log id, so log_id is added only in that case; other
        // throwables send the event without it.
        if (it instanceof ApiServerException) {
            JsonUtils9.putString("log_id", ((ApiServerException) it).getLogId(), data);
        }
        GuideEventSender.sendEvent(RoleType2.AUDIENCE, "award_match_item_failed", params);
        TraceLogger.end("MatchItemAwardCardViewModel@785e.mvpAwardCardRequest$2");
    }

    @Override // X.Consumer2
    public final void accept(Object obj) {
        // Kind 0 treats the argument as a response and kind 1 as a throwable; any other kind
        // ignores the argument.
        int kind = this.kind;
        if (kind == 0) {
            onAwardCardResponse(this, obj);
        } else if (kind == 1) {
            onAwardCardError(this, obj);
        }
    }
}
