/*
 * Hands invalid Amber Alert items on a feed page to the collector. It runs only when one of two
 * feature flags is on, the page has items and a non-empty list of card insert results, and at
 * least one result has card type 12 with insert status 20000. Each item that IAmberAlertService,
 * from the compliance provider, reports invalid is collected and logged as one event. Any
 * exception ends the filter silently.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.api.services.amberalert.IAmberAlertService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;

import java.util.Iterator;
import java.util.List;

// AmberAlert 无效数据过滤 — 检查 IAmberAlertService.isInvalid()
public final class AmberAlertFilter implements FeedFilter2 {
    @Override
    public final String getName() {
        return "filter_illegal_amber_alert";
    }

    @Override
    public final void apply(FeedLoadContext context, FeedItemList feedItemList, AwemeCollector collector) {
        if (DisplayAmberAlertFeature.isEnabled() || AmberAlertRedesignFlag.isRedesignEnabled()) {
            List<Aweme> items = feedItemList.getItems();
            if (items == null) {
                return;
            }
            List<CardInsertResultInfo> cardInsertResults = feedItemList.cardInsertResults;
            if (cardInsertResults == null) {
                return;
            }
            if (cardInsertResults.isEmpty()) {
                return;
            }
            try {
                // 仅当存在插入成功的 AmberAlert 卡片时才过滤
                Iterator<CardInsertResultInfo> it = feedItemList.cardInsertResults.iterator();
                CardInsertResultInfo next;
                // Scans the results until one matches both values; if the iterator runs out first,
                // the method returns without checking any item.
                do {
                    if (!it.hasNext()) {
                        return;
                    }
                    next = it.next();
                } while (next.getCardType() != 12 || next.getCardInsertStatus() != 20000);
                // Items are only passed to the collector here and are not removed from the page
                // list by this loop; several invalid items fire several events.
                for (Aweme aweme : feedItemList.getItems()) {
                    if (((IAmberAlertService) ComplianceServiceProvider.surveyFallbackLazy.getValue()).isInvalid(aweme)) {
                        collector.collect(aweme);
                        EventTracker43.onEventV3("tt_amber_alert_data_invalid");
                    }
                }
            } catch (Exception unused) {
            }
        }
    }
}
