/*
 * Runnable base type whose public sequence field is what the comparators here sort on.
 */
package app.ui;

public abstract class SortableTask implements Runnable {
    public int sequence;
    public int priority;
}
