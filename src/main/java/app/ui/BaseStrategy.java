/*
 * Abstract base for strategies; each subclass supplies its StrategyLevel.
 */
package app.ui;

public abstract class BaseStrategy implements StrategyType {
}
