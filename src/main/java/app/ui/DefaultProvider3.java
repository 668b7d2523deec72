/*
 * Singleton publish policy that always reports the default option type and default scenario; reset
 * does nothing, as it holds no state.
 */
package app.ui;

public final class DefaultProvider3 implements PublishPolicy {
    public static final DefaultProvider3 INSTANCE = new DefaultProvider3();

    @Override // app.ui.PublishPolicy
    public final OptionType4 getMode() {
        return OptionTypeDefault.INSTANCE;
    }

    @Override // app.ui.PublishPolicy
    public final OptionScenario getScenario() {
        return DefaultScenario.INSTANCE;
    }

    @Override // app.ui.PublishPolicy
    public final void reset() {
    }
}
