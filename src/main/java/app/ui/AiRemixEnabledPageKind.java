/*
 * Stateless PublishPolicy singleton that always reports EnabledOptionType under DefaultScenario;
 * reset is a no-op since it holds no state.
 */
package app.ui;

public final class AiRemixEnabledPageKind implements PublishPolicy {
    public static final AiRemixEnabledPageKind INSTANCE = new AiRemixEnabledPageKind();

    @Override
    public final OptionType4 getMode() {
        return EnabledOptionType.INSTANCE;
    }

    @Override
    public final OptionScenario getScenario() {
        return DefaultScenario.INSTANCE;
    }

    @Override
    public final void reset() {
    }
}
