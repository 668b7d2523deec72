/*
 * Holds the repository, config and service locator, plus a replaceable panel callback and listener
 * bridge; the factory sets the bridge after building a panel. setLevelVisible looks up the level
 * binder in the service locator on each call and does nothing when none is registered.
 */
package app.ui;

public final class ComposerBridgeHolder {
    public final BeautyComposerApi repository;
    public final ServiceLocator5 serviceLocator;
    public final BeautyPanelConfig2 config;
    public BeautyPanelCallback callback;
    public BeautyPanelListener bridge;

    public ComposerBridgeHolder(
            BeautyPanelConfig2 config,
            ServiceLocator5 serviceLocator,
            BeautyComposerApi repository,
            BeautyPanelListener bridge,
            BeautyPanelCallback callback
    ) {
        this.repository = repository;
        this.callback = callback;
        this.bridge = bridge;
        this.config = config;
        this.serviceLocator = serviceLocator;
    }

    public void setLevelVisible(boolean visible) {
        BeautyLevelBinder binder = serviceLocator.get(BeautyLevelBinder.class);
        if (binder != null) {
            binder.setVisible(visible);
        }
    }
}
