/*
 * A task that, when run, asks the link room controller to change the maximum position count for a
 * layout on a display, passing the result to the stored callback; it sends the same request as
 * ChangeMaxPositionCallback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ChangeMaxPositionResult;

import webcast.data.multilive_biz.BizChangeLayoutParams;

public final class ChangeMaxPositionTask implements Task {
    public final ResultCallback<ChangeMaxPositionResult> callback;
    public final int displayId;
    public final String layoutId;
    public final int maxCount;

    /**
     * Same argument order as ChangeMaxPositionCallback: maxCount, displayId, callback, layoutId.
     */
    public ChangeMaxPositionTask(int i, int i2, ResultCallback<ChangeMaxPositionResult> resultCallback, String str) {
        this.maxCount = i;
        this.layoutId = str;
        this.callback = resultCallback;
        this.displayId = i2;
    }

    @Override
    public final void run() {
        LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
        // With no controller the task does nothing and the callback is never invoked.
        if (linkRoomController != null) {
            int i = this.maxCount;
            String str = this.layoutId;
            int i2 = this.displayId;
            ResultCallback<ChangeMaxPositionResult> resultCallback = this.callback;
            BizChangeLayoutParams bizChangeLayoutParams = new BizChangeLayoutParams();
            bizChangeLayoutParams.displayId = i2;
            linkRoomController.changeMaxPosition(new ChangeMaxPositionParam(i, str, bizChangeLayoutParams), resultCallback);
        }
    }
}
