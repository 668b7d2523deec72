/*
 * Shared proxy that forwards clearAll, addItem and getItems unchanged to one delegate. The
 * delegate is chosen when INSTANCE is built: a service from the registry if one is returned, else
 * a fallback FriendsRedDotGidsService kept in a static field of ServiceRegistry2.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.service.IFriendsRedDotService;
import com.ss.android.ugc.aweme.service.FriendsRedDotGidsService;

import java.util.List;

/**
 * Delegates to the registered friends red-dot service, or to a lazily created
 * {@link FriendsRedDotGidsService} when none is registered.
 */
public final class FriendsRedDotServiceProxy implements IFriendsRedDotService {
    public static final FriendsRedDotServiceProxy INSTANCE = new FriendsRedDotServiceProxy();

    /**
     * Fixed at construction; a service registered after INSTANCE exists is not seen by this proxy.
     */
    public final IFriendsRedDotService delegate = _initService();

    private static IFriendsRedDotService _initService() {
        Object service = ServiceRegistry2.getService(IFriendsRedDotService.class, false);
        if (service != null) {
            return (IFriendsRedDotService) service;
        }
        // Checked again under the class lock so two threads racing here do not both create a
        // fallback.
        if (ServiceRegistry2.friendsRedDotService == null) {
            synchronized (IFriendsRedDotService.class) {
                if (ServiceRegistry2.friendsRedDotService == null) {
                    ServiceRegistry2.friendsRedDotService = new FriendsRedDotGidsService();
                }
            }
        }
        return ServiceRegistry2.friendsRedDotService;
    }

    @Override
    public final void clearAll() {
        delegate.clearAll();
    }

    @Override
    public final void addItem(ContentEvent2 event) {
        delegate.addItem(event);
    }

    @Override
    public final List<ContentEvent2> getItems() {
        return delegate.getItems();
    }
}
