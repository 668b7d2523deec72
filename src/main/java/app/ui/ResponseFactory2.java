/*
 * Builds response models and request streams for page loads. createResponse turns a raw page
 * bundle into a ComponentsResponse2 that carries a built component tree, the page info and the
 * server status fields. createRequest hands the source factory, the params, the composite
 * listener, the page id and fresh holders to a RealRequestSubscriber, and returns what
 * Observable4.create makes from it.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ResponseFactory2 {
    public static Map<String, ? extends List<String>> paramsMap;

    public static ComponentsResponse2 createResponse(RavenPageBundle response, String fromCache, boolean useToken) {
        // Both response and response.page must be non-null. The tree is built from the page, the
        // fromCache string and the page layout.
        RavenPageData tree = PageTreeBuilder.buildTree(response.page, fromCache, response.page.getLayout());
        ComponentsResponse2 baseResponse = new ComponentsResponse2(
            tree, response.page.getPageInfo(), useToken, 16);
        baseResponse.status_code = response.page.status_code;
        baseResponse.status_msg = response.page.status_msg;
        return baseResponse;
    }

    public static RechargeSubscription createRequest(final String pageId, final RavenRequestParam requestParam, RequestSourceFactory sourceFactory, 
                                                final CompositeRequestListener listener) {
        // Each call creates three new empty holders, giving the subscriber mutable slots for the
        // raw response, the parsed result and the request params, so separate calls share no
        // state.
        final ValueBox<RavenPageBundle> responseRef = new ValueBox<RavenPageBundle>();
        final ValueBox<ComponentsResponse2> resultRef = new ValueBox<>();
        final ValueBox<RavenRequestParam> requestParamRef = new ValueBox<>();
        return Observable4.create(new RealRequestSubscriber<>(sourceFactory, requestParam, listener, resultRef,requestParamRef, pageId, responseRef));
    }
}
