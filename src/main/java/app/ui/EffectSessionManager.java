package app.ui;

/**
 * Session contract, obtained through SessionServiceProvider from the service registry.
 */
public interface EffectSessionManager {
    void attachSession(DraftUpgradeEvent event);

    EventFlow2 getEventFlow();
}
