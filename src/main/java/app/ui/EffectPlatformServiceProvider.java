/*
 * Looks up the EditMediaPicker service from the shared registry and casts it to that type.
 */
package app.ui;

public final class EffectPlatformServiceProvider {
    public static final EditMediaPicker getEffectPlatformService() {
        return (EditMediaPicker) ServiceRegistry12.getRegistry().getService(EditMediaPicker.class);
    }
}
