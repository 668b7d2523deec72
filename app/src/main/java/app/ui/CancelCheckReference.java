/*
 * Bound zero-argument function reference to CheckController.cancelCheck; invoke casts the stored
 * receiver, so a receiver of any other type fails with ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CancelCheckReference extends FunctionReferenceImpl implements Function0 {
	public CancelCheckReference(Object receiver) {
		super(0, receiver, CheckController.class, "cancelCheck", "cancelCheck()V", 0);
	}

	@Override
	public final Object invoke() {
		((CheckController) this.receiver).cancelCheck();
		return Unit.INSTANCE;
	}
}
