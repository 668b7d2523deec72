/*
 * A zero-argument Kotlin function whose invoke does nothing but return Unit.INSTANCE, for places
 * that need a callback with no effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallbackA extends Lambda implements Function0 {

	public static final int ARITY = 0;

	static {
		new NoOpCallbackA();
	}

	public NoOpCallbackA() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
