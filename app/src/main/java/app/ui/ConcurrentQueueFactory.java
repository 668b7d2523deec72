package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke returns a new BehaviorSubject2 instance.
 */
public final class ConcurrentQueueFactory extends LambdaBase implements Function0 {
    public ConcurrentQueueFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BehaviorSubject2();
    }
}
