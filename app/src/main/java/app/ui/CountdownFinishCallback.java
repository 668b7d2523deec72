/*
 * Abstract hook that CountdownViewCallback calls from its own onFinish when a countdown ends.
 */
package app.ui;

public abstract class CountdownFinishCallback {
    public abstract void onFinish();
}
