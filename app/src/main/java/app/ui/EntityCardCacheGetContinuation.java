/*
 * A two-argument suspend lambda that returns the first argument given to invoke. create records
 * that argument in value on a new instance tied to the passed continuation, and invoke immediately
 * runs the copy's invokeSuspend with Unit, which rethrows if the resume value is a failure and
 * otherwise returns value. With invoke(card, k) the result is card; with null it is null.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.entitycard.api.SearchEntityCardCacheManager$get$2$2", f = "SearchEntityCardCacheManager.kt", l = {}, m = "invokeSuspend")
public final class EntityCardCacheGetContinuation extends SuspendLambda implements Function2 {
    // Written by create before the body runs; null on instances built through the constructor
    // alone.
    public Object value;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SearchEntityCardCacheManager@717d.get$2$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Object currentValue = value;
        TraceSection.end("SearchEntityCardCacheManager@717d.get$2$2");
        return currentValue;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((EntityCardCacheGetContinuation) create(result, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EntityCardCacheGetContinuation(Continuation<? super EntityCardCacheGetContinuation> continuation) {
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
        EntityCardCacheGetContinuation copy = new EntityCardCacheGetContinuation((Continuation)continuation);
        copy.value = result;
        return (Continuation<Unit>) (Continuation)copy;
    }

    }
