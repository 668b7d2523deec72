package app.ui;

import kotlin.jvm.functions.Function0;

public final class IoScopeLambda extends LambdaBase implements Function0
{
	
	/**
	 * Returns a new IO-dispatcher scope on every call.
	 */
	@Override
	public final Object invoke() {
		return CoroutineScopeFactory2.createScope(IoDispatcher.dispatcher);
	}

    public IoScopeLambda() {
		super(0);
	}
}
