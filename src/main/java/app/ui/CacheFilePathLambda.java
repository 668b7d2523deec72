/*
 * Suspend lambda that searches the context's cache directory for a file matching a keyword and
 * returns its path. invokeSuspend lists the directory once and walks the entries in array order,
 * returning the path of the first regular file whose name passes a0.LJJIIJZLJL against the keyword
 * with false as the third argument. It returns null when the listing is null, is empty, or has no
 * match, and each return closes the TraceLogger section first.
 */
package app.ui;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.video.VideoGenerationHelperKt$getCacheFilePath$2", f = "VideoGenerationHelper.kt", l = {}, m = "invokeSuspend")
public final class CacheFilePathLambda extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super String>, Object> {
    public final Context $context;
    public final String $keyword;

    public CacheFilePathLambda(String keyword, Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$keyword = keyword;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Context context = this.$context;
        return (Continuation<Unit>) (Continuation) new CacheFilePathLambda(this.$keyword, context, completion);
    }

    @Override
    public final Object invoke(CoroutineContextHolder p1, Continuation<? super String> p2) {
        return ((CoroutineScope) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("VideoGenerationHelperKt@5534.getCacheFilePath$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // listFiles returns null when the path is not a directory or cannot be read, and the check
        // below turns that into a null result.
        File[] files = ActivityUtil.getCacheDir(this.$context).listFiles();
        if (files != null) {
            String str = this.$keyword;
            int length = files.length;
            for (int i = 0; i < length; i++) {
                File file = files[i];
                // Directories are skipped even when their names match.
                if (file.isFile() && a0.LJJIIJZLJL(file.getName(), str, false)) {
                    String path = file.getPath();
                    TraceLogger.end("VideoGenerationHelperKt@5534.getCacheFilePath$2");
                    return path;
                }
            }
        }
        TraceLogger.end("VideoGenerationHelperKt@5534.getCacheFilePath$2");
        return null;
    }
}
