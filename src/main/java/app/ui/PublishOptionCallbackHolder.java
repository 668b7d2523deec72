/*
 * Publish policy fixed at construction: its mode follows the enabled flag and its scenario is the
 * given extension key; reset does nothing.
 */
package app.ui;

public final class PublishOptionCallbackHolder implements PublishPolicy {
    public final boolean enabled;
    public final PublishExtensionKey extensionKey;

    public PublishOptionCallbackHolder(boolean enabled, PublishExtensionKey extensionKey) {
        this.enabled = enabled;
        this.extensionKey = extensionKey;
    }

    @Override // app.ui.PublishPolicy
    public final OptionType4 getMode() {
        // For example enabled true yields OptionTypeOn and false yields OptionTypeOff.
        return enabled ? OptionTypeOn.INSTANCE : OptionTypeOff.INSTANCE;
    }

    @Override // app.ui.PublishPolicy
    public final OptionScenario getScenario() {
        return extensionKey;
    }

    @Override // app.ui.PublishPolicy
    public final void reset() {
    }
}
