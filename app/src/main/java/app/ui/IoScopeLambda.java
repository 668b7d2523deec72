/*
 * Zero-argument factory returning a new CoroutineScope on Dispatchers.IO; each invoke creates a
 * separate scope, so caching is up to the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class IoScopeLambda extends Lambda implements Function0
{
	
	@Override
	public final Object invoke() {
		return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
	}

    public IoScopeLambda() {
		super(0);
	}
}
