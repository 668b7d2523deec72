/*
 * Holds a merchant ID, the requested and available SKU ID lists, and a new QueryNextSkuEvent
 * created for each request to time and report it.
 */
package app.ui;

import java.util.List;

public final class NextSkuRequest {
    public final List<String> availableSkuIds;
    public final QueryNextSkuEvent event;
    public final String merchantId;
    public final List<String> requestedSkuIds;

    public NextSkuRequest(String str, List list, List list2) {
        QueryNextSkuEvent event = new QueryNextSkuEvent();
        this.merchantId = str;
        this.requestedSkuIds = list;
        this.availableSkuIds = list2;
        this.event = event;
    }
}
