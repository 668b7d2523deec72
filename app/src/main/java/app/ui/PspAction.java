/*
 * Holds one parsed strategy action as a set of final references: its name, its parameter map, and
 * an optional follow-up scene name, strategy name and strategy parameters.
 */
package app.ui;

import java.util.Map;

public final class PspAction {
    public static final int DEFAULT_FLAG = 0;
    public final String actionName;
    public final Map<?, ?> nextStrategyParams;
    public final String nextStrategyName;
    public final String nextSceneName;
    public final Map<?, ?> params;

    /**
     * The argument order differs from the field order: the next scene name comes before the next
     * strategy name.
     */
    public PspAction(String actionName, String nextSceneName, String nextStrategyName, Map<?, ?> params, Map<?, ?> nextStrategyParams) {
        this.actionName = actionName;
        this.params = params;
        this.nextSceneName = nextSceneName;
        this.nextStrategyName = nextStrategyName;
        this.nextStrategyParams = nextStrategyParams;
    }
}
