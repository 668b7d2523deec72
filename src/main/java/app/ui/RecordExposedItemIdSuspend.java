/*
 * Coroutine body that dispatches an UpdateSearchOuterFlowExposedSetAction for one captured item id
 * to the current search context. Any Throwable from the dispatch is caught and wrapped in a result
 * value that is then dropped, so the coroutine finishes with Unit whether or not the dispatch
 * worked. create copies the id into a fresh instance, and invoke runs it immediately.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.source.neo.action.UpdateSearchOuterFlowExposedSetActionKt$recordOuterFlowExposedItemId$1", f = "UpdateSearchOuterFlowExposedSetAction.kt", l = {}, m = "invokeSuspend")
public final class RecordExposedItemIdSuspend extends SuspendLambda implements Function2 {
    // Item id captured at launch and copied unchanged into each instance create builds.
    public final int $itemId;

    public RecordExposedItemIdSuspend(int id, Continuation<? super RecordExposedItemIdSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$itemId = id;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecordExposedItemIdSuspend(this.$itemId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordExposedItemIdSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("UpdateSearchOuterFlowExposedSetActionKt@294b.recordOuterFlowExposedItemId$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Only a failure already in the incoming result escapes; failures inside the try below do
        // not.
        ResultUtils.throwOnFailure(result);
        int id = this.$itemId;
        try {
            // The current context is looked up at run time, not at launch, so the action goes to
            // whichever context is current then.
            SearchContextAbilityKt.getCurrent().dispatch(new UpdateSearchOuterFlowExposedSetAction(id));
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
        } catch (Throwable throwable) {
            // The wrapped failure is not stored or returned, so callers see the same Unit as on
            // success.
            Result2.constructor_impl(new ResultFailure(throwable));
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("UpdateSearchOuterFlowExposedSetActionKt@294b.recordOuterFlowExposedItemId$1");
        return unit2;
    }
}
