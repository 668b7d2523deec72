/*
 * Bound zero-argument function reference to CheckController.nextCheck; invoke casts the stored
 * receiver and returns Unit, since Function0 must return an object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NextCheckReference extends FunctionReferenceImpl implements Function0 {
	public NextCheckReference(Object receiver) {
		super(0, receiver, CheckController.class, "nextCheck", "nextCheck()V", 0);
	}

	@Override
	public final Object invoke() {
		((CheckController) this.receiver).nextCheck();
		return Unit.INSTANCE;
	}
}
