/*
 * Base interceptor for an effect chain that remembers the effect from the last component request
 * it claimed. For a matching ComponentRequest it runs beforeDispatch, forwards the request, lets
 * the subclass bind the result and caches the request's effect. A non-matching component request
 * or an OtherEffectRequest first drops the cached effect through clearCachedEffect and then passes
 * through. The hooks around dispatch are skipped when the chain is a ChainMarker.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public abstract class AbstractEffectInterceptor implements EffectInterceptor {
    /**
     * Effect of the most recent matching request. It is null until a request matches and is reset
     * to null when a later request falls through.
     */
    public Effect effect;

    @Override
    public StickerHandleResult intercept(EffectChain chain, EffectContext context) {
        if (context instanceof ComponentRequest) {
            ComponentRequest request = (ComponentRequest) context;
            if (matchesRequest(request)) {
                // beforeDispatch is skipped for a ChainMarker chain, and finishPassThrough below
                // follows the same rule.
                if (!(chain instanceof ChainMarker)) {
                    beforeDispatch();
                }

                StickerHandleResult result = chain.proceed(request);
                bindResult(result, request);
                // The effect is cached only after proceed and bindResult, so during binding the
                // field still holds the previous effect.
                effect = request.effect;
                return result;
            }

            // Clearing happens only when an effect is cached, so clearCachedEffect runs once each
            // time the requests move away from a matching one.
            if (effect != null) {
                clearCachedEffect();
                effect = null;
            }

            StickerHandleResult result = chain.proceed(context);
            if (!(chain instanceof ChainMarker)) {
                finishPassThrough();
            }
            return result;
        } else if (context instanceof OtherEffectRequest) {
            if (effect != null) {
                clearCachedEffect();
                effect = null;
            }

            StickerHandleResult result = chain.proceed(context);
            if (!(chain instanceof ChainMarker)) {
                finishPassThrough();
            }
            return result;
        } else {
            // A context that is neither request type throws NoWhenBranchException.
            throw new NoWhenBranchException();
        }
    }

    public abstract boolean matchesRequest(ComponentRequest request);

    public abstract void clearCachedEffect();

    public void onPrepare(ComponentRequest request) {
        // no-op
    }

    public void beforeDispatch() {
        // no-op
    }

    public abstract void bindResult(StickerHandleResult result, ComponentRequest request);

    public void finishPassThrough() {
        // no-op
    }

    @Override
    public final int getPriority() {
        return InterceptorPriorities.priority();
    }
}
