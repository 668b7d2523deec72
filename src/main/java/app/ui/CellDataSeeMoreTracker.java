/*
 * Fills a passed HashMap with parameters for an order-summary see-more button, taking its summary
 * text from cell data instead of an adapter. It writes extraParams first, then a fixed module name
 * and a button name chosen by the expanded flag, then summaryInfo when present.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CellDataSeeMoreTracker extends ArityLambda implements Function1 {
    public final Map<String, Object> extraParams;
    public final boolean expanded;
    public final OrderSummaryCellData summaryData;

    public CellDataSeeMoreTracker(Map<String, Object> extraParams, boolean expanded, OrderSummaryCellData summaryData) {
        super(1);
        this.extraParams = extraParams;
        this.expanded = expanded;
        this.summaryData = summaryData;
    }

    @Override
    public final Object invoke(Object obj) {
        HashMap<String, Object> hashMap = (HashMap<String, Object>) obj;
        // Merged first, so module_name and button_name below replace any same-named entries from
        // extraParams.
        hashMap.putAll(this.extraParams);
        hashMap.put("module_name", "order_summary");
        hashMap.put("button_name", !this.expanded ? "see_more" : "see_less");
        // Read at call time from the cell data; when it is null, any "summary_info" from
        // extraParams is left in place.
        String str = this.summaryData.summaryInfo;
        if (str != null) {
            hashMap.put("summary_info", str);
        }
        return Unit.INSTANCE;
    }
}
