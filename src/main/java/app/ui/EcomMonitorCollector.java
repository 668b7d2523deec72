package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IEcomMonitorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/**
 * Collects the monitors of every registered IEcomMonitorService into one list and returns it as an
 * immutable list. The order follows the service iteration order, and within each service it
 * follows the order of that service's own monitor list. The services are queried again on every
 * call.
 */
public final class EcomMonitorCollector extends SuspendLambda implements Function0 {
    public EcomMonitorCollector() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final ArrayList list = new ArrayList();
        final Iterator iterator = ServiceManager.get().getServices(IEcomMonitorService.class).iterator();
        while (iterator.hasNext()) {
            list.addAll(((IEcomMonitorService) iterator.next()).getMonitors());
        }
        return ListUtils17.toImmutableList(list);
    }
}
