/*
 * Whether a strategy result is handled synchronously or asynchronously; AsyncStrategyCallback
 * passes ASYNC.
 */
package app.ui;

public enum StrategyType3 {
    STRATEGY_TYPE_SYNC,
    STRATEGY_TYPE_ASYNC
}
