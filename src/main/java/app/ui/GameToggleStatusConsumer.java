/*
 * Applies the anchor toggle info from the server to local state. It logs the status, maps status 1
 * to applyToggleState(liveMode, false) and status 2 to applyToggleState(liveMode, true), and in
 * VIDEO mode publishes through DataChannelGlobal whether the response holds any tasks. Any other
 * status, or missing data, leaves the toggle as it was.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.api.game.PartnershipGameTaskShowCount;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import webcast.api.partnership.AnchorToggleInfoResponse;

public final class GameToggleStatusConsumer<T> implements ValueConsumer {
    public final GameBcToggleHelper helper;
    /**
     * Mode passed to applyToggleState and compared with VIDEO before the task flag is published.
     */
    public final LiveMode liveMode;

    public GameToggleStatusConsumer(GameBcToggleHelper helper, LiveMode liveMode) {
        this.helper = helper;
        this.liveMode = liveMode;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameBcToggleHandler@843d.refreshToggleStatusFromServer$1");
        BaseResponse response = (BaseResponse) obj;
        StringBuilder sb = StringBuilderUtils.newBuilder().append("anchor_toggle_info form server, open ");
        AnchorToggleInfoResponse.ResponseData data = (AnchorToggleInfoResponse.ResponseData) response.data;
        // Null data logs as "open null" and does not throw.
        LiveLogger.i("GameBcToggleHandler", StringBuilderUtils.build(sb.append(data != null ? Integer.valueOf(data.status) : null)));

        AnchorToggleInfoResponse.ResponseData data2 = (AnchorToggleInfoResponse.ResponseData) response.data;
        Integer valueOf = data2 != null ? Integer.valueOf(data2.status) : null;
        // Example: status 2 turns the toggle on for this mode, status 1 turns it off, and status 0
        // or 3 does nothing.
        if (valueOf != null) {
            if (valueOf.intValue() == 1) {
                GameBcToggleHelper.applyToggleState(liveMode, false);
            } else if (valueOf.intValue() == 2) {
                GameBcToggleHelper.applyToggleState(liveMode, true);
            }
        }
        // Only VIDEO mode publishes the task flag; other modes skip it.
        if (liveMode == LiveMode.VIDEO) {
            DataChannelGlobal dataChannelGlobal = DataChannelGlobal.INSTANCE;
            Object obj2 = (AnchorToggleInfoResponse.ResponseData) response.data;
            // True only when data exists and taskCount is above zero; null data publishes false.
            dataChannelGlobal.put(PartnershipGameTaskShowCount.class, obj2 != null && ((AnchorToggleInfoResponse.ResponseData) obj2).taskCount > 0);
        }
        TraceLogger.end("GameBcToggleHandler@843d.refreshToggleStatusFromServer$1");
    }
}
