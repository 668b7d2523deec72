/*
 * Suspend lambda that empties the Keva repository named music_repo in one step. create stores its
 * first argument in L$0 on a new instance, invoke chains create and invokeSuspend, and
 * invokeSuspend clears the repository inside a try block. A Throwable from getRepo or clear
 * becomes a Result.Failure that is logged and reported instead of thrown, and Unit is returned
 * either way.
 */
package app.ui;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.music.download.MusicDiskLruCache$removeUnusedKeySync$3", f = "MusicDiskLruCache.kt", l = {}, m = "invokeSuspend")
public final class RemoveUnusedKeyLambda extends SuspendLambda implements Function2 {
    // Holds create's first argument; invokeSuspend never reads it.
    public Object L$0;

    public RemoveUnusedKeyLambda(Continuation<? super RemoveUnusedKeyLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        RemoveUnusedKeyLambda removeUnusedKeyLambda = new RemoveUnusedKeyLambda((Continuation) completion);
        removeUnusedKeyLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) removeUnusedKeyLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveUnusedKeyLambda) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MusicDiskLruCache@763.removeUnusedKeySync$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Object result;
        try {
            // The repository is looked up by name on each run, so no store is captured, and the
            // whole repository is cleared rather than individual keys.
            Keva.getRepo("music_repo").clear();
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable $exception) {
            result = new Result.Failure($exception);
            Result2.constructor_impl(result);
        }
        // Non-null only when the Result.Failure branch above was taken.
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            ToolsLog.error("ReuseCreationMusicUrlHook", "removeUnusedKeySync clear repo failed");
            ErrorReporter22.report(error);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MusicDiskLruCache@763.removeUnusedKeySync$3");
        return unit;
    }
}
