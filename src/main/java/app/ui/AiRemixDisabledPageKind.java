/*
 * Stateless PublishPolicy singleton whose mode is always DisabledAiRemixOptionType under
 * DefaultScenario; reset has nothing to clear.
 */
package app.ui;

public final class AiRemixDisabledPageKind implements PublishPolicy {
    public static final AiRemixDisabledPageKind INSTANCE = new AiRemixDisabledPageKind();

    @Override
    public final OptionType4 getMode() {
        return DisabledAiRemixOptionType.INSTANCE;
    }

    @Override
    public final OptionScenario getScenario() {
        return DefaultScenario.INSTANCE;
    }

    @Override
    public final void reset() {
    }
}
