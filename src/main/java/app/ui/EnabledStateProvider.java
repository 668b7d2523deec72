/*
 * Singleton whose getEnabledState returns one static ActionsState, initially true and shared by
 * every caller.
 */
package app.ui;

public final class EnabledStateProvider implements EnabledStateSource {
    public static final EnabledStateProvider INSTANCE = new EnabledStateProvider();
    public static final ActionsState<Boolean> enabledState = new ActionsState<>(true);

    @Override
    public final ActionsState<Boolean> getEnabledState() {
        return enabledState;
    }
}
