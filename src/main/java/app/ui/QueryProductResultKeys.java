/*
 * Holds the parameter key names for query product result events; the success builder fills result
 * code, SKU list and elapsed time, and the failure builder also fills detail code and message.
 */
package app.ui;

public final class QueryProductResultKeys implements EventParams26 {

    public final String skuListKey;

    public final String resultCodeKey;

    public final String resultDetailCodeKey;

    public final String resultMessageKey;

    public final String timeConsumingKey;

    public QueryProductResultKeys() {
        this.skuListKey = "sku_list";
        this.resultCodeKey = "result_code";
        this.resultDetailCodeKey = "result_detail_code";
        this.resultMessageKey = "result_message";
        this.timeConsumingKey = "time_consuming";
    }

}
