/*
 * Passes a download failure to the callback's onError. invoke ignores its first argument, stores
 * the cause in a fresh instance and runs that instance immediately, so each failure is handled
 * with its own cause. The callback is the only shared state, and nothing else is reset.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.EffectAssetDownloader$downloadData$3", f = "EffectAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class EffectDownloadErrorHandler extends SuspendLambda implements ThreeArgCallback {
    public Object cause;
    public final DownloadCallback6<MixAsset> callback;

    public EffectDownloadErrorHandler(DownloadCallback6<MixAsset> callback, Continuation<? super EffectDownloadErrorHandler> completion) {
        super(3, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("EffectAssetDownloader@f641.downloadData$3");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        Throwable error = (Throwable) this.cause;
        // onError receives null when the cause is null or is a Throwable that is not an Exception.
        this.callback.onError(error instanceof Exception ? (Exception) error : null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EffectAssetDownloader@f641.downloadData$3");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object cause, Object completion) {
        EffectDownloadErrorHandler handler = new EffectDownloadErrorHandler(this.callback, (Continuation) completion);
        handler.cause = cause;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
