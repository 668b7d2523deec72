/*
 * Bundles the repository, config, state view and category callback used by panel parts. Only the
 * listener can change, and the factory overwrites it after building a panel. Readers check it for
 * null at each event.
 */
package app.ui;

public final class BeautyPanelComponents {
    public BeautyPanelListener listener;
    public final BeautyComposerApi repository;
    public final BeautyPanelConfig2 config;
    public final BeautyStateView stateView;
    public final BeautyCategoryCallback callback;

    public BeautyPanelComponents(
            BeautyComposerApi repository,
            BeautyPanelListener listener,
            BeautyPanelConfig2 config,
            BeautyStateView stateView,
            BeautyCategoryCallback callback
    ) {
        this.repository = repository;
        this.listener = listener;
        this.config = config;
        this.stateView = stateView;
        this.callback = callback;
    }
}
