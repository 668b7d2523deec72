package app.ui;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function0;

/**
 * Listener queue is concurrent, so listeners may register while others are being notified.
 */
public final class ConcurrentQueueLambda extends LambdaBase implements Function0
{

	@Override
	public final Object invoke() {
		return new ConcurrentLinkedQueue();
	}

    public ConcurrentQueueLambda() {
		super(0);
	}
}
