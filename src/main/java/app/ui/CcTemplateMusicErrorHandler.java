/*
 * Reports a failed download to the callback by forwarding the throwable passed to invoke to
 * onError. No flag or other state is reset here. Each invoke call ignores its first argument, puts
 * the cause into a new instance and runs it at once, so the callback is the only thing shared.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.CCTemplateAssetDownloader$ccTemplateDownloadWithMusic$4", f = "CCTemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class CcTemplateMusicErrorHandler extends SuspendLambda implements ThreeArgCallback {
    public Object cause;
    public final DownloadCallback6<MixAsset> callback;

    public CcTemplateMusicErrorHandler(DownloadCallback6<MixAsset> callback, Continuation<? super CcTemplateMusicErrorHandler> completion) {
        super(3, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic$4");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        Throwable error = (Throwable) this.cause;
        // A null cause, or a Throwable that is not an Exception, reaches onError as null instead
        // of the original object.
        this.callback.onError(error instanceof Exception ? (Exception) error : null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic$4");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object cause, Object completion) {
        CcTemplateMusicErrorHandler handler = new CcTemplateMusicErrorHandler(this.callback, (Continuation) completion);
        handler.cause = cause;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
