/*
 * Suspend lambda that writes one key and value into a Keva store captured at construction. create
 * copies the three captured values into a new instance, invoke chains create and invokeSuspend,
 * and invokeSuspend performs the write inside a try block. Any Throwable from the write is wrapped
 * as a Result.Failure, then logged under the ReuseCreationMusicUrlHook tag and reported, so a
 * failed write never escapes the lambda.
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


@DebugMetadata(c = "com.ss.android.ugc.aweme.music.download.MusicDiskLruCache$cacheMusicFile$1", f = "MusicDiskLruCache.kt", l = {}, m = "invokeSuspend")
public final class CacheMusicFileLambda extends SuspendLambda implements Function2 {
    public final Keva $keva;
    public final String $key;
    public final String $value;

    public CacheMusicFileLambda(Keva keva, String key, String value, Continuation<? super CacheMusicFileLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$keva = keva;
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The receiver argument is ignored; only the captured store, key and value carry over.
        return (Continuation<Unit>) (Continuation) new CacheMusicFileLambda(this.$keva, this.$key, this.$value, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CacheMusicFileLambda) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MusicDiskLruCache@763.cacheMusicFile$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption result is rethrown before the store is touched.
        ResultKt.throwOnFailure($result);
        Keva keva = this.$keva;
        String key = this.$key;
        String value = this.$value;
        Object result;
        try {
            // Catching Throwable means errors as well as exceptions from the store are absorbed
            // and reported.
            keva.storeString(key, value);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable $exception) {
            result = new Result.Failure($exception);
            Result2.constructor_impl(result);
        }
        // result is Unit on success and a Result.Failure otherwise, so a non-null error means the
        // write failed.
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            ToolsLog.error("ReuseCreationMusicUrlHook", "save to local failed");
            ErrorReporter22.report(error);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MusicDiskLruCache@763.cacheMusicFile$1");
        return unit;
    }
}
