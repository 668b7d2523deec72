/*
 * Coroutine body run after a category page arrives. It adds the page's effects to the provider's
 * shared effectMap, converts the whole page with the supplied CategoryPageConverter, hands the
 * result and the cache flag to the FetchCallback6, and logs the listener and the flag. create
 * copies all five captured values into a fresh instance for the new continuation, and invoke
 * chains create with invokeSuspend.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Registers the page's effects, converts the page and notifies the listener. */
@CoroutineDebugInfo(
        c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$onFetchCategorySuccess$2",
        f = "DefaultResourceProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CategorySuccessCoroutine extends SuspendLambdaBase implements Function2 {
    public final DefaultResourceProvider provider;
    public final CategoryPageModel model;
    public final CategoryPageConverter converter;
    public final FetchCallback6 listener;
    // Passed unchanged to onResult and to the log line; this class does not read it otherwise.
    public final boolean cache;

    public CategorySuccessCoroutine(DefaultResourceProvider provider,
                                    CategoryPageModel model,
                                    CategoryPageConverter converter,
                                    FetchCallback6 listener,
                                    boolean cache,
                                    CoroutineContinuation cont) {
        super(2, cont);
        this.provider = provider;
        this.model = model;
        this.converter = converter;
        this.listener = listener;
        this.cache = cache;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> cont) {
        return (CoroutineContinuation) (new CategorySuccessCoroutine(this.provider, this.model,
                this.converter, this.listener, this.cache, cont));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategorySuccessCoroutine)
                this.create(obj, (CoroutineContinuation<?>) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.onFetchCategorySuccess$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(res);

        CategoryEffectModel categoryEffects = this.model.getCategoryEffects();
        // A page with no category-effect model still calls putEffects, passing null instead of
        // skipping the call, so the null case is left to putEffects.
        DefaultResourceProvider.putEffects(this.provider.effectMap,
                categoryEffects != null ? categoryEffects.getEffects() : null);
        // Effects are registered before conversion, so the map already holds them when the
        // converter and the listener run.
        Object converted = this.converter.convert(this.model);
        this.listener.onResult(converted, this.cache);
        // The log text is built on a builder from StringBuilderPool, and release turns it into the
        // String; the trailing ",)" is part of the logged text.
        String log = StringBuilderPool.release(StringBuilderPool.obtain().append("onFetchCategorySuccess(listener = ")
                .append(this.listener).append(", cache = ").append(this.cache).append(",)"));
        AppLog.info("DefaultResourceProvider", log);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.onFetchCategorySuccess$2");
        return unit;
    }
}
