/*
 * Callbacks for one component-page request covering request start, response start, parsing, data
 * load, success and error. It also includes interceptRequest, which returns the bundle to send in
 * place of the one given.
 */
package app.ui;

public interface RequestListener6 {
    void onSuccess();

    void onParseCompleted(ComponentsResponse2 response);

    void onResponseStart(RavenPageBundle response);

    void onResponseParsed(RavenPageBundle response);

    void onDataLoaded(ComponentsResponse2 response, boolean isLoadMore);

    RavenPageBundle interceptRequest(RavenPageBundle request);

    void onError(Throwable throwable);

    void onRequestStart(RavenRequestParam request, String pageId);
}
