/*
 * Comparable task with a target, priority and per-item run check.
 */
package app.ui;

public interface PrioritizedTask2 extends Comparable<PrioritizedTask2> {
    KClassRef2 getTarget();

    boolean canRunOn(AwemeItem4 aweme);

    int getPriority();
}
