/*
 * Looks up the ListController service from the shared registry by its class.
 */
package app.ui;

public final class ExposureServiceProvider {
    public static final ListController getExposureService() {
        return (ListController) ServiceRegistry12.getRegistry().getService(ListController.class);
    }
}
