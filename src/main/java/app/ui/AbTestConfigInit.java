/*
 * Config task that sets its task key to "ab_test_config" when setTaskKey runs.
 */
package app.ui;

public final class AbTestConfigInit extends ConfigTask {
    public static AbTestConfigInit instance;

    @Override
    public final void setTaskKey() {
        this.taskKey = "ab_test_config";
    }
}
