/*
 * Coroutine body that injects recording JavaScript into a WebView as a fallback when a page
 * starts. create copies the captured view, model, context and url into a new instance bound to the
 * given continuation. invoke runs that copy's invokeSuspend, so each launch works on its own
 * instance. The body has no suspension point and returns Unit directly.
 */
package app.ui;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.recording.js.RecordingJsHandler$onPageStart$1$1", f = "RecordingJsHandler.kt", l = {}, m = "invokeSuspend")
public final class RecordingFallbackInjector extends SuspendLambdaBase implements Function2 {

    public final String url;
    public final AdWebModel adModel;

    public final CoroutineContextHolder context;

    public final WebView view;

    public RecordingFallbackInjector(WebView view, AdWebModel adModel, String url, SuspendContinuation continuation, CoroutineContextHolder context) {
        super(2, continuation);
        this.view = view;
        this.adModel = adModel;
        this.context = context;
        this.url = url;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return new RecordingFallbackInjector(view, adModel, url, continuation, context);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RecordingFallbackInjector) create(coroutineScope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecordingJsHandler@c4f4.onPageStart$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the resumed value is a failure, before any injection happens.
        ResultUtils.throwOnFailure(obj);
        // The source label joins "fallback_" with the configured fallback timing; for example, a
        // setting of 500 gives "fallback_500".
        RecordingJsRules.injectJs(view, adModel, context, url, "fallback_" + EngageSettings.get().jsInjectTimeFallback);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecordingJsHandler@c4f4.onPageStart$1$1");
        return unit;
    }
}
