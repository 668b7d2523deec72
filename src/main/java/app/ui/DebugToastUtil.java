/*
 * Despite the toast wording, this only logs the caller and the duration; for example, caller x
 * with 250 logs "tryShowDebugDurationToast x,250".
 */
package app.ui;

public final class DebugToastUtil {
	public static final int DEFAULT = 0;

	public static void showDebugDurationToast(long duration, String caller) {
		ComponentLogger.log("NUJComponentUtil", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("tryShowDebugDurationToast ").append(caller).append(',').append(duration)));
	}
}
