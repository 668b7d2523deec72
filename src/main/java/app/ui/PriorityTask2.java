/*
 * Low-priority task that syncs bot settings. It is runnable only when FeatureSwitch9's value is
 * not 1 and the language-style toggle is off. For example, value 0 with the toggle off runs, while
 * value 1 never runs.
 */
package app.ui;

public final class PriorityTask2 implements Task {
    public final Priority priority = Priority.LOW;

    @Override
    public final boolean isRunnable() {
        // The switch value is read as a Number and narrowed to int before comparison.
        int intValue = ((Number) FeatureSwitch9.value.getValue()).intValue();
        boolean runnable = false;
        if (intValue != 1) {
            if (!TakoLanguageStyleToggle.isEnabled()) {
                runnable = true;
            }
        }
        return runnable;
    }

    @Override
    public final Priority getPriority() {
        return priority;
    }

    @Override
    public final void run() {
        BotSettingUtils.sync();
    }
}
