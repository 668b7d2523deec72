/*
 * Zero-argument factory that creates a fresh coroutine scope on the main dispatcher every time it
 * is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MainScopeLambda extends LambdaBase implements Function0
{
	
	@Override
	public final Object invoke() {
		return CoroutineScopeFactory2.createScope(Dispatchers2.mainDispatcher);
	}

    public MainScopeLambda() {
		super(0);
	}
}
