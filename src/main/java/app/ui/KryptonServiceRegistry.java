/*
 * Holds services keyed by class and, once a mediator is set, mirrors each new registration into
 * its map and its registrar.
 */
package app.ui;

import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.behavior.ui.krypton.CanvasRuntimeMediator;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.krypton.ServiceRegistrar;

public final class KryptonServiceRegistry {
    public CanvasRuntimeMediator mediator;
    public final BehaviorControllerRegistry registry;
    /**
     * Insertion-ordered; registering the same class again replaces the earlier service.
     */
    public final LinkedHashMap<Class<?>, Object> services;

    public KryptonServiceRegistry(BehaviorControllerRegistry registry) {
        this.services = new LinkedHashMap<>();
        this.registry = registry;
    }

    public final void registerService(Class<?> serviceClass, Object service) {
        // Null is rejected with a warning, so this method cannot remove an entry.
        if(service == null) {
            LynxLog.w("LynxKryptonHelper", "do not support unregister service or register null service");
            return;
        }
        this.services.put(serviceClass, service);
        // While mediator is null, services are stored only in services.
        CanvasRuntimeMediator currentMediator = this.mediator;
        if(currentMediator != null) {
            ((ConcurrentHashMap)currentMediator.LIZJ).put(serviceClass, service);
            ServiceRegistrar serviceRegistrar = currentMediator.LIZIZ;
            if(serviceRegistrar != null) {
                serviceRegistrar.registerService(serviceClass, service);
            }
        }
    }
}
