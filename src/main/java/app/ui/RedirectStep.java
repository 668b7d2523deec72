/*
 * Function1 invoked with the FailureResult7 of a CDN attempt. It first records the failure
 * together with the URL that was tried, then decides whether another attempt can be made. The
 * options are checked in order: a pending redirect authority, area stage 1, a fallback area
 * rewrite, then the first fallback host; each one edits the shared RedirectContext's
 * NetUrlDelegate. If an option applies, it calls CdnResourceProvider.fetchResource with level plus
 * one. Otherwise it logs the failure, releases the request and invokes the callback with an empty
 * result that carries the failure.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RedirectStep extends LambdaBase implements Function1 {
    public final RedirectContext context;
    public final GeckoRequest request;
    public final ResourceErrorLog errorLog;
    public final FetchTask3<ResourceResponse3> task;
    public final Function1<ResourceResult, Unit> callback;
    /**
     * Attempt depth; each retry passes level + 1 on to the next fetch.
     */
    public final int level;
    public final ParamBundle params;
    public final ChainState2 chainState;

    public RedirectStep(int level, ResourceErrorLog errorLog, GeckoRequest geckoRequest, ChainState2 chainState, RedirectContext redirectContext, FetchTask3 fetchTask3, ParamBundle paramBundle, Function1 function1) {
        // Arity 1, matching the single argument of Function1.
        super(1);
        this.context = redirectContext;
        this.request = geckoRequest;
        this.errorLog = errorLog;
        this.task = fetchTask3;
        this.callback = function1;
        this.level = level;
        this.params = paramBundle;
        this.chainState = chainState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FailureResult7 result = (FailureResult7) obj;
        RedirectContext context = this.context;
        GeckoRequest request = this.request;
        CacheKey13 key;
        NetUrlDelegate delegate = context.urlDelegate;
        // Same rule as RedirectContext.getUrlBundle: the delegate's current bundle, or else the
        // request's original bundle.
        if (delegate == null || (key = delegate.buildUrlBundle()) == null) {
            key = request.urlBundle;
        }
        CacheKey13 urlBundle = key;
        RedirectResult2 redirectResult2 = new RedirectResult2(result, urlBundle);
        // Every failure is recorded, whether or not a retry follows.
        context.results.add(redirectResult2);

        String authority = context.redirectAuthority;
        boolean success = false;

        if (authority != null) {
            // When internal redirects are not allowed, the error message is extended and success
            // stays false, so the failure path runs.
            if (!request.allowRedirectInternally) {
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append(result.getErrorMessage());
                newBuilder.append(", but redirect disabled");
                result.setErrorMessage$forestx_release(StringBuilderUtils.build(newBuilder));
            } else {
                NetUrlDelegate delegate3 = context.urlDelegate;
                if (delegate3 != null) {
                    // The authority becomes a fresh bundle in FUZZY match mode. dirty is cleared
                    // so that buildUrlBundle returns this bundle as it is.
                    delegate3.urlBundle = ResourceUris.withMatchMode(authority, null, null, ParamMode.FUZZY);
                    delegate3.dirty = false;
                }
                // Cleared so the authority is used for only one retry.
                context.redirectAuthority = null;
                success = true;
            }
        } else if (context.canRedirect) {
            // With no delegate, none of the remaining options applies and the failure path runs.
            NetUrlDelegate delegate4 = context.urlDelegate;
            if (delegate4 != null) {
                // Moving from stage 1 to 2 restores the saved pendingPath, or the request's
                // original bundle when none is saved, and then retries.
                if (context.areaStage == 1) {
                    // 区域重定向
                    context.areaStage = 2;
                    String pendingPath = context.pendingPath;
                    if (pendingPath != null) {
                        delegate4.setPath(pendingPath);
                    } else {
                        delegate4.urlBundle = request.urlBundle;
                        delegate4.dirty = false;
                    }
                    success = true;
                } else if (context.tryHandleAreaInfo(delegate4, true)) {
                    // 兜底区域重定向
                    context.pendingPath = null;
                    success = true;
                } else {
                    if (context.handleStage == 1) {
                        context.handleStage = 2;
                    }
                    // pendingPath is dropped, so later failures skip fallback area handling.
                    context.pendingPath = null;
                    NetUrlDelegate delegate5 = context.urlDelegate;
                    // The bundles are compared by reference. If the delegate has moved off the
                    // original bundle, the first fallback host becomes the authority, and the
                    // sequence ends when there are no hosts. If it is still on the original
                    // bundle, that bundle is retried unchanged.
                    if (request.urlBundle != delegate5.urlBundle) {
                        // 换用备用域名中的第一个
                        List<String> hosts = request.fallbackHosts;
                        if (hosts != null && hosts.size() > 0) {
                            // Reads index 0 only after the size check has confirmed at least one
                            // host.
                            String host = ListProtector.get(hosts, 0);
                            context.urlDelegate.setAuthority(host);
                            success = true;
                        }
                    } else {
                        success = true;
                    }
                }
            }
        }

        if (success) {
            RedirectContext redirectContext = this.context;
            FetchTask3<ResourceResponse3> fetchTask3 = this.task;
            ParamBundle paramBundle = this.params;
            ChainState2 renderTask = this.chainState;
            ResourceErrorLog errorLog = this.errorLog;
            GeckoRequest source = this.request;
            Function1<ResourceResult, Unit> function1 = this.callback;

            int nextLevel = this.level + 1;
            // Passes the same context, task, callback and chain state, so the next attempt shares
            // all redirect state.
            CdnResourceProvider.fetchResource(nextLevel, errorLog, source, renderTask, redirectContext, fetchTask3, paramBundle, function1);
        } else {
            // The failure's code and text are logged before the request is released and the
            // callback is told.
            this.errorLog.logFailure(result.getErrorCode(), result.toString());
            RedirectContext context2 = this.context;
            FetchTask3<ResourceResponse3> fetchTask3 = this.task;

            CdnResourceProvider.releaseRequest(context2, fetchTask3);

            // The result holds no resource, only the last failure.
            ResourceResult resourceResult = new ResourceResult((ResourceRef2) null, result);
            this.callback.invoke(resourceResult);
        }
        return Unit.INSTANCE;
    }
}
