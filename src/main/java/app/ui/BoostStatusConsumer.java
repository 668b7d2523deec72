/*
 * Consumes a boost-card user-status response and stores its total user count in the shared
 * BoostCardState.status.boostAmount, bracketing the work with TraceLogger begin and end calls. The
 * class has no fields, so one INSTANCE can serve every subscription.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.boostcard.LiveGiftBoostCardUserStatusResponse;

public final class BoostStatusConsumer<T> implements Consumer {
    public static final BoostStatusConsumer INSTANCE = new BoostStatusConsumer<>();

    public BoostStatusConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveConsumeBoostCardPresenter@7d3a.checkFlareResume$2");
        BaseResponse baseResponse = (BaseResponse) obj;
        LiveGiftBoostCardUserStatusResponse liveGiftBoostCardUserStatusResponse;
        long totalUsers;
        // A null response or null data sets boostAmount to 0 rather than keeping the previous
        // count.
        if (baseResponse != null && (liveGiftBoostCardUserStatusResponse = (LiveGiftBoostCardUserStatusResponse) baseResponse.data) != null) {
            totalUsers = liveGiftBoostCardUserStatusResponse.mTotalUsers;
        } else {
            totalUsers = 0L;
        }
        BoostCardState.status.boostAmount = totalUsers;
        TraceLogger.end("LiveConsumeBoostCardPresenter@7d3a.checkFlareResume$2");
    }
}
