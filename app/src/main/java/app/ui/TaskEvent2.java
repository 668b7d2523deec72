/*
 * Mutable record of one scheduled task's name, wait and execute times, priority and scene, which
 * TaskEventReporter reads.
 */
package app.ui;

public final class TaskEvent2 {
    public String name;
    public long waitTime;
    public long executeTime;
    public int priority;
    public String scene;
}
