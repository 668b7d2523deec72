/*
 * Builds a table indexed by AiSelfState ordinal in which NOT_AVAILABLE gives 1, AISELF_GENERATING
 * 2 and AISELF_GENERATED 3, while any other constant keeps the default 0.
 */
package app.ui;

public final class AiSelfStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$AiSelfState = new int[AiSelfState.values().length];

    static {
        try { $SwitchMap$app$ui$AiSelfState[AiSelfState.NOT_AVAILABLE.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$AiSelfState[AiSelfState.AISELF_GENERATING.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$AiSelfState[AiSelfState.AISELF_GENERATED.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
    }
}
