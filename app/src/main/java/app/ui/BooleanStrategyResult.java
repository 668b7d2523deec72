/*
 * Names a DecisionResult2 built from a value and a reach-frequency flag, adding nothing of its
 * own.
 */
package app.ui;

public final class BooleanStrategyResult extends DecisionResult2 {
    public BooleanStrategyResult(String value, boolean isReachFrequency) {
        super(value, isReachFrequency);
    }
}
