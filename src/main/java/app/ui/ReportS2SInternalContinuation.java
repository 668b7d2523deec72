/*
 * Coroutine body that reports a click attribution to the server through the partnership Retrofit
 * API. create copies all captured values into a new instance, and invoke runs that copy.
 * invokeSuspend sends the request with extra values from ReportHelper3's lazy holders and applies
 * a timeout of 3. It subscribes S2SSuccessConsumer and S2SFailureConsumer, and both report to the
 * TriFunction callback. It returns the subscription handle, not Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.game.api.GameLivePartnershipRetrofitApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.partnership.ClickAttributionResponse;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.utils.GameAttributionReportHelper$reportS2SInternal$2", f = "GameAttributionReportHelper.kt", l = {}, m = "invokeSuspend")
public final class ReportS2SInternalContinuation extends SuspendLambdaBase implements Function2 {
    public final int $userType;
    public final String $userId;
    public final String $clickId;
    public final String $gameId;
    public final String $liveId;
    public final int $vendor;
    public final int $version;
    public final String $channel;
    public final TriFunction<Boolean, ClickAttributionResponse.ResponseData, String, Unit> $callback;

    // Parameter order differs from field order: vendor and version follow userType, and the
    // callback comes last, after the continuation. create relies on this order.
    public ReportS2SInternalContinuation(int userType, int vendor, int version, String userId, String clickId, String gameId, String liveId, String channel, CoroutineContinuation continuation, TriFunction callback) {
        super(2, continuation);
        this.$userType = userType;
        this.$userId = userId;
        this.$clickId = clickId;
        this.$gameId = gameId;
        this.$liveId = liveId;
        this.$vendor = vendor;
        this.$version = version;
        this.$channel = channel;
        this.$callback = callback;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        int userType = this.$userType;
        String userId = this.$userId;
        String clickId = this.$clickId;
        String gameId = this.$gameId;
        String liveId = this.$liveId;
        int vendor = this.$vendor;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ReportS2SInternalContinuation(userType, vendor, this.$version, userId, clickId, gameId, liveId, this.$channel, continuation, this.$callback);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ReportS2SInternalContinuation) (Object) create(value, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GameAttributionReportHelper@2972.reportS2SInternal$2");
        // The body never suspends; a failed prior result is rethrown before the request is built.
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(result);
        // user type 0 is reported by sec uid, any other type by uid
        boolean useSecUid = this.$userType == 0;
        // Example: userType 0 with userId "abc" sends null in the uid slot and "abc" in the
        // sec-uid slot. Both consumers get userId only to label their log lines.
        SubscriptionHandle subscription = ((GameLivePartnershipRetrofitApi) ReportHelper3.retrofitApiLazy.getValue()).clickAttributionReport(this.$userType, useSecUid ? null : this.$userId, useSecUid ? this.$userId : null, this.$clickId, this.$gameId, (String) ReportHelper3.sharedLazy.getValue(), (String) ReportHelper3.installIdLazy.getValue(), this.$liveId, this.$vendor, this.$version, this.$channel)
                .timeout(3L).subscribe(new S2SSuccessConsumer(this.$userId, this.$callback), new S2SFailureConsumer(this.$userId, this.$callback));
        TraceLogger.end("GameAttributionReportHelper@2972.reportS2SInternal$2");
        return subscription;
    }
}
