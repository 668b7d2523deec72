package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambda that returns a new ChatRequestRepository.
 */
public final class RequestFactoryLambda extends LambdaBase implements Function0 {
    public RequestFactoryLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ChatRequestRepository();
    }
}
