/*
 * PublishPolicy whose mode is computed on each getMode call by invoking the supplied condition:
 * true gives EnabledOptionType, false DisabledOptionType; the scenario is fixed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PublishCallbackImpl implements PublishPolicy {
    public final Function0<Boolean> condition;

    @Override
    public final OptionType4 getMode() {
        // A null result from the condition would throw when unboxed.
        if (this.condition.invoke().booleanValue()) {
            return EnabledOptionType.INSTANCE;
        }
        return DisabledOptionType.INSTANCE;
    }

    @Override
    public final OptionScenario getScenario() {
        return DefaultScenario.INSTANCE;
    }

    @Override
    public final void reset() {
    }

    public PublishCallbackImpl(Function0<Boolean> function0) {
        this.condition = function0;
    }
}
