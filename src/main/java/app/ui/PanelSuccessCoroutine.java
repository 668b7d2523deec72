/*
 * Coroutine body run after a panel's channel response arrives. It registers every category effect
 * in the provider's shared effectMap, then also registers the child effects of any effect that has
 * them. It then converts the whole response with the ChannelConverter and passes the result and
 * the cache flag to the FetchCallback6. create and invoke copy the captured values into a fresh
 * instance for each continuation and run it with Unit.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$onFetchPanelSuccess$2",
        f = "DefaultResourceProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PanelSuccessCoroutine extends SuspendLambdaBase implements Function2 {
    public final DefaultResourceProvider provider;
    public final EffectChannelResponse response;
    public final ChannelConverter converter;
    public final FetchCallback6 listener;
    public final boolean cache;

    public PanelSuccessCoroutine(DefaultResourceProvider provider,
                                 EffectChannelResponse response,
                                 ChannelConverter converter,
                                 FetchCallback6 listener,
                                 boolean cache,
                                 CoroutineContinuation cont) {
        super(2, cont);
        this.provider = provider;
        this.response = response;
        this.converter = converter;
        this.listener = listener;
        this.cache = cache;
    }

    @Override
    public CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        return (CoroutineContinuation) (new PanelSuccessCoroutine(this.provider, this.response,
                this.converter, this.listener, this.cache, cont));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((PanelSuccessCoroutine)
                this.create(obj, (CoroutineContinuation<?>) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object res) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.onFetchPanelSuccess$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(res);
        DefaultResourceProvider.putEffects(this.provider.effectMap, this.response.getAllCategoryEffects());

        DefaultResourceProvider me = this.provider;
        // Only one level is added: a child's own children are not walked.
        for (Effect child : this.response.getAllCategoryEffects()) {
            // Effects with an empty child list are skipped. For example, with three effects where
            // only the second has two children, those two are added in one extra putEffects call.
            if (!child.getChildEffects().isEmpty()) {
                DefaultResourceProvider.putEffects(me.effectMap, child.getChildEffects());
            }
        }

        // Conversion runs only after both parent and child effects are in the map, so the map is
        // complete before the listener hears of the result.
        Object converted = this.converter.convert(this.response);
        this.listener.onResult(converted, this.cache);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.onFetchPanelSuccess$2");
        return unit;
    }
}
