/*
 * Decides whether a real-time card request for a timing must be blocked, returning true to block
 * and false to let a fetch go ahead. It reads shared state in RealTimeCardManager: the card types
 * registered for the timing, the current video's group id, and the pending and in-flight card
 * types. Types that survive the per-type filters and the frequency check replace
 * RealTimeCardManager.insertedTypes and are serialized into RealTimeCardManager.fetchParam.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.lynxcard.dynamic.RealTimeCardModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardInsertRequest;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest;
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertConfig;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 实时插卡过滤器
 */
public final class RealTimeCardInterceptor implements RealTimeCardFilter {
    @Override
    public final boolean shouldIntercept(String timing) {
        Set<Integer> adaptTypes = RealTimeCardManager.timingCardTypes.get(timing);
        // No types for the timing means there is nothing to fetch, so the request is blocked.
        if (adaptTypes == null || adaptTypes.isEmpty()) {
            OutreachLog.logInfo("RealTimeCard shouldIntercept, before filter, no card type for timing: " + timing);
            return true;
        }
        IViewPagerComponentAbility ability = RealTimeCardManager.viewPagerAbility;
        Aweme currentAweme = ability != null ? ability.getAwemeAt(ability.getCurrentIndex()) : null;
        // Null when there is no view pager ability or no item at the current index; a null group
        // id skips the seen check below.
        String groupId = currentAweme != null ? currentAweme.getGroupId() : null;
        RealTimeCardManager.INSTANCE.getClass();

        // A video already in seenKeys or blockedKeys gets no new real-time card.
        if (groupId != null && (RealTimeCardManager.seenKeys.contains(groupId) || RealTimeCardManager.blockedKeys.contains(groupId))) {
            OutreachLog.logInfo("RealTimeCard shouldIntercept, is not in new video");
            return true;
        }

        // 过滤各步骤的插卡类型
        List<Integer> filteredTypes = new ArrayList<>();
        // Each type must pass every filter in order; for types {3, 7}, where 3 is waiting to be
        // consumed and 7 passes the frequency check, only 7 is kept.
        for (int cardType : adaptTypes) {
            // 步骤1: 过滤正在等待插入展示的卡
            RealTimeCardModel waitInsertCardModel = RealTimeCardManager.waitInsertCardModel;
            if (waitInsertCardModel != null && waitInsertCardModel.feedCard != null) {
                CardInsertInfo insertInfo = waitInsertCardModel.feedCard.getCardInsertInfo();
                if (insertInfo != null && insertInfo.getCardType() == cardType) {
                    OutreachLog.logInfo("RealTimeCard shouldIntercept, filter wait insert card: " + cardType);
                    continue;
                }
            }

            // 步骤2: 过滤在等待被消费的卡
            if (RealTimeCardManager.waitConsumeCards.containsKey(cardType)) {
                OutreachLog.logInfo("RealTimeCard shouldIntercept, filter wait consume card: " + cardType);
                continue;
            }

            // 步骤3: 过滤正在拉取操作的卡
            if (RealTimeCardManager.insertedTypes.contains(cardType)) {
                OutreachLog.logInfo("RealTimeCard shouldIntercept, filter wait fetching card: " + cardType);
                continue;
            }

            // 步骤4: 频控检查
            FeedCardInsertConfig cardInsertConfig = FeedCardConfigHolder.getConfig();
            if (cardInsertConfig != null) {
                Map<Integer, CardShowInfo> configCardInfo = cardInsertConfig.cardInfo;
                if (configCardInfo != null) {
                    CardShowInfo matchedConf = null;
                    // There is no break, so if several entries share the type, the last one
                    // iterated is used.
                    for (Map.Entry<Integer, CardShowInfo> entry : configCardInfo.entrySet()) {
                        if (entry.getValue().cardType == cardType) {
                            matchedConf = entry.getValue();
                        }
                    }
                    if (matchedConf != null) {
                        CardFrequencyManager.INSTANCE.getClass();
                        CardFreqState cardFreqState = CardFrequencyManager.checkFrequency(null, cardType, null, matchedConf, null);
                        if (CardFreqState.STATE_FREQ_SUCCESS == cardFreqState) {
                            filteredTypes.add(cardType);
                        } else {
                            OutreachLog.logInfo("RealTimeCard shouldIntercept, freq check result: " + cardFreqState.getState());
                        }
                        // Whether the check passed or not, this type is done; falling past here
                        // means no matching show info.
                        continue;
                    }
                }
            }
            // Reached when there is no config, no card info map or no entry for this type, and the
            // type is dropped.
            OutreachLog.logInfo("RealTimeCard shouldIntercept, no show info");
        }

        if (filteredTypes.isEmpty()) {
            OutreachLog.logWarning("RealTimeCard shouldIntercept, after filter, no card type for timing: " + timing);
            return true;
        }

        // Replacing the set rather than adding to it drops types from earlier calls, so step 3
        // only sees the latest batch.
        RealTimeCardManager.insertedTypes.clear();
        RealTimeCardManager.insertedTypes.addAll(filteredTypes);
        RealTimeCardManager.INSTANCE.getClass();

        // 构建 fetchParam
        CardInsertStrategyRegistry.INSTANCE.getClass();
        // The tab type comes from the FYP provider, which is also the registry's fallback.
        CardTypeProvider strategy = CardInsertStrategyRegistry.getStrategy("FYP");
        int tabType = strategy.getCardType();
        CopyOnWriteArrayList<CardTypeRequest> cardTypes = new CopyOnWriteArrayList<>();

        if (!filteredTypes.isEmpty()) {
            for (int type : filteredTypes) {
                // Each request carries only the type; both strings are empty.
                CardTypeRequest req = new CardTypeRequest(type, "", "");
                cardTypes.add(req);
            }
        }

        if (!cardTypes.isEmpty()) {
            CardInsertRequest cardInsertRequest = new CardInsertRequest(tabType, cardTypes);
            GsonHelper2.INSTANCE.getClass();
            // String.valueOf turns a null result into the text "null" rather than leaving
            // fetchParam null.
            RealTimeCardManager.fetchParam = String.valueOf(GsonHelper2.toJson(cardInsertRequest));
            OutreachLog.logInfo("RealTimeCard, add fetch param: " + RealTimeCardManager.fetchParam);
        }
        // Returning false lets the insertion go ahead with fetchParam set.
        return false;
    }
}
