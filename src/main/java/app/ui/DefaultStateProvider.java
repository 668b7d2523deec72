/*
 * Stateless PublishPolicy singleton that always reports DisabledOptionType under DefaultScenario;
 * reset does nothing.
 */
package app.ui;

public final class DefaultStateProvider implements PublishPolicy {
    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();

    @Override
    public final OptionType4 getMode() {
        return DisabledOptionType.INSTANCE;
    }

    @Override
    public final OptionScenario getScenario() {
        return DefaultScenario.INSTANCE;
    }

    @Override
    public final void reset() {
    }
}
