/*
 * Snapshot of a CRouterRequestBuilder: the constructor copies each of the twelve builder fields,
 * one per request or payload kind, so reassigning a builder field later does not change a built
 * request, although both still point to the same referenced objects.
 */
package app.ui;

/**
 * 请求对象（通过 Builder 构造）
 */
public final class CRouterRequest {

    public final SchemaParams deeplinkRequest;

    /**
     * This is the only field that is not final, so the web request can be replaced after
     * construction.
     */
    public WebUrlParams webRequest;

    public final GooglePlayParams googlePlayParams;

    public final ResultPayloadType fallbackPayload;

    public final ResultPayloadType sourcePayload;

    public final ResultPayloadType resultPayload;

    public final RouteModelType routeModel;

    public final AdRequestType adRequest;

    public final OpenWebParams schemaRequest;

    public final BrowserPayload browserPayload;

    public final ApkFileParams apkPayload;

    public final UniversalWebParams universalWebRequest;

    /**
     * A builder field that was never set arrives here as null, and no field is checked before it
     * is copied.
     */
    public CRouterRequest(CRouterRequestBuilder builder) {
        SchemaParams p;
        p = builder.deeplinkRequest;
        this.deeplinkRequest = p;
        WebUrlParams b;
        b = builder.webRequest;
        this.webRequest = b;
        GooglePlayParams g;
        g = builder.googlePlayParams;
        this.googlePlayParams = g;
        ResultPayloadType f;
        f = builder.fallbackPayload;
        this.fallbackPayload = f;
        ResultPayloadType s;
        s = builder.sourcePayload;
        this.sourcePayload = s;
        ResultPayloadType r;
        r = builder.resultPayload;
        this.resultPayload = r;
        RouteModelType r2;
        r2 = builder.routeModel;
        this.routeModel = r2;
        AdRequestType a;
        a = builder.adRequest;
        this.adRequest = a;
        OpenWebParams s2;
        s2 = builder.schemaRequest;
        this.schemaRequest = s2;
        BrowserPayload b2;
        b2 = builder.browserPayload;
        this.browserPayload = b2;
        ApkFileParams a2;
        a2 = builder.apkPayload;
        this.apkPayload = a2;
        UniversalWebParams u;
        u = builder.universalWebRequest;
        this.universalWebRequest = u;
    }
}
