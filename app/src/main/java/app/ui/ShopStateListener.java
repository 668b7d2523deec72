/*
 * Callback set that a shop state source uses to push enablement, stage, load, cart and visibility
 * changes to observers.
 */
package app.ui;

public interface ShopStateListener {
    void onEnabledChanged(boolean enabled);

    void onReset();

    void onStageChanged(int stage);

    void onCartFinished();

    void onStateChanged(int i, boolean z);

    void onVisibilityChanged(boolean visible);
}
