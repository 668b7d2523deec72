/*
 * Mutable holder whose public fields are set one at a time and then passed to the CRouterRequest
 * constructor, which copies them; any field left unset stays null.
 */
package app.ui;

/**
 * 可变请求构建器
 */
public final class CRouterRequestBuilder {

    public SchemaParams deeplinkRequest;

    public WebUrlParams webRequest;

    public GooglePlayParams googlePlayParams;

    public ResultPayloadType fallbackPayload;

    public ResultPayloadType sourcePayload;

    public ResultPayloadType resultPayload;

    public RouteModelType routeModel;

    public AdRequestType adRequest;

    public OpenWebParams schemaRequest;

    public BrowserPayload browserPayload;

    public ApkFileParams apkPayload;

    public UniversalWebParams universalWebRequest;
}
