/*
 * Maps a key to the DecisionResult2 chosen for it.
 */
package app.ui;

public interface StrategyEvaluator2 {
    DecisionResult2 evaluate(String key);
}
