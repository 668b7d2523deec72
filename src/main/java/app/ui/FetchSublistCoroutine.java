/*
 * When run, asks the provider's effect manager for one page of a category's effects, built from
 * the panel, category, cursor, count and extra values captured at construction. The values are
 * fixed once set; create copies them into a new instance tied to a fresh continuation, and invoke
 * runs that copy at once with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "DefaultResourceProvider.kt", l = {}, m = "invokeSuspend", c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$fetchSublistFromCacheAndUpdated$1$onSuccess$1")
public final class FetchSublistCoroutine extends SuspendLambda implements Function2 {

    public final String categoryId;

    public final int count;

    public final int cursor;

    public final String extra;

    public final String panelId;

    // Only its effect manager is used, and it is fetched when invokeSuspend runs rather than at
    // construction.
    public final DefaultResourceProvider provider;


    public FetchSublistCoroutine(DefaultResourceProvider defaultResourceProvider, String panelId, String categoryId, int cursor, int count, String extra, Continuation<? super FetchSublistCoroutine> continuation) {
        // Arity 2 matches invoke's scope and completion arguments.
        super(2, (Continuation) continuation);
        this.provider = defaultResourceProvider;
        this.panelId = panelId;
        this.categoryId = categoryId;
        this.cursor = cursor;
        this.count = count;
        this.extra = extra;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchSublistCoroutine(this.provider, this.panelId, this.categoryId, this.cursor, this.count, this.extra, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchSublistCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.fetchSublistFromCacheAndUpdated$1$onSuccess$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if resumed with a failed result.
        ResultUtils.throwOnFailure(value);
        // The fields pass through in order, with 0 fixed in the fourth slot and null in the last.
        this.provider.getEffectManager().fetchCategoryEffect(this.panelId, this.categoryId, this.cursor, 0, this.count, this.extra, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.fetchSublistFromCacheAndUpdated$1$onSuccess$1");
        return unit;
    }
}
