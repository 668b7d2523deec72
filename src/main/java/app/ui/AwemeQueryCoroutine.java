/*
 * Calls DetailApi.queryAweme once for a stored id and reports the outcome through optional
 * callbacks. invoke builds a fresh copy through create and runs invokeSuspend at once; the body
 * has no suspension point, so it finishes in that single call. The outcome is held as a Result,
 * which is either a value or a failure, so at most one of onSuccess or onError fires.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.api.DetailApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.main.replace.ReplaceDownloadHelper$queryAweme$1", f = "ReplaceDownloadHelper.kt", l = {}, m = "invokeSuspend")
public final class AwemeQueryCoroutine extends SuspendLambda implements Function2 {
    public final String $awemeId;
    public final Function1<String, Unit> $onError;
    public final Function1<Aweme, Unit> $onSuccess;
    public Object L$0;

    public AwemeQueryCoroutine(String awemeId, Function1<? super Aweme, Unit> function1, Function1<? super String, Unit> function12, Continuation<? super AwemeQueryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        
        this.$awemeId = awemeId;
        this.$onSuccess = (Function1<Aweme, Unit>) function1;
        this.$onError = (Function1<String, Unit>) function12;
        
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AwemeQueryCoroutine coroutine = new AwemeQueryCoroutine(this.$awemeId, this.$onSuccess, this.$onError, (Continuation) continuation);
        // create copies the three captured values into a new instance and keeps its first argument
        // in L$0.
        coroutine.L$0 = obj;
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AwemeQueryCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ReplaceDownloadHelper@3470.queryAweme$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ToolsLog.info(MusicLogger.DEFAULT, "MusicStripV2", "start query");
        String str = this.$awemeId;
        String str2 = "";
        Object result;
        try {
            // Any Throwable from the query becomes a failed Result instead of escaping the
            // coroutine; the other arguments are passed as 0, the empty string and 0.
            result = Result.constructor_impl(DetailApi.queryAweme(0, str, str2, 0));
        } catch (Throwable th) {
            result = Result.constructor_impl(new Result.Failure(th));
        }
        Function1<Aweme, Unit> function1 = this.$onSuccess;
        // On success the Result holds the Aweme itself, which is what onSuccess receives; a null
        // callback is ignored.
        if (Result.isSuccess_impl(result)) {
            ToolsLog.info(MusicLogger.DEFAULT, "MusicStripV2", "query success");
            if (function1 != null) {
                ((Function1) function1).invoke(result);
            }
        }
        Function1<String, Unit> function12 = this.$onError;
        // exceptionOrNull is null after success, so onError runs only for a failed query and
        // receives the Throwable's message, which may be null.
        Throwable error = Result.exceptionOrNull_impl(result);
        if (!(error == null || function12 == null)) {
            function12.invoke(error.getMessage());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ReplaceDownloadHelper@3470.queryAweme$1");
        return unit;
    }
}
