/*
 * Two callbacks keyed by a string: one reports a delayed run, the other attempts one with a
 * pending flag and returns a boolean.
 */
package app.ui;

public interface PhotoFeedDelayCallback {
    void onDelayedRun(String key);

    boolean tryDelayedRun(String key, boolean pending);
}
