/*
 * Looks up a card type in the FYP inserter's insert data and, on the first matching show entry,
 * wraps that entry with the data version into a FrequencyParam.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData;

import java.util.List;

/**
 * 从配置中查找指定类型的插卡信息。
 */
public final class CardInsertFinder {

    public static final int NO_CARD = 0;

    /**
     * 查找指定卡片类型的插卡信息
     *
     * @param cardType 卡片类型
     * @return 插卡信息，未找到返回 null
     */
    public static FrequencyParam findCardInsert(int cardType) {
        // Types of zero or below never match, so the search is skipped.
        if (cardType <= NO_CARD) {
            return null;
        }

        CardInsertStrategyRegistry.INSTANCE.getClass();
        FypCardInserter strategy = CardInsertStrategyRegistry.fypInserter;
        FeedCardInsertData config = strategy.getInsertData();
        List<CardShowInfo> cardShowInfoList = config.showInfoList;

        if (cardShowInfoList == null) {
            return null;
        }

        // Returns on the first entry with the same type; for types [3, 5, 5] and cardType 5, the
        // second list item is used.
        for (CardShowInfo cardShowInfo : cardShowInfoList) {
            if (cardType == cardShowInfo.cardType) {
                return new FrequencyParam(
                        cardType,
                        config.version,
                        cardShowInfo,
                        new CardInsertResultInfo(cardType, 0L, 20000)
                );
            }
        }

        return null;
    }
}
