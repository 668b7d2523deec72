/*
 * Single proxy that passes clear, getItems and addItem straight to one delegate. That delegate is
 * resolved during static initialisation of INSTANCE: the registry's service when it returns one,
 * otherwise a fallback RepostDislikeGidsService stored in a static field of ServiceRegistry2 and
 * reused.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.service.IRepostDislikeService;
import com.ss.android.ugc.aweme.service.RepostDislikeGidsService;

import java.util.List;

/**
 * Delegates to the registered repost/dislike service, or to a lazily created
 * {@link RepostDislikeGidsService} when none is registered.
 */
public final class RepostDislikeServiceProxy implements IRepostDislikeService {
    public static final RepostDislikeServiceProxy INSTANCE = new RepostDislikeServiceProxy();

    /**
     * Resolved once; registering a service after INSTANCE is created does not change where calls
     * go.
     */
    public final IRepostDislikeService delegate = _initService();

    private static IRepostDislikeService _initService() {
        Object service = ServiceRegistry2.getService(IRepostDislikeService.class, false);
        if (service != null) {
            return (IRepostDislikeService) service;
        }
        // The first check skips the lock in the common case; the second, under the lock, stops
        // racing threads from creating two fallbacks.
        if (ServiceRegistry2.repostDislikeService == null) {
            synchronized (IRepostDislikeService.class) {
                if (ServiceRegistry2.repostDislikeService == null) {
                    ServiceRegistry2.repostDislikeService = new RepostDislikeGidsService();
                }
            }
        }
        return ServiceRegistry2.repostDislikeService;
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final List<RepostDislikeRecord> getItems() {
        return delegate.getItems();
    }

    @Override
    public final void addItem(RepostDislikeRecord record) {
        delegate.addItem(record);
    }
}
