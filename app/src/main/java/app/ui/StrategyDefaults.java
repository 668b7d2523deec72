/*
 * Exposes the shared EmptyStrategy singleton as the DEFAULT constant.
 */
package app.ui;

public interface StrategyDefaults {
    public static final EmptyStrategy DEFAULT = EmptyStrategy.INSTANCE;
}
