/*
 * Returns the shared EmptyFunction instance on every no-argument invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyFunctionSingleton extends LambdaBase implements Function0 {
	public EmptyFunctionSingleton() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return EmptyFunction.INSTANCE;
	}
}
