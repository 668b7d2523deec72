/*
 * Runs a Kotlin callback by wrapping it in a FunctionCallable and submitting it to
 * TaskExecutor9.UI_EXECUTOR.
 */
package app.ui;

import lambdas.FunctionCallable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainThreadPoster8 {
	public static final void runOnUiThread(Function0<Unit> function) {
		TaskExecutor9.call(
				new FunctionCallable(function, 5), TaskExecutor9.UI_EXECUTOR, null);
	}
}
