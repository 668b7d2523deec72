/*
 * Handles a download failure by passing the throwable it is given to the callback's onError and
 * then marking the shared handler as no longer downloading. Each invoke call discards its first
 * argument, stores the cause in a new instance and runs that instance straight away, so causes
 * from separate failures stay apart.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AITemplateAssetDownloader$downloadData$5", f = "AITemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class AiTemplateDownloadFailHandler extends SuspendLambda implements ThreeArgCallback {
    public Object cause;
    public final DownloadCallback6<MixAsset> callback;
    public final AiTemplateHandler handler;

    public AiTemplateDownloadFailHandler(DownloadCallback6<MixAsset> callback, AiTemplateHandler handler, Continuation<? super AiTemplateDownloadFailHandler> completion) {
        super(3, (Continuation) completion);
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("AITemplateAssetDownloader@2497.downloadData$5");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        Throwable error = (Throwable) this.cause;
        // onError gets null when the cause is null or is a Throwable that is not an Exception.
        this.callback.onError(error instanceof Exception ? (Exception) error : null);
        // This reset runs after the callback, so during onError the handler's isDownloading is
        // still true.
        this.handler.isDownloading = false;
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AITemplateAssetDownloader@2497.downloadData$5");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object cause, Object completion) {
        AiTemplateDownloadFailHandler failHandler = new AiTemplateDownloadFailHandler(this.callback, this.handler, (Continuation) completion);
        failHandler.cause = cause;
        return failHandler.invokeSuspend(Unit.INSTANCE);
    }
}
