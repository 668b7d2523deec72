/*
 * Creates the four named parameters used by the html_prefetch event, plus a shared instance. Each
 * parameter is built once in the static block, with a null second argument.
 */
package app.ui;

public final class HtmlPrefetchParams extends BaseEventParams {
    public static final HtmlPrefetchParams instance = new HtmlPrefetchParams();
    public static final NamedTransform domain;
    public static final NamedTransform webUrl;
    public static final NamedTransform reqId;
    public static final NamedTransform valueParam;

    static {
        NamedTransform param = ParamFactory.create("domain", null);
        domain = param;
        param = ParamFactory.create("web_url", null);
        webUrl = param;
        param = ParamFactory.create("req_id", null);
        reqId = param;
        // The Java field is valueParam, but its event key is value.
        param = ParamFactory.create("value", null);
        valueParam = param;
    }
}
