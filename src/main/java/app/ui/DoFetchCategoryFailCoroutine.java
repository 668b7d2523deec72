/*
 * When run, has the provider's effect manager request a page of a category's effects, built from
 * the panel, category, cursor, count and extra values captured at construction. create copies
 * those fields into a new instance bound to a fresh continuation, and invoke does that and then
 * calls invokeSuspend with Unit, so each invoke runs its own copy.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "DefaultResourceProvider.kt", l = {}, m = "invokeSuspend", c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$doFetchCategoryEffect$1$onFail$1")
public final class DoFetchCategoryFailCoroutine extends SuspendLambda implements Function2 {

    public final String cateId;

    public final int count;

    public final int cursor;

    public final String extra;

    public final String panelId;

    public final DefaultResourceProvider provider;


    public DoFetchCategoryFailCoroutine(DefaultResourceProvider defaultResourceProvider, String panelId, String cateId, int cursor, int count, String extra, Continuation<? super DoFetchCategoryFailCoroutine> continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the completion continuation.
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
        // The value argument is dropped; only the captured fields carry over.
        return (Continuation<Unit>) (Continuation) new DoFetchCategoryFailCoroutine(this.provider, this.panelId, this.cateId, this.cursor, this.count, this.extra, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DoFetchCategoryFailCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.doFetchCategoryEffect$1$onFail$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        // The fourth argument is fixed at 0 and the last at null; the rest come from the fields.
        this.provider.getEffectManager().fetchCategoryEffect(this.panelId, this.cateId, this.cursor, 0, this.count, this.extra, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.doFetchCategoryEffect$1$onFail$1");
        return unit;
    }
}
