/*
 * Two no-argument hooks: strategy items call onApplied when they apply a value, and
 * EpiMessageParser calls onCleared when parsing fails.
 */
package app.ui;

public interface StrategyCallback3 {
    void onApplied();

    void onCleared();
}
