package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument Function0 whose invoke always returns the LightInteractionPolicyImpl singleton.
 */
public final class ProviderLambda extends LambdaBase implements Function0 {
    public ProviderLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return LightInteractionPolicyImpl.INSTANCE;
    }
}
