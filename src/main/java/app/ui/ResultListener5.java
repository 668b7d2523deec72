/*
 * One-method listener that receives activity status params, a boolean flag and an event sender.
 */
package app.ui;

public interface ResultListener5 {
    public abstract void onResult(ActivityStatusParams p0, boolean p1, EventSender p2);
}
