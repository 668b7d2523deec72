package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

/**
 * Returns the captured KClass itself on every call; no lookup happens here.
 */
public final class LifecycleOwnerGetter1 extends Lambda implements Function0 {
    public final KClass $callbackTag;

    public LifecycleOwnerGetter1(KClass callbackTag) {
        super(0);
        this.$callbackTag = callbackTag;
    }
    @Override
    public Object invoke() {
        return this.$callbackTag;
    }
}
