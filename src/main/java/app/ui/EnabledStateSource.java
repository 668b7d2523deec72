/*
 * Supplies an ActionsState holding a Boolean, as EnabledStateProvider does.
 */
package app.ui;

public interface EnabledStateSource {
    ActionsState<Boolean> getEnabledState();
}
