/*
 * Proxies a session's debug tool helper under the name DebugToolHelperProxy: getDelegate takes the
 * helper from the client context's pull scheduler, and getExtraParams looks up the context for
 * sessionId and returns an empty map when none is found.
 */
package app.ui;

import java.util.Map;

public final class DebugToolProxy extends ConversationProxyBase implements ExtraParamsProvider4 {
    public DebugToolProxy(IMSessionManager sessionManager) {
        super(sessionManager, "DebugToolHelperProxy");
    }

    @Override
    public Object getDelegate(SessionClientContext clientContext) {
        return clientContext.getPullScheduler().getDebugToolHelper();
    }

    @Override
    public Map<String, Object> getExtraParams() {
        Map<String, Object> empty = MapUtilsKt.emptyMap();
        DelegatingImContext context = repository.find(sessionId);
        if (context != null) {
            return context.getPullScheduler().getDebugToolHelper().getExtraParams();
        }
        return empty;
    }
}
