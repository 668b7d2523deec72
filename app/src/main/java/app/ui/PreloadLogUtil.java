/*
 * Writes preload log lines through Logger20, with the caller's tag prefixed by "PreloadLogUtil/".
 */
package app.ui;

public final class PreloadLogUtil {

    public static final int DEBUG_LEVEL = 0;


    public static void logPreload(String str, String message) {
        Logger20.log(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("PreloadLogUtil/").append(str)), message);
    }
}
