/*
 * A single shared StrategyStream named "GlobalStrategyStream", which StrategyStreamRegistry
 * registers under that same key when it loads.
 */
package app.ui;

public final class GlobalStrategyStream extends StrategyStream {
    public static final GlobalStrategyStream INSTANCE = new GlobalStrategyStream();

    public GlobalStrategyStream() {
        super("GlobalStrategyStream", true);
    }
}
