/*
 * Interface that looks up a service by its class and returns it typed as that class, bounded to
 * PlaceholderInterface subtypes.
 */
package app.ui;

public interface ServiceProvider2 {
    <T extends PlaceholderInterface> T getService(Class<T> cls);
}
