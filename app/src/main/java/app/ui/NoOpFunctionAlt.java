/*
 * A one-argument Kotlin function that ignores its argument and returns Unit, for callers that need
 * a do-nothing callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunctionAlt extends Lambda<Object> implements Function1<Object, Object> {
	public NoOpFunctionAlt() {
		super(1);
	}

	@Override
	public final Object invoke(Object input) {
		return Unit.INSTANCE;
	}
}
