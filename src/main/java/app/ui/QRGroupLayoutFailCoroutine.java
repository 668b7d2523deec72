/*
 * Failure-path counterpart of the layout-apply coroutine: it tells a QrPanelCallback that the
 * panel was dismissed, between trace markers, and carries no response data.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.msg.qrcode.QRGroupCreationMessageVM$tryGetLayoutData$1$2", f = "QRGroupCreationMessageVM.kt", l = {}, m = "invokeSuspend")
public final class QRGroupLayoutFailCoroutine extends SuspendLambdaBase implements Function2 {
    public final QrPanelCallback listener;

    public QRGroupLayoutFailCoroutine(QrPanelCallback callback, CoroutineContinuation<? super QRGroupLayoutFailCoroutine> completion) {
        super(2, (CoroutineContinuation)completion);
        this.listener = callback;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new QRGroupLayoutFailCoroutine(this.listener, (CoroutineContinuation)completion);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Runs a copy made by create, started with Unit as its resume value.
        return ((QRGroupLayoutFailCoroutine)this.create(object, (CoroutineContinuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object object) {
        TraceLogger.begin("QRGroupCreationMessageVM@baf9.tryGetLayoutData$1$2");
        SuspendMarkers.getCoroutineSuspended();
        // If the resumed value carries a failure, it is rethrown before the dismissal is reported.
        ResultUtils.throwOnFailure(object);
        QrPanelCallback callback = this.listener;
        // Without a listener nothing is reported, but the trace is still closed.
        if (callback != null) {
            callback.onPanelDismissed();
        }
        Unit object2 = Unit.INSTANCE;
        TraceLogger.end("QRGroupCreationMessageVM@baf9.tryGetLayoutData$1$2");
        return object2;
    }
}
