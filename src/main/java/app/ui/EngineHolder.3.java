/*
 * Static, mutable slot for one shared strategy engine, null until assigned.
 */
package app.ui;

public final class EngineHolder {
    public static StrategyEngine engine;
}
