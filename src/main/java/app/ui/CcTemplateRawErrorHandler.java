/*
 * Forwards a download failure to the callback's onError and does nothing else, leaving no shared
 * flags to reset. invoke drops its first argument, makes a new instance holding the cause and runs
 * it right away; the instances share only the callback.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.CCTemplateAssetDownloader$rawCcTemplateDownload$4", f = "CCTemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class CcTemplateRawErrorHandler extends SuspendLambda implements ThreeArgCallback {
    public Object cause;
    public final DownloadCallback6<MixAsset> callback;

    public CcTemplateRawErrorHandler(DownloadCallback6<MixAsset> callback, Continuation<? super CcTemplateRawErrorHandler> completion) {
        super(3, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("CCTemplateAssetDownloader@85b6.rawCcTemplateDownload$4");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        Throwable error = (Throwable) this.cause;
        // Only an Exception is passed on; a null cause or any other kind of Throwable, such as an
        // Error, is reported as null.
        this.callback.onError(error instanceof Exception ? (Exception) error : null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CCTemplateAssetDownloader@85b6.rawCcTemplateDownload$4");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object cause, Object completion) {
        CcTemplateRawErrorHandler handler = new CcTemplateRawErrorHandler(this.callback, (Continuation) completion);
        handler.cause = cause;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
