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
     * Argument order differs from field order: action name, next scene, next strategy, params,
     * next params.
     */
    public PspAction(String str, String str2, String str3, Map<?, ?> map, Map<?, ?> map2) {
        this.actionName = str;
        this.params = map;
        this.nextSceneName = str2;
        this.nextStrategyName = str3;
        this.nextStrategyParams = map2;
    }
}
