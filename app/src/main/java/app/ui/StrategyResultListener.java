/*
 * A callback that receives three boolean flags in one call.
 */
package app.ui;

public interface StrategyResultListener {
    void onResult(boolean z, boolean z2, boolean z3);
}
