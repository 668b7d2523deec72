/*
 * Suspend-lambda body that passes the layout from a fetched group-layout response to a
 * QrPanelCallback, between begin and end trace markers. create builds a fresh copy holding the
 * same listener and response, invoke runs that copy with Unit, and invokeSuspend does the work
 * without ever suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.GroupLayoutDataResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.msg.qrcode.QRGroupCreationMessageVM$tryGetLayoutData$1$1", f = "QRGroupCreationMessageVM.kt", l = {}, m = "invokeSuspend")
public final class QRGroupLayoutApplyCoroutine extends SuspendLambdaBase implements Function2 {
    public final QrPanelCallback listener;
    public final GroupLayoutDataResponse response;

    public QRGroupLayoutApplyCoroutine(QrPanelCallback callback, GroupLayoutDataResponse response, CoroutineContinuation<? super QRGroupLayoutApplyCoroutine> completion) {
        super(2, (CoroutineContinuation)completion);
        this.listener = callback;
        this.response = response;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new QRGroupLayoutApplyCoroutine(this.listener, this.response, (CoroutineContinuation)completion);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Each call goes through create, so the body runs on a new instance rather than on this
        // one.
        return ((QRGroupLayoutApplyCoroutine)this.create(object, (CoroutineContinuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object object) {
        TraceLogger.begin("QRGroupCreationMessageVM@baf9.tryGetLayoutData$1$1");
        SuspendMarkers.getCoroutineSuspended();
        // If the resumed value carries a failure, it is rethrown before the callback runs.
        ResultUtils.throwOnFailure(object);
        QrPanelCallback callback = this.listener;
        // A null listener skips delivery but still reaches the closing trace marker.
        if (callback != null) {
            callback.onLayoutReady(this.response.layout);
        }
        Unit object2 = Unit.INSTANCE;
        TraceLogger.end("QRGroupCreationMessageVM@baf9.tryGetLayoutData$1$1");
        return object2;
    }
}
