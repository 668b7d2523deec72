/*
 * Singleton IInboxService that forwards the inbox name, inbox type and enabled check to the
 * implementation obtained from ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.inbox.service.IInboxService;

public final class InboxServiceProxy implements IInboxService {

    public static final InboxServiceProxy INSTANCE = new InboxServiceProxy();

    /**
     * Looked up once, when INSTANCE is built during class initialization, then reused by every
     * call.
     */
    public final IInboxService service = ServiceManager.get().getService(IInboxService.class);

    @Override
    public final String getInboxName() {
        return this.service.getInboxName();
    }

    @Override
    public final InboxType getInboxType() {
        return this.service.getInboxType();
    }

    @Override
    public final boolean isInboxEnabled() {
        return this.service.isInboxEnabled();
    }
}
