/*
 * Stateless PublishPolicy singleton that always reports LoadOptionType under DefaultScenario;
 * reset is empty.
 */
package app.ui;

public final class LoadMode2 implements PublishPolicy {
    public static final LoadMode2 INSTANCE = new LoadMode2();

    @Override
    public final OptionType4 getMode() {
        return LoadOptionType.INSTANCE;
    }

    @Override
    public final OptionScenario getScenario() {
        return DefaultScenario.INSTANCE;
    }

    @Override
    public final void reset() {
    }
}
