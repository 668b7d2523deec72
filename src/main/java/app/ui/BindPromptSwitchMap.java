/*
 * Builds an array from each BindPromptType ordinal to a switch case number from 1 to 3, once
 * during class initialization.
 */
package app.ui;

/**
 * BindPromptType 到 switch 分支序号的映射
 */
public final  class  BindPromptSwitchMap {
    public static final int[] BIND_PROMPT_TYPE_MAP;

    static {
        // The array is sized to the enum, so any constant without an entry keeps 0. Each
        // NoSuchFieldError catch leaves a missing constant's slot at 0 so that class
        // initialization does not fail.
        int[] map = new int[BindPromptType.values().length];
        try {
            map[BindPromptType.FORCE_BIND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BindPromptType.SKIPPABLE_BIND_PROMPT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BindPromptType.SKIPPABLE_LOGOUT_PROMPT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        BIND_PROMPT_TYPE_MAP = map;
    }
}
