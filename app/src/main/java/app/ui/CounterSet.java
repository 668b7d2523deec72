/*
 * Groups three separate Counter3 instances for stalls, drops and frames.
 */
package app.ui;

public final class CounterSet {
    public final Counter3 stalls = new Counter3();
    public final Counter3 drops = new Counter3();
    public final Counter3 frames = new Counter3();
}
