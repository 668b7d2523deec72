/*
 * Singleton that forwards every inbox repost feed operation to one service implementation, chosen
 * when the instance is built. The constructor prefers an implementation registered for the
 * interface. Otherwise it creates a default in a static registry field under a lock on the
 * interface class, so every proxy without a registration shares that one default. None of the
 * forwarding methods adds checks or state of its own; any ordering rules between calls belong to
 * the delegate.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.IInboxRepostFeedService;
import com.ss.android.ugc.aweme.InboxRepostFeedServiceImpl;

import java.util.List;

public final class InboxRepostFeedProxy implements IInboxRepostFeedService {
    /**
     * Eager static instance, so the service lookup runs when the class is first initialized.
     */
    public static final InboxRepostFeedProxy INSTANCE = new InboxRepostFeedProxy();
    public final IInboxRepostFeedService delegate;

    public InboxRepostFeedProxy() {
        Object found = ServiceRegistry2.getService(IInboxRepostFeedService.class, false);
        IInboxRepostFeedService service;
        if (found != null) {
            service = (IInboxRepostFeedService) found;
        } else {
            // No registered service: lazily create the default implementation once
            if (ServiceRegistry2.inboxRepostFeedService == null) {
                synchronized (IInboxRepostFeedService.class) {
                    if (ServiceRegistry2.inboxRepostFeedService == null) {
                        ServiceRegistry2.inboxRepostFeedService = new InboxRepostFeedServiceImpl();
                    }
                }
            }
            // The shared field is read after the check, so later lookups without a registration
            // reuse the same default object.
            service = ServiceRegistry2.inboxRepostFeedService;
        }
        // The delegate is fixed for the proxy's lifetime, so a service registered after
        // construction is never picked up.
        this.delegate = service;
    }

    @Override // com.ss.android.ugc.aweme.IInboxRepostFeedService
    public void addId(String str) {
        this.delegate.addId(str);
    }

    @Override // com.ss.android.ugc.aweme.IInboxRepostFeedService
    public List<String> getIds(int size) {
        return this.delegate.getIds(size);
    }

    @Override // com.ss.android.ugc.aweme.IInboxRepostFeedService
    public void clear() {
        this.delegate.clear();
    }

    @Override // com.ss.android.ugc.aweme.IInboxRepostFeedService
    public void refresh() {
        this.delegate.refresh();
    }

    @Override // com.ss.android.ugc.aweme.IInboxRepostFeedService
    public void reset() {
        this.delegate.reset();
    }

    @Override // com.ss.android.ugc.aweme.IInboxRepostFeedService
    public void bindFragment(Fragment fragment) {
        this.delegate.bindFragment(fragment);
    }

    @Override // com.ss.android.ugc.aweme.IInboxRepostFeedService
    public void release() {
        this.delegate.release();
    }

    @Override // com.ss.android.ugc.aweme.IInboxRepostFeedService
    public boolean isAvailable(int position) {
        return this.delegate.isAvailable(position);
    }
}
