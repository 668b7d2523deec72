/*
 * Contract for a publish option's mode, scenario and resettable state.
 */
package app.ui;

public interface PublishPolicy {
    OptionType4 getMode();

    OptionScenario getScenario();

    void reset();
}
