/*
 * Fetches the EffectSessionManager implementation from the shared service registry by its
 * interface class.
 */
package app.ui;

public final class SessionServiceProvider {
    public static final EffectSessionManager getSessionService() {
        return ServiceRegistry12.getRegistry().getService(EffectSessionManager.class);
    }
}
