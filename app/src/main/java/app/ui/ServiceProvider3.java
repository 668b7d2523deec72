/*
 * Declares a lookup that returns a service for a given class.
 */
package app.ui;

public interface ServiceProvider3 {
    <T> T getService(Class<T> cls);
}
