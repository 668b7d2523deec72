package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the captured AssemType itself on every call; no lookup happens here.
 */
public final class LifecycleOwnerGetter5 extends LambdaBase implements Function0 {
    public final AssemType $callbackTag;

    public LifecycleOwnerGetter5(AssemType callbackTag) {
        super(0);
        this.$callbackTag = callbackTag;
    }
    @Override
    public Object invoke() {
        return this.$callbackTag;
    }
}
