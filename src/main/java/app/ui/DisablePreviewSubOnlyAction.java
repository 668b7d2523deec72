/*
 * Sets a room's preview sub-only flag after an update call succeeds, as a suspend lambda that
 * holds the response and the room. invoke calls create to rebuild an instance with both captured
 * values and runs invokeSuspend with Unit. The room is written only when the response exists and
 * reports status code zero.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLiveSettingDialogVM$callUpdateBtnLiveSubOnlyApi$1$1$1$2$2$1", f = "SubOnlyLiveSettingDialogVM.kt", l = {}, m = "invokeSuspend")
public final class DisablePreviewSubOnlyAction extends SuspendLambda implements Function2 {
    // Read as a BaseResponse in the body. A null response leaves the room unchanged.
    public final ApiResponse<Object> $response;
    public final Room $room;

    public DisablePreviewSubOnlyAction(ApiResponse<Object> apiResponse, Room room, Continuation<? super DisablePreviewSubOnlyAction> continuation) {
        super(2, (Continuation) continuation);
        this.$response = apiResponse;
        this.$room = room;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SubOnlyLiveSettingDialogVM@b5ff.callUpdateBtnLiveSubOnlyApi$1$1$1$2$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        BaseResponse baseResponse = this.$response;
        // Only status code 0 sets the flag to 1; any other code, such as 1, skips the write. The
        // room must be non-null whenever the status is 0.
        if (baseResponse != null && baseResponse.statusCode == 0) {
            this.$room.disablePreviewSubOnly = 1;
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SubOnlyLiveSettingDialogVM@b5ff.callUpdateBtnLiveSubOnlyApi$1$1$1$2$2$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation disablePreviewSubOnlyAction = new DisablePreviewSubOnlyAction(this.$response, this.$room, (Continuation) continuation);
        return (Continuation<Unit>) disablePreviewSubOnlyAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisablePreviewSubOnlyAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
