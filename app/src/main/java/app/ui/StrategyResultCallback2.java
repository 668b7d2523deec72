/*
 * Single-method callback that receives a DecisionResult2 together with a string.
 */
package app.ui;

public interface StrategyResultCallback2 {
    void onResult(app.ui.DecisionResult2 decisionResult2, java.lang.String str);
}
