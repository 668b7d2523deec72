/*
 * Interceptor that watches for component requests whose effect type is 2. It forwards the request
 * converted by ComponentRequest.toRequest and then passes the effect to the callback after the
 * chain returns. Every other context passes through unchanged.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectCallbackInterceptor implements EffectInterceptor {
    public final Function1<Effect, Unit> callback;

    public EffectCallbackInterceptor(EffectListener5 listener) {
        this.callback = listener;
    }

    @Override
    public final StickerHandleResult intercept(EffectChain effectChain, EffectContext effectContext) {
        StickerHandleResult intercept;
        if ((effectContext instanceof ComponentRequest)
                && ((ComponentRequest) effectContext).effect.getEffectType() == 2) {
            intercept = effectChain.proceed(ComponentRequest.toRequest((ComponentRequest) effectContext));
            // This runs after proceed, so the callback sees the effect only once downstream
            // handling has finished, and an exception in proceed skips it.
            callback.invoke(((ComponentRequest) effectContext).effect);
        } else {
            intercept = effectChain.proceed(effectContext);
        }
        return intercept;
    }

    @Override
    public final int getPriority() {
        return InterceptorPriorities.priority();
    }
}
