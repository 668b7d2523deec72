/*
 * Lazy value whose computation looks up IProactiveTriggersService through ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.proactive.IProactiveTriggersService;

public final class ProactiveTriggersSupplier extends LazyValue {

    @Override
    public Object compute() {
        return ServiceManager.get().getService(IProactiveTriggersService.class);
    }
}
