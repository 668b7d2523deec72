/*
 * Builds card-insert requests for card type 57 and, when none are made, queues deferred frequency
 * updates instead. buildRequests filters the show infos and applies mode-dependent limits kept in
 * GuideCardFrequencyStore's Keva storage, then lets CardFreqCalculator decide. When nothing is
 * requested, it registers a CardInsertTask2 per matching show info in CardInsertTaskRegistry.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest;
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData;

import java.util.ArrayList;
import java.util.List;

public final class CardInsertHelper extends CardInsertStrategy {
    /**
     * Returns the first non-null entry whose card type is 57, or null for a null, empty or
     * non-matching list; elements are cast to CardInsertResultInfo.
     */
    public static final CardInsertResultInfo findFriendsCardResult(List list) {
        if (list != null && !list.isEmpty()) {
            for (CardInsertResultInfo cardInsertResultInfo : (List<CardInsertResultInfo>) list) {
                if (cardInsertResultInfo != null && cardInsertResultInfo.getCardType() == 57) {
                    return cardInsertResultInfo;
                }
            }
        }
        return null;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final List<CardTypeRequest> buildRequests(CardInsertStrategy cardInsertStrategy, FeedCardInsertData feedCardInsertData, List<CardInsertResultInfo> list) {
        // A null show-info list leaves arrayList null, and null is returned at the end.
        List<CardShowInfo> list2 = feedCardInsertData.showInfoList;
        ArrayList<CardTypeRequest> arrayList;
        if (list2 == null) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            int i = feedCardInsertData.version;
            for (CardShowInfo cardShowInfo : list2) {
                // Only rule type 0 entries of type 57 count, and friends card mode 1 skips all of
                // them.
                if (cardShowInfo.ruleType == 0 && 57 == cardShowInfo.cardType) {
                    if (FriendsFeedFetcher.getFriendsCardMode() != 1) {
                        // Mode 1: once the uninterested count reaches the exit threshold, the
                        // entry is skipped until the cool-down has passed since the stored start
                        // time; after that, both stored values are reset.
                        if (ThemeMode3.getMode() == 1) {
                            long uninterestedCount = GuideCardFrequencyStore.getUninterestedCount();
                            Keva keva = GuideCardFrequencyStore.keva;
                            long j = keva.getLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(GuideCardFrequencyStore.getKeyPrefix()).append("_frequency_control_exit_start_time")), 0L);
                            if (uninterestedCount >= ((Number) FriendsTabFypGuideCardLazyValues.exitedCountLazy.getValue()).intValue()) {
                                // Days become milliseconds at 86,400,000 each; with 3 days the
                                // limit is 259,200,000 ms, so an exit started 2 days ago still
                                // skips the entry.
                                if (System.currentTimeMillis() - j < ((long) ((Number) FriendsTabFypGuideCardLazyValues.coolDownDaysLazy.getValue()).intValue()) * 86400000) {
                                    continue;
                                }
                                keva.storeLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(GuideCardFrequencyStore.getKeyPrefix()).append("_uninterested_count")), 0L);
                                keva.storeLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(GuideCardFrequencyStore.getKeyPrefix()).append("_frequency_control_exit_start_time")), 0L);
                            }
                        } else {
                            // Mode 2 skips the entry once the threshold is reached and does no
                            // reset here; any other mode skips it outright.
                            if (ThemeMode3.getMode() != 2) {
                                continue;
                            }
                            if (GuideCardFrequencyStore.getUninterestedCount() >= ((Number) FriendsTabFypGuideCardLazyValues.exitedCountLazy.getValue()).intValue()) {
                                continue;
                            }
                        }
                        CardInsertResultInfo resultInfo = findFriendsCardResult(list);
                        Integer valueOf = Integer.valueOf(i);
                        // Only STATE_FREQ_SUCCESS adds a request, and that request carries empty
                        // extra strings.
                        CardFreqState checkFrequency = CardFreqCalculator.checkFrequency(cardInsertStrategy, 57, valueOf, cardShowInfo, resultInfo);
                        if (CardFreqState.STATE_FREQ_SUCCESS == checkFrequency) {
                            arrayList.add(new CardTypeRequest(57, "", ""));
                        }
                    }
                }
            }
            // A non-empty request list is returned at once, so tasks are queued only when no
            // request was made.
            if (!arrayList.isEmpty()) {
                return arrayList;
            }
        }
        List<CardShowInfo> list3 = feedCardInsertData.showInfoList;
        if (list3 != null) {
            int i2 = feedCardInsertData.version;
            for (CardShowInfo cardShowInfo2 : list3) {
                // These tasks ignore the mode checks above and capture the same version and
                // looked-up result.
                if (cardShowInfo2.ruleType == 0 && 57 == cardShowInfo2.cardType) {
                    CardInsertTask2 cardInsertTask = new CardInsertTask2(i2, cardShowInfo2, findFriendsCardResult(list));
                    CardInsertTaskRegistry.tasks.add(cardInsertTask);
                }
            }
        }
        return arrayList;
    }
}
