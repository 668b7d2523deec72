/*
 * Decides whether to request the big card (type 9) under rule type 0. A first pass asks
 * CardFrequencyManager to approve each matching card once the not-interested cooldown has passed,
 * and returns any approvals at once. With no approval, a second pass registers a
 * BigCardNotInterestedTask per matching card so the show is recorded later through
 * DetectCallbackRegistry.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest;
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 大卡规则
 */

public final class BigCardInsertStrategy extends CardInsertStrategy {
    @Override
    public final int getRuleType() {
        return 0;
    }

    @Override
    public final List<CardTypeRequest> buildRequests(CardInsertStrategy cardInsertStrategy, FeedCardInsertData data, List<CardInsertResultInfo> cardInsertResultInfos) {
        List<CardShowInfo> cards = data.showInfoList;
        List<CardTypeRequest> requests = null;
        if (cards != null) {
            requests = new ArrayList<>();
            int position = data.version;

            for (CardShowInfo card : cards) {
                if (card.ruleType == 0 && 9 == card.cardType) {
                    // A missing timestamp reads as 0, and the interval value is taken as a whole
                    // number of hours.
                    long lastGenerateNotInterestedCardTime = BusinessDataKeva.repo.getLong("fyp_big_card_not_interested_time", 0L);
                    int interval = ((Number) Lemon8AnchorLoader.notInterestedHoursLazy.getValue()).intValue();

                    // Hours become milliseconds in long arithmetic, e.g. 24 hours gives 86,400,000
                    // ms; in int arithmetic any interval above 596 hours would overflow.
                    if (System.currentTimeMillis() - lastGenerateNotInterestedCardTime >= (long) interval * (long) 60 * (long) 60 * 1000) {
                        CardInsertResultInfo bigCardInfo = findBigCard(cardInsertResultInfos);

                        CardFrequencyManager frequencyManager = CardFrequencyManager.INSTANCE;
                        Integer boxedPosition = position;
                        // data.version is passed as the position argument; only STATE_FREQ_SUCCESS
                        // adds a request, with empty extra strings.
                        CardFreqState state = frequencyManager.checkFrequency(cardInsertStrategy, 9, boxedPosition, card, bigCardInfo);
                        if (CardFreqState.STATE_FREQ_SUCCESS == state) {
                            requests.add(new CardTypeRequest(9, "", ""));
                        }
                    }
                }
            }

            // Returning here skips the registration below, so approved requests and deferred tasks
            // never come from the same call.
            if (!requests.isEmpty()) {
                return requests;
            }
        }

        List<CardShowInfo> cards2 = data.showInfoList;
        if (cards2 != null) {
            int version = data.version;

            for (CardShowInfo card : cards2) {
                if (card.ruleType == 0 && 9 == card.cardType) {
                    CardInsertResultInfo bigCardInfo = BigCardInsertStrategy.findBigCard(cardInsertResultInfos);
                    // Each task captures the version, the card and the first type-9 result, and
                    // records the show when its detect callback fires.
                    BigCardNotInterestedTask task = new BigCardNotInterestedTask(version, card, bigCardInfo);
                    DetectCallbackRegistry.callbacks.add(task);
                }
            }
        }

        // Null when showInfoList is null, otherwise a possibly empty list.
        return requests;
    }

    /**
     * Returns the first entry with card type 9, or null for a null or empty list or when none
     * matches; a null entry would throw.
     */
    public static final CardInsertResultInfo findBigCard(List list) {
        if (list != null && !list.isEmpty()) {
            Iterator<CardInsertResultInfo> iter = (list).iterator();

            CardInsertResultInfo insertInfo;
            do {
                if (!iter.hasNext()) {
                    return null;
                }

                insertInfo = iter.next();
            } while(insertInfo.getCardType() != 9);

            return insertInfo;
        } else {
            return null;
        }
    }
}
