/*
 * Gives CardEventCallback empty bodies; reportEvent and onClose are final, so subclasses can
 * override only onRetry.
 */
package app.ui;

/**
 * No-op base implementation of [CardEventCallback].
 */
public class BaseGameDetailCallbacks implements CardEventCallback {

    @Override
    public final void reportEvent(int eventType, String event) {}

    @Override
    public final void onClose() {}

    @Override
    public void onRetry() {}
}
