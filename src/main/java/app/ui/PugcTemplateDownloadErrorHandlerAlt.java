/*
 * Handles a download failure by first marking the shared task as not downloading and then passing
 * the throwable to the callback's onError. Each invoke call drops its first argument, stores the
 * cause in a fresh instance and runs that instance straight away, so separate failures never share
 * a cause.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.PUGCTemplateAssetDownloader$downloadData$8", f = "PUGCTemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class PugcTemplateDownloadErrorHandlerAlt extends SuspendLambda implements ThreeArgCallback {
    public Object cause;
    public final PugcTemplateDownloadTask task;
    public final DownloadCallback6<MixAsset> callback;

    public PugcTemplateDownloadErrorHandlerAlt(PugcTemplateDownloadTask task, DownloadCallback6<MixAsset> callback, Continuation<? super PugcTemplateDownloadErrorHandlerAlt> completion) {
        super(3, (Continuation) completion);
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PUGCTemplateAssetDownloader@82cc.downloadData$8");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // onError receives null when the cause is null or is a Throwable other than an Exception.
        Throwable error = (Throwable) this.cause;
        // The reset comes before onError, so the callback sees the task as idle and the flag is
        // cleared even when onError fails.
        this.task.isDownloading = false;
        this.callback.onError(error instanceof Exception ? (Exception) error : null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PUGCTemplateAssetDownloader@82cc.downloadData$8");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object cause, Object completion) {
        PugcTemplateDownloadErrorHandlerAlt handler = new PugcTemplateDownloadErrorHandlerAlt(this.task, this.callback, (Continuation) completion);
        handler.cause = cause;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
