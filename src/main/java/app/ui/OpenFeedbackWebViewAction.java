/*
 * Suspend lambda that dismisses the service's dialog and opens a web view route: invoke builds a
 * fresh instance via create with the same service, context, URL builder and flag, then runs it
 * with Unit. invokeSuspend dismisses the dialog first, then routes to the web view with the built
 * URL, hide_nav_bar set and use_spark added only when requested.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFeedbackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import coroutines.SuspendTask;

@CoroutineDebugInfo(
    f = "ScreenShotFeedbackService.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFeedbackService$openFeedbackPage$1$1"
)
@SuppressWarnings("unchecked")
public final class OpenFeedbackWebViewAction extends SuspendLambdaBase implements Function2 {
    public final ScreenShotFeedbackService service;
    public final Context context;
    public final UrlBuilder5 urlBuilder;
    public final boolean useSpark;

    public OpenFeedbackWebViewAction(ScreenShotFeedbackService service, Context context, UrlBuilder5 urlBuilder, boolean useSpark, CoroutineContinuation<? super OpenFeedbackWebViewAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.service = service;
        this.context = context;
        this.urlBuilder = urlBuilder;
        this.useSpark = useSpark;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new OpenFeedbackWebViewAction(this.service, this.context, this.urlBuilder, this.useSpark, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendTask) (Object) create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ScreenShotFeedbackService@5b9a.openFeedbackPage$1$1");
        CoroutineIntrinsics.suspendedMarker();
        // A failed result is rethrown before any dialog or navigation work.
        ResultUtils.throwOnFailure(result);
        this.service.safelyDismissDialogIfNeed();
        // The route is built only after the dismissal call, so the dialog is handled before
        // navigation starts.
        SmartRoute buildRoute = SmartRouter.buildRoute(this.context, "aweme://webview");
        // Every plus sign becomes %20, case-sensitively, before parsing: a built URL ending in
        // q=a+b is passed on as q=a%20b.
        buildRoute.withParam(UriProtector.parse(StringsKt.replace(this.urlBuilder.build(),
            "+",
            "%20",
            false)));
        buildRoute.withParam("hide_nav_bar", true);
        // use_spark is left out entirely, not set to false, when the flag is off.
        if (this.useSpark) {
            buildRoute.withParam("use_spark", true);
        }
        buildRoute.open();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ScreenShotFeedbackService@5b9a.openFeedbackPage$1$1");
        return unit;
    }
}
