/*
 * Writes AI rewrite messages at error level, but only while EffectSetting's boolean setting is
 * false.
 */
package app.ui;

public final class AIRewriteLogger {
    public static final int level = 0;

    public static void log(String tag, String msg) {
        if (!((Boolean) EffectSetting.setting.getValue())) {
            ToolsLog.error(AIRewriteLogModule.INSTANCE, tag, msg);
        }
    }

}
