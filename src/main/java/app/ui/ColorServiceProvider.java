/*
 * Looks up the ColorService implementation from the shared registry by its class.
 */
package app.ui;

public final class ColorServiceProvider {
    public static final ColorService getColorService() {
        return (ColorService) ServiceRegistry12.getRegistry().getService(ColorService.class);
    }
}
