/*
 * Gives each task priority an integer weight, and PrioritizedTask4 orders tasks by it with the
 * lower weight first.
 */
package app.ui;

/**
 * 任务优先级枚举
 */
public enum Priority8 {
    HIGH(-100),
    DEFAULT(0),
    LOW(100);

    public final int weight;

    Priority8(int weight) {
        this.weight = weight;
    }

    public int getValue() {
        return weight;
    }
}
