/*
 * Pairs a player action with a priority so that a PriorityQueue can order them.
 */
package app.ui;

/**
 * 优先级任务
 */
public final class PrioritizedTask4 implements Comparable<PrioritizedTask4> {

    /**
     * 播放器操作
     */
    public final PlayerAction4 action;

    /**
     * 优先级
     */
    public final Priority8 priority;

    public PrioritizedTask4(PlayerAction4 action, Priority8 priority) {
        this.action = action;
        this.priority = priority;
    }

    @Override
    public final int compareTo(PrioritizedTask4 other) {
        // Orders by ascending weight, so HIGH (-100) comes before DEFAULT (0), which comes before
        // LOW (100); equal priorities compare as 0.
        return Integer.compare(this.priority.getValue(), other.priority.getValue());
    }
}
