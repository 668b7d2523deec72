/*
 * Marker subtype of ServiceLifecycle with no methods; ServiceRegistry9 uses its class as a
 * registration key.
 */
package app.ui;

public interface ServiceMarkerB extends ServiceLifecycle {
}
