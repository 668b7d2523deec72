/*
 * Runs the awaitCheck step of a compliance check as a coroutine body. The body shows a toast popup
 * with the scene config's toast content, binds it to the given token and logs the show with the
 * scene name and extras. The constructor sets five captured values, and create copies them into a
 * new instance for each completion. invoke then runs that new body at once with Unit. The dismiss
 * callback is wrapped in the popup's dismiss listener, so the caller learns of dismissal only
 * through it.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.experiment.LsComplianceSceneConfig;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.poi.compliance.PoiComplianceToastManager$awaitCheck$2", f = "PoiComplianceToastManager.kt", l = {}, m = "invokeSuspend")
public final class ComplianceToastContinuation extends CoroutineBlock implements Function2 {

    @Override
    public final Object invokeSuspend(Object result) {
        String traceTag = "PoiComplianceToastManager@7490.awaitCheck$2";
        TraceLogger.begin(traceTag);

        CoroutineIntrinsics.suspendedMarker();
        // The resume result is checked before any popup is created or shown.
        ResultChecks.throwOnFailure(result);

        ToastPopup popup = new ToastPopup(this.config.toastContent);
        popup.bindTarget(token);
        popup.setOnDismissListener(new ToastDismissListener(dismissCallback));
        popup.show();
        HighlightLogger.logShow(null, this.sceneName, this.extras);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end(traceTag);
        return unit;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        // Each call yields a separate instance with the same captured values, so state from one
        // run is never shared with another.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ComplianceToastContinuation(this.config, this.sceneName, this.extras, this.token, this.dismissCallback, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendBase) (Object) this.create(scope, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ComplianceToastContinuation(LsComplianceSceneConfig config, String sceneName, Map<String, String> extras, Object token,
            Function1<? super Boolean, Unit> dismissCallback, CoroutineContinuation<? super ComplianceToastContinuation> completion) {
        // Arity 2 matches the Function2 contract that invoke implements.
        super(2, (CoroutineContinuation) completion);
        this.config = config;
        this.sceneName = sceneName;
        this.extras = extras;
        this.token = token;
        this.dismissCallback = (Function1<Boolean, Unit>) dismissCallback;
    }

    public final LsComplianceSceneConfig config;
    public final String sceneName;
    public final Map<String, String> extras;
    public final Object token;
    public final Function1<Boolean, Unit> dismissCallback;
}
