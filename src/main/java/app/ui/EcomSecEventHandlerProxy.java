/*
 * Singleton that forwards handleEvent to the IEcomSecEventHandleService fetched from
 * ServiceManager. The lookup happens once, when INSTANCE is created during class initialization,
 * and every later call reuses that delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.sec.sensor.IEcomSecEventHandleService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import org.json.JSONObject;

public final class EcomSecEventHandlerProxy implements IEcomSecEventHandleService {
    public static final EcomSecEventHandlerProxy INSTANCE = new EcomSecEventHandlerProxy();
    public final IEcomSecEventHandleService delegate = (IEcomSecEventHandleService) ServiceManager.get().getService(IEcomSecEventHandleService.class);

    @Override
    public final void handleEvent(String str, JSONObject jSONObject) {
        delegate.handleEvent(str, jSONObject);
    }
}
