package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallbackB extends LambdaBase implements Function0 {

	public static final int ARITY = 0;

	static {
		new NoOpCallbackB();
	}

	public NoOpCallbackB() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
