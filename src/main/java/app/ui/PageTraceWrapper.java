/*
 * Forwards every IPageTraceApi call to one implementation chosen when the wrapper is built and
 * shared through INSTANCE. The constructor first asks ServiceRegistry2 for a registered service.
 * Only when none is found does it fall back to a default PageTraceApiImpl, which it stores in
 * ServiceRegistry2.pageTraceApiImpl so that later constructions reuse that same object. After
 * construction api never changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.trace.IPageTraceApi;
import com.ss.android.ugc.aweme.trace.PageTraceApiImpl;

import kotlin.Pair;

import org.json.JSONObject;

public final class PageTraceWrapper implements IPageTraceApi {
    public static final PageTraceWrapper INSTANCE = new PageTraceWrapper();
    public final IPageTraceApi api;

    public PageTraceWrapper() {
        // The false argument is passed through to the registry lookup; a null result selects the
        // fallback branch.
        Object service = ServiceRegistry2.getService(IPageTraceApi.class, false);
        IPageTraceApi resolved;
        if (service != null) {
            resolved = (IPageTraceApi) service;
        } else {
            // Lazily create the default implementation when no service is registered
            if (ServiceRegistry2.pageTraceApiImpl == null) {
                // Locking on IPageTraceApi.class and checking again inside the lock means that two
                // threads arriving together still create only one PageTraceApiImpl.
                synchronized (IPageTraceApi.class) {
                    if (ServiceRegistry2.pageTraceApiImpl == null) {
                        ServiceRegistry2.pageTraceApiImpl = new PageTraceApiImpl();
                    }
                }
            }
            // Read after the lock, so even a thread that skipped the lock gets the instance stored
            // by whichever thread created it.
            resolved = ServiceRegistry2.pageTraceApiImpl;
        }
        api = resolved;
    }

    @Override // IPageTraceApi
    public final String getPageId(String sessionId) {
        return api.getPageId(sessionId);
    }

    @Override // IPageTraceApi
    public final void pageStart(PageInfo2 pageInfo, JSONObject params) {
        api.pageStart(pageInfo, params);
    }

    @Override // IPageTraceApi
    public final void pagePause(PageInfo2 pageInfo, JSONObject params) {
        api.pagePause(pageInfo, params);
    }

    @Override // IPageTraceApi
    public final Pair<String, String> parsePageKey(String traceId) {
        return api.parsePageKey(traceId);
    }

    @Override // IPageTraceApi
    public final void pageResume(PageInfo2 pageInfo, JSONObject params) {
        api.pageResume(pageInfo, params);
    }

    @Override // IPageTraceApi
    public final void pageStop(PageInfo2 pageInfo, JSONObject params) {
        api.pageStop(pageInfo, params);
    }
}
