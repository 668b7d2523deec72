/*
 * Singleton proxy for the conversation business cache service: it resolves the pluggable
 * implementation once, at construction, and forwards initService to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.IConversationBizCacheService;

public final class ConversationBizCacheServiceProxy implements IConversationBizCacheService {
    public static final ConversationBizCacheServiceProxy INSTANCE = new ConversationBizCacheServiceProxy();
    public final IConversationBizCacheService delegate;

    public ConversationBizCacheServiceProxy() {
        Object pluggableSpiForReal = PluggableExtentionKt.pluggableSpiForReal(IConversationBizCacheService.class);
        // Without a registered implementation the proxy falls back to a no-op service, so
        // initService never hits a null delegate.
        if (pluggableSpiForReal == null) {
            pluggableSpiForReal = new NoOpConversationBizCacheService();
        }
        this.delegate = (IConversationBizCacheService) pluggableSpiForReal;
    }

    @Override
    public final void initService() {
        this.delegate.initService();
    }
}
