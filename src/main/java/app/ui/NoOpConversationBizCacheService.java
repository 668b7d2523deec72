/*
 * Fallback cache service whose initService does nothing; the proxy uses it when no implementation
 * is registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.IConversationBizCacheService;

public final class NoOpConversationBizCacheService implements IConversationBizCacheService {
    @Override
    public final void initService() {
    }
}
