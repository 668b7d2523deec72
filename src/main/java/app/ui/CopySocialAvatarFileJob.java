/*
 * Coroutine body that copies an already downloaded avatar background file to its local
 * destination, then resumes a waiting continuation with Unit. DownloadResultHandler launches it
 * when the download result carries a file. The continuation field is separate from the completion
 * passed to the constructor: the field is the suspended caller waiting for the copy, and the
 * completion belongs to this job.
 */
package app.ui;

import java.io.File;

import coroutines.SuspendInvoker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.ur.socialavatar.SocialAvatarStoryUtils$downloadSocialAvatarBackground$2$1$1", f = "SocialAvatarStoryUtils.kt", l = {}, m = "invokeSuspend")
public final class CopySocialAvatarFileJob extends SuspendLambda implements Function2 {
    public final File sourceFile;
    public final File destFile;
    public final Continuation<Unit> continuation;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SocialAvatarStoryUtils@8e2e.downloadSocialAvatarBackground$2$1$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        AssetDownloader downloader = AssetDownloader.INSTANCE;
        File sourceFile = this.sourceFile;
        File destFile = this.destFile;
        downloader.getClass();
        // A failing copy is caught and ignored, so the waiting caller is resumed whether or not
        // the destination now holds the file.
        try {
            FileCopyUtils.copyFile(sourceFile, destFile, true, 4);
        } catch (Exception e) {
        }
        Continuation<Unit> completion = this.continuation;
        Unit unit = Unit.INSTANCE;
        ResultValue.constructor_impl(unit);
        // Resumes the outer caller with Unit as a success result. Because invoke clones the job
        // with the same continuation, invoking the same job twice would resume that caller twice.
        completion.resumeWith(unit);
        TraceLogger.end("SocialAvatarStoryUtils@8e2e.downloadSocialAvatarBackground$2$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendInvoker) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CopySocialAvatarFileJob(File sourceFile, File destFile, Continuation<? super Unit> continuation, Continuation<? super CopySocialAvatarFileJob> completion) {
        super(2, (Continuation) completion);
        this.sourceFile = sourceFile;
        this.destFile = destFile;
        this.continuation = (Continuation<Unit>) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CopySocialAvatarFileJob(sourceFile, destFile, continuation, (Continuation) completion);
    }
}
