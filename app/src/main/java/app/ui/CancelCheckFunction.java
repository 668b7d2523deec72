/*
 * Wraps CheckController.cancelCheck as a zero-argument Kotlin function bound to a receiver, so the
 * cancel action can be passed wherever a Function0 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CancelCheckFunction extends FunctionReferenceImpl implements Function0 {
	public CancelCheckFunction(Object receiver) {
		super(0, receiver, CheckController.class, "cancelCheck", "cancelCheck()V", 0);
	}

	@Override
	public final Object invoke() {
		((CheckController) this.receiver).cancelCheck();
		return Unit.INSTANCE;
	}
}
