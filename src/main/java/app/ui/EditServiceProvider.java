/*
 * Looks up the KeyValueStore2 service from the shared registry by its class.
 */
package app.ui;

public final class EditServiceProvider {
    public static final KeyValueStore2 getEditService() {
        return (KeyValueStore2) ServiceRegistry12.getRegistry().getService(KeyValueStore2.class);
    }
}
