/*
 * Coroutine body that delivers one finished contact load to the loader's callback. It first marks
 * the loader as no longer loading. It then reads the captured Result value: on success it passes
 * the list and the loader's current hasMore, on failure it passes the exception. isAppend chooses
 * between the first-page and append variants of each callback. Both the success and failure tests
 * go through ResultCompat, so the raw object is never cast before it is checked.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.loader.CombinedLoader$loadInternal$1$1", f = "CombinedLoader.kt", l = {}, m = "invokeSuspend")
public final class LoadResultContinuation extends SuspendLambda implements Function2 {
    public final ContactLoader loader;
    // Raw Result value: either the list itself or a failure wrapper.
    public final Object result;
    public final boolean isAppend;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadResultContinuation(ContactLoader contactLoader, Object result, boolean isAppend,
            Continuation continuation) {
        this.loader = contactLoader;
        this.result = result;
        this.isAppend = isAppend;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadResultContinuation(this.loader, this.result,
                this.isAppend, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CombinedLoader@3101.loadInternal$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultControl.throwOnFailure(obj);
        // Cleared before any callback runs, so the loader already reads as idle while the
        // callbacks execute.
        this.loader.loading = false;
        if (ResultCompat.isSuccess_impl(this.result)) {
            ContactLoader contactLoader = this.loader;
            Object value = this.result;
            ArrayList arrayList = new ArrayList();
            List list = (List) (ResultCompat.isFailure_impl(value) ? arrayList : value);
            // true routes to onAppendResult, false to onResult; the same flag picks the error
            // method below.
            if (this.isAppend) {
                LoadResultCallback callback = contactLoader.callback;
                // hasMore is read from the loader at delivery time, not saved along with the
                // result.
                callback.onAppendResult(list, contactLoader.hasMore());
            } else {
                LoadResultCallback callback = contactLoader.callback;
                callback.onResult(list, contactLoader.hasMore());
            }
        } else if (ResultCompat.isFailure_impl(this.result)) {
            ContactLoader contactLoader = this.loader;
            // Pulls the stored Throwable out of the failure wrapper before it is handed to the
            // callback.
            Throwable e = ResultCompat.exceptionOrNull_impl(this.result);
            if (this.isAppend) {
                LoadResultCallback callback = contactLoader.callback;
                callback.onAppendError(e);
            } else {
                LoadResultCallback callback = contactLoader.callback;
                callback.onError(e);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CombinedLoader@3101.loadInternal$1$1");
        return unit;
    }
}
