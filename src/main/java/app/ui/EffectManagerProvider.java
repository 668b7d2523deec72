/*
 * Looks up the EffectRepository7 service that the fetcher and lookup callbacks here call into.
 */
package app.ui;

public final class EffectManagerProvider {
    public static final EffectRepository7 getEffectManager() {
        return (EffectRepository7) ServiceRegistry12.getRegistry().getService(EffectRepository7.class);
    }
}
