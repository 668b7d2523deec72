/*
 * Zero-argument function that returns PushShowMsgFromDbConfig.value boxed as a Long.
 * FeatureFlags17 wraps it as lazyPushShowMsg.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSourcePushShowMsgProvider extends Lambda implements Function0 {
    public ConstantSourcePushShowMsgProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(PushShowMsgFromDbConfig.value);
    }
}
