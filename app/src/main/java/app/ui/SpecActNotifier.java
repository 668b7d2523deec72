/*
 * Shared singleton refresh listener that forwards each refresh to the ISpecActService looked up
 * from ServiceManager, and skips the refresh when no service is registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;

public final class SpecActNotifier implements RefreshListener8 {
    public static final SpecActNotifier INSTANCE = new SpecActNotifier();

    @Override
    public final void onRefresh() {
        ISpecActService service = ServiceManager.get().getService(ISpecActService.class);
        if (service != null) {
            service.notifyRefresh();
        }
    }
}
