/*
 * Listener that AdaptiveStrategy.notifyListener calls, passing through the fromCrash flag it was
 * given.
 */
package app.ui;

public interface StrategyCallback {
    void onPerfChanged(boolean fromCrash);
}
