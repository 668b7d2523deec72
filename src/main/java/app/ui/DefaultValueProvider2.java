/*
 * Zero-argument Kotlin function that returns the shared SayHiServiceImpl instance on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider2 extends LambdaBase implements Function0 {
	public DefaultValueProvider2() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return SayHiServiceImpl.INSTANCE;
	}
}
