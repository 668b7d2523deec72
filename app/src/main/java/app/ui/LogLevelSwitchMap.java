/*
 * Builds a table from LogLevel ordinals to the case numbers 1 to 4, for switching on editor log
 * levels.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;

public final class LogLevelSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$ies$nle$editor_jni$LogLevel;

    static {
        // The array length follows the enum as loaded at runtime, so any constant not set below
        // keeps the value 0.
        int[] levels = new int[LogLevel.values().length];
        // Each NoSuchFieldError catch lets the table still build when a constant is missing from
        // the runtime enum.
        try {
            levels[LogLevel.LEVEL_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[LogLevel.LEVEL_DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levels[LogLevel.LEVEL_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            levels[LogLevel.LEVEL_WARNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bytedance$ies$nle$editor_jni$LogLevel = levels;
    }
}
