/*
 * Immutable scheduling settings; the only constructor takes the weight and fixes priority at 0 and
 * queueName at "main".
 */
package app.ui;

public final class TaskScheduleConfig {
    public final int priority;

    public final String queueName;

    public final float weight;

    public TaskScheduleConfig(float weight) {
        this.priority = 0;
        this.weight = weight;
        this.queueName = "main";
    }
}
