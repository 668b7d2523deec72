/*
 * Handles a successful anchor panel settings update. It reports how long the request took since
 * startTime, then passes the stored callback under the given key to the multi-guest service's room
 * controller. The whole handler runs between trace begin and end markers, and an exception skips
 * the end marker.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnchorPanelUpdateCallback<T> implements Consumer2 {

    public final String roomId;

    public final int settingType;

    public final long startTime;

    public final String key;

    public final Function0<Unit> callback;

    public AnchorPanelUpdateCallback(final long startTime, final String roomId, final String key, final Function0 callback) {
        this.startTime = startTime;
        this.roomId = roomId;
        // The constructor fixes the setting type at 1, so the check in accept always passes.
        this.settingType = 1;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void accept(final Object response) {
        LinkRoomController linkRoomController;
        TraceLogger.begin(
                "MultiGuestV3AnchorPresenter@b85a.updateAnchorPanelSettings$2");
        BaseResponse baseResponse = (BaseResponse) response;
        LinkmicPerfReporter.reportDuration(
                Clock.now() - startTime, "update_setting", baseResponse.extra, roomId);
        if (settingType == 1) {
            LinkInteractService guestV3Service = LiveInteractServices.getInstance().getMultiGuestV3Service();

            if (guestV3Service != null) {
                linkRoomController = guestV3Service.getLinkRoomController();
                if (linkRoomController != null) {
                    // If the service or its room controller is absent, the callback is not handed
                    // on and accept does nothing more.
                    linkRoomController.runWithCallback(key, callback, false, false, true, false);
                }
            }
        }
        TraceLogger.end(
                "MultiGuestV3AnchorPresenter@b85a.updateAnchorPanelSettings$2");
    }
}
