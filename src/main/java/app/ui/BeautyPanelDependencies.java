/*
 * Holds the repository, the second config type and the data provider as fixed references, plus a
 * callback that can be replaced after construction.
 */
package app.ui;

public final class BeautyPanelDependencies {
    public final BeautyComposerApi repository;
    public final BeautyPanelConfig2 config;
    public BeautyPanelCallback callback;
    public final BeautyDataProvider provider;

    public BeautyPanelDependencies(
            BeautyComposerApi repository,
            BeautyPanelConfig2 config,
            BeautyPanelCallback callback,
            BeautyDataProvider provider
    ) {
        this.repository = repository;
        this.config = config;
        this.callback = callback;
        this.provider = provider;
    }
}
