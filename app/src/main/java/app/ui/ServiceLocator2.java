/*
 * Returns the first service registered with ServiceManager for a class, or null when none is
 * registered.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.Set;

public final class ServiceLocator2 {
    public static <T> T getService(Class<T> cls) {
        Set services = ServiceManager.get().getServices(cls);
        if (services == null || services.isEmpty()) {
            return null;
        }
        // With several services, which one comes first follows the returned set's iteration order;
        // copying to a list gives it an index 0.
        return (T) ListProtector.get(new ArrayList<>(services), 0);
    }
}
