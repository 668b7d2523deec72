/*
 * Singleton that implements IActivityTabService by forwarding every call, with the same arguments
 * and result, to the implementation ServiceManager returns. Callers can use INSTANCE without doing
 * their own service lookup.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.experiment.TopTabItem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.spi.IActivityTabService;

public final class ActivityTabServiceProxy implements IActivityTabService {
    public static final ActivityTabServiceProxy INSTANCE = new ActivityTabServiceProxy();
    /**
     * Resolved once, when INSTANCE is created. Because the field is final, an implementation
     * registered later is never seen, and a null lookup result would make every forwarded call
     * throw NullPointerException.
     */
    public final IActivityTabService service = ServiceManager
        .get()
        .getService(IActivityTabService.class);

    @Override
    public final boolean isTabItemVisible(TopTabItem topTabItem) {
        return service.isTabItemVisible(topTabItem);
    }

    @Override
    public final boolean isEntranceEnabled(String entranceKey) {
        return service.isEntranceEnabled(entranceKey);
    }

    @Override
    public final boolean shouldShowTabItem(TopTabItem topTabItem) {
        return service.shouldShowTabItem(topTabItem);
    }

    @Override
    public final String resolveChannel(String geckoChannel) {
        return service.resolveChannel(geckoChannel);
    }

    @Override
    public final String getActivityKey() {
        return service.getActivityKey();
    }

    @Override
    public final boolean isTabEnabled(TabType15 tabType) {
        return service.isTabEnabled(tabType);
    }

    @Override
    public final boolean isActivityFragment(Fragment fragment) {
        return service.isActivityFragment(fragment);
    }

    @Override
    public final boolean isTabItemValid(TopTabItem topTabItem) {
        return service.isTabItemValid(topTabItem);
    }
}
