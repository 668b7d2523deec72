/*
 * Ends a failed download. The shared task's isDownloading flag is cleared, and then the throwable
 * passed to invoke is forwarded to the callback's onError. invoke ignores its first argument,
 * copies the cause into a new instance and runs it immediately, so only the task and the callback
 * are shared across calls.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.PUGCTemplateAssetDownloader$downloadData$4", f = "PUGCTemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class PugcTemplateDownloadErrorHandler extends SuspendLambda implements ThreeArgCallback {
    public Object cause;
    public final PugcTemplateDownloadTask task;
    public final DownloadCallback6<MixAsset> callback;

    public PugcTemplateDownloadErrorHandler(PugcTemplateDownloadTask task, DownloadCallback6<MixAsset> callback, Continuation<? super PugcTemplateDownloadErrorHandler> completion) {
        super(3, (Continuation) completion);
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PUGCTemplateAssetDownloader@82cc.downloadData$4");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // A null cause, or a Throwable that is not an Exception, reaches onError as null.
        Throwable error = (Throwable) this.cause;
        // The flag is cleared before the callback runs, so onError already sees the task as idle
        // and the reset happens even if onError throws.
        this.task.isDownloading = false;
        this.callback.onError(error instanceof Exception ? (Exception) error : null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PUGCTemplateAssetDownloader@82cc.downloadData$4");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object cause, Object completion) {
        PugcTemplateDownloadErrorHandler handler = new PugcTemplateDownloadErrorHandler(this.task, this.callback, (Continuation) completion);
        handler.cause = cause;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
