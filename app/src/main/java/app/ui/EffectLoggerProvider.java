/*
 * Fetches the EffectLogger2 implementation from the shared service registry by its interface
 * class.
 */
package app.ui;

public final class EffectLoggerProvider {
    public static final EffectLogger2 getEffectLogger() {
        return ServiceRegistry12.getRegistry().getService(EffectLogger2.class);
    }
}
