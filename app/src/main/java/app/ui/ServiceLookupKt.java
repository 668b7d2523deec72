/*
 * Shorthand that fetches a service of the given class from the registry.
 */
package app.ui;

public final class ServiceLookupKt {
    public static final <T> T getService(Class<T> cls) {
        return ServiceRegistry12.getRegistry().getService(cls);
    }
}
