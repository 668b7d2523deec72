/*
 * Declares two service lookups: one by class plus a string key, one by class alone.
 */
package app.ui;

public interface ServiceLocator3 {
    Object findService(Class serviceClass, String key);

    <T> T getService(Class<T> serviceClass);
}
