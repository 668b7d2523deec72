/*
 * Global mutable slots holding an enabled flag and one host service.
 */
package app.ui;

public final class ServiceRegistry13 {
    public static boolean enabled;
    public static HostService2 service;
}
