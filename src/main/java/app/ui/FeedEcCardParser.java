/*
 * Turns an Aweme's card insert status string into a FeedEcCardData by JSON parsing. It then parses
 * the nested config and style JSON strings that object carries into typed fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

public final class FeedEcCardParser {
    public static final int DEFAULT_CARD_TYPE = 0;

    public static FeedEcCardData parseCardData(Aweme aweme) {
        // A null aweme or a missing CardInsertInfo leaves the status null, which is still passed
        // to JsonMapper.fromJson; a null result from that call makes the method return null.
        String insertStatus = null;
        CardInsertInfo cardInsertInfo;
        if (aweme != null && (cardInsertInfo = aweme.getCardInsertInfo()) != null) {
            insertStatus = cardInsertInfo.getCardInsertStatus();
        }
        FeedEcCardData data = (FeedEcCardData) JsonMapper.fromJson(FeedEcCardData.class, insertStatus);
        if (data == null) {
            return null;
        }
        data.config = (FeedEcCardConfig) JsonMapper.fromJson(FeedEcCardConfig.class, data.cardConfigJson);
        data.style = (FeedEcCardStyle) JsonMapper.fromJson(FeedEcCardStyle.class, data.cardStyleJson);
        return data;
    }
}
