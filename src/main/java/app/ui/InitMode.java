/*
 * Stateless PublishPolicy singleton that always reports InitOptionType under DefaultScenario;
 * reset is empty.
 */
package app.ui;

public final class InitMode implements PublishPolicy {
    public static final InitMode INSTANCE = new InitMode();

    @Override
    public final OptionType4 getMode() {
        return InitOptionType.INSTANCE;
    }

    @Override
    public final OptionScenario getScenario() {
        return DefaultScenario.INSTANCE;
    }

    @Override
    public final void reset() {
    }
}
