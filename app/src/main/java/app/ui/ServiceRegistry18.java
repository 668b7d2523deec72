/*
 * Holds one shared, stateless instance; MusicServiceFactory reads it before building its service.
 */
package app.ui;

public final class ServiceRegistry18 {
    public static final ServiceRegistry18 INSTANCE = new ServiceRegistry18();
}
