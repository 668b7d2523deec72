/*
 * Suspend lambda that deletes the files in the context's cache directory whose names match a
 * keyword. invokeSuspend lists the directory once and, for each regular file passing the
 * a0.LJJIIJZLJL check against the keyword, calls delete inside a try block. It returns Unit when a
 * listing was obtained and null when listFiles gave null.
 */
package app.ui;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.video.VideoSaveKt$clearVideoCacheFiles$2", f = "VideoSave.kt", l = {}, m = "invokeSuspend")
public final class ClearVideoCacheLambda extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final String $keyword;
    // Set by create from its first argument; invokeSuspend does not read it.
    public Object L$0;

    public ClearVideoCacheLambda(String keyword, Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$keyword = keyword;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Context context = this.$context;
        ClearVideoCacheLambda clearVideoCacheLambda = new ClearVideoCacheLambda(this.$keyword, context, completion);
        clearVideoCacheLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) clearVideoCacheLambda;
    }

    @Override
    public final Object invoke(CoroutineContextHolder p1, Continuation<? super Unit> p2) {
        return ((CoroutineScope) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VideoSaveKt@32a8.clearVideoCacheFiles$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        File[] files = ActivityUtil.getCacheDir(this.$context).listFiles();
        // Becomes Unit whenever a listing exists, even when nothing matched; it stays null only
        // when listFiles returned null.
        Unit unit = null;
        if (files != null) {
            String str = this.$keyword;
            int length = files.length;
            for (int i = 0; i < length; i++) {
                File file = files[i];
                if (file.isFile() && a0.LJJIIJZLJL(file.getName(), str, false)) {
                    try {
                        // Errors from delete are caught for each file, so the loop still moves on
                        // to the next entry.
                        Result2.constructor_impl(file.delete());
                    } catch (Throwable $exception) {
                        Result2.constructor_impl(new ResultFailure($exception));
                    }
                }
            }
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("VideoSaveKt@32a8.clearVideoCacheFiles$2");
        return unit;
    }
}
