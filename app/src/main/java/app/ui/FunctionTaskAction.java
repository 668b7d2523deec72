/*
 * Adapts a Kotlin no-argument function to a task callback, so lambdas can be used wherever a
 * trigger callback is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionTaskAction implements TaskCallback7 {

	public final Function0<Unit> function;

	public FunctionTaskAction(Function0<Unit> function) {
		this.function = function;
	}

	@Override
	public final void onTrigger() {
		function.invoke();
	}
}
