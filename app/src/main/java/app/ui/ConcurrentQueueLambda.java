/*
 * Zero-argument Kotlin function whose invoke returns a new, empty ConcurrentLinkedQueue on every
 * call; arity 0 goes to the Lambda base.
 */
package app.ui;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentQueueLambda extends Lambda implements Function0
{

	@Override
	public final Object invoke() {
		return new ConcurrentLinkedQueue();
	}

    public ConcurrentQueueLambda() {
		super(0);
	}
}
