/*
 * Defines the html_prefetch event in the ad_wap_stat category once, at class load, from the four
 * HtmlPrefetchParams parameters: domain, web_url, req_id and value.
 */
package app.ui;

public final class HtmlPrefetchEvent extends EventBase2 {
    public static final EventDefinition2 event;

    static {
        HtmlPrefetchEvent definition = new HtmlPrefetchEvent();
        EventParam5[] params = new EventParam5[1];
        EventParam5[] prefetchParams = new EventParam5[4];
        NamedTransform param = HtmlPrefetchParams.domain;
        prefetchParams[0] = param;
        param = HtmlPrefetchParams.webUrl;
        prefetchParams[1] = param;
        param = HtmlPrefetchParams.reqId;
        prefetchParams[2] = param;
        param = HtmlPrefetchParams.valueParam;
        prefetchParams[3] = param;
        // The four parameters are built into one grouped parameter, which becomes the only element
        // of the array passed to define.
        params[0] = definition.buildParam(prefetchParams);
        event = EventBase2.define("ad_wap_stat", "html_prefetch", null, params);
    }
}
