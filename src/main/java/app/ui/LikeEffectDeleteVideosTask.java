/*
 * Deletes a downloaded video file, whose path comes from a captured LikeEffectVideoHolder, inside
 * a two-argument suspend lambda. invoke gets a fresh instance through create holding the same
 * holder and runs it with Unit. invokeSuspend rethrows a failed incoming result, then resolves the
 * lazy path, deletes the file if it exists, and swallows any error, and always returns Unit when
 * it gets that far.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.api.brand.likeeffect.LikeEffectVideoHelper$delDownloadVideos$2",
        f = "LikeEffectVideoHelper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LikeEffectDeleteVideosTask extends SuspendLambda implements Function2 {
    public final LikeEffectVideoHolder holder;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LikeEffectVideoHelper@eac5.delDownloadVideos$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        try {
            // Reading pathLazy may run its initializer the first time; a non-String value fails
            // the cast and is caught below.
            File file = new LocalFile((String)holder.pathLazy.getValue());
            if (file.exists()) {
                // The boolean from delete() is not checked, so a file that cannot be removed goes
                // unreported.
                file.delete();
            }
        } catch (Throwable throwable) {
            // Failures are ignored.
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LikeEffectVideoHelper@eac5.delDownloadVideos$2");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LikeEffectDeleteVideosTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each copy shares the same holder, so it resolves the same lazy path.
        return (Continuation<Unit>)(Continuation)(new LikeEffectDeleteVideosTask(this.holder, (Continuation)completion));
    }

    public LikeEffectDeleteVideosTask(LikeEffectVideoHolder holder, Continuation<? super LikeEffectDeleteVideosTask> completion) {
        super(2, (Continuation)completion);
        this.holder = holder;
    }
}
