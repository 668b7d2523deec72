/*
 * Starts a positive recharge. It logs the source, registers a pending "recharge" request on the
 * list state, and sends a compensate-group-list-change request through the RTC controller. The
 * reply is routed through the pending request, whose mapper turns it into a result for the stored
 * recharge callback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.RechargeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RechargeAction extends Lambda implements Function0 {
    public final LinkListState linkContext;
    public final String sourceTag = "recharge_positive";
    public final LinkCoreCallback<RechargeResult> callback;

    @Override
    public final Object invoke() {
        LinkListState linkListState = this.linkContext;
        // The source tag is fixed, so every log line from this action shows the same source.
        LinkLogger.info(linkListState.logContext, linkListState.tag, StringBuilderUtils.build(StringBuilderUtils.obtain().append("recharge dealing source=").append(this.sourceTag)), null, null);
        RtcController rtcController = this.linkContext.getRtcController();
        LinkMicCompensateGroupListChangeParam param = new LinkMicCompensateGroupListChangeParam(RechargeSource.Positive);
        LinkListState context = this.linkContext;
        LinkCoreCallback<RechargeResult> rechargeCallback = this.callback;
        String tag = context.tag;
        RechargeResultMapper mapper = new RechargeResultMapper(context, rechargeCallback);
        PendingRequest<Object> request = new PendingRequest<>(tag, "recharge", rechargeCallback, mapper);
        // Registering before sending means the request is already tracked when the controller's
        // callback fires.
        context.addPendingRequest(request, null);
        rtcController.sendRequest(param, new PendingRequestCallback(request, null));
        return Unit.INSTANCE;
    }

    public RechargeAction(LinkListState linkListState, RechargeCallback rechargeCallback) {
        super(0);
        this.linkContext = linkListState;
        this.callback = rechargeCallback;
    }
}
