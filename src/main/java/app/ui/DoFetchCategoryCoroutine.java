/*
 * When run, asks the provider's effect manager to fetch one page of a category's effects, using
 * the panel, category, cursor, count and extra values captured at construction. Those fields never
 * change, so each copy made by create repeats the same request, and invoke makes that copy and
 * runs it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "DefaultResourceProvider.kt", l = {}, m = "invokeSuspend", c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$doFetchCategoryEffect$1$onSuccess$1")
public final class DoFetchCategoryCoroutine extends SuspendLambda implements Function2 {

    public final String cateId;

    public final int count;

    public final int cursor;

    public final String extra;

    public final String panelId;

    // Read only at run time, through getEffectManager inside invokeSuspend.
    public final DefaultResourceProvider provider;


    public DoFetchCategoryCoroutine(DefaultResourceProvider defaultResourceProvider, String panelId, String cateId, int cursor, int count, String extra, Continuation<? super DoFetchCategoryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.provider = defaultResourceProvider;
        this.panelId = panelId;
        this.cateId = cateId;
        this.cursor = cursor;
        this.count = count;
        this.extra = extra;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DoFetchCategoryCoroutine(this.provider, this.panelId, this.cateId, this.cursor, this.count, this.extra, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DoFetchCategoryCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.doFetchCategoryEffect$1$onSuccess$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if resumed with a failed result; invoke always passes Unit, so that path does
        // not throw.
        ResultUtils.throwOnFailure(value);
        // Stored values pass through unchanged, with a fixed 0 in the fourth slot and null in the
        // last.
        this.provider.getEffectManager().fetchCategoryEffect(this.panelId, this.cateId, this.cursor, 0, this.count, this.extra, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.doFetchCategoryEffect$1$onSuccess$1");
        return unit;
    }
}
