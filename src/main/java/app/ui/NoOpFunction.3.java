package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpFunction extends LambdaBase implements Function1<Object, Object> {
	public NoOpFunction() {
		super(1);
	}

	@Override
	public final Object invoke(Object input) {
		// Ignores its input, including null, and always returns Unit.
		return Unit.INSTANCE;
	}
}
