/*
 * Base for strategies that turn feed card-insert data and earlier insert results into card-type
 * requests, each reporting its card type and priority.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest;
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData;

import java.util.List;

public abstract class CardInsertStrategy {
    /**
     * Every new strategy starts enabled.
     */
    public boolean enabled = true;

    public abstract List<CardTypeRequest> buildRequests(CardInsertStrategy strategy, FeedCardInsertData feedCardInsertData, List<CardInsertResultInfo> list);

    public abstract int getCardType2();

    public abstract int getPriority();
}
