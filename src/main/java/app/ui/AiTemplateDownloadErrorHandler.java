/*
 * Ends a failed download. The throwable passed to invoke goes to the callback's onError, and the
 * shared handler's isDownloading flag is then cleared. invoke ignores its first argument, copies
 * the cause into a new instance and runs it immediately. Callback and handler are the state shared
 * by every call.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AITemplateAssetDownloader$downloadData$10", f = "AITemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class AiTemplateDownloadErrorHandler extends SuspendLambda implements ThreeArgCallback {
    public Object cause;
    public final DownloadCallback6<MixAsset> callback;
    public final AiTemplateHandler handler;

    public AiTemplateDownloadErrorHandler(DownloadCallback6<MixAsset> callback, AiTemplateHandler handler, Continuation<? super AiTemplateDownloadErrorHandler> completion) {
        super(3, (Continuation) completion);
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("AITemplateAssetDownloader@2497.downloadData$10");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // A null cause, or a Throwable that is not an Exception such as an Error, reaches onError
        // as null.
        Throwable error = (Throwable) this.cause;
        this.callback.onError(error instanceof Exception ? (Exception) error : null);
        // Cleared only after onError returns, so the callback still sees the handler as
        // downloading while it runs.
        this.handler.isDownloading = false;
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AITemplateAssetDownloader@2497.downloadData$10");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object cause, Object completion) {
        AiTemplateDownloadErrorHandler errorHandler = new AiTemplateDownloadErrorHandler(this.callback, this.handler, (Continuation) completion);
        errorHandler.cause = cause;
        return errorHandler.invokeSuspend(Unit.INSTANCE);
    }
}
