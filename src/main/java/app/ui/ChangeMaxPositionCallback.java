/*
 * Asks the link room controller to change the maximum position count to maxCount for layoutId on
 * displayId, and sends the outcome to the stored ResultCallback. The request is issued from
 * onSuccess and onError alike, so it goes out whether the preceding operation succeeds or fails.
 * Received position lists are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ChangeMaxPositionResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

import webcast.data.multilive_biz.BizChangeLayoutParams;

public final class ChangeMaxPositionCallback implements ZoomCallback {
    public final ResultCallback<ChangeMaxPositionResult> callback;
    public final int displayId;
    public final String layoutId;
    public final int maxCount;

    /**
     * Arguments arrive as maxCount, displayId, callback, layoutId, which is not the field order,
     * so callers must pass the display id second.
     */
    public ChangeMaxPositionCallback(int i, int i2, ResultCallback<ChangeMaxPositionResult> resultCallback, String str) {
        this.maxCount = i;
        this.layoutId = str;
        this.callback = resultCallback;
        this.displayId = i2;
    }

    @Override
    public void onError(int errorCode, String str, String log, Throwable error) {
        LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
        if (linkRoomController != null) {
            int i = this.maxCount;
            String str2 = this.layoutId;
            int i2 = this.displayId;
            ResultCallback<ChangeMaxPositionResult> resultCallback = this.callback;
            BizChangeLayoutParams bizChangeLayoutParams = new BizChangeLayoutParams();
            bizChangeLayoutParams.displayId = i2;
            linkRoomController.changeMaxPosition(new ChangeMaxPositionParam(i, str2, bizChangeLayoutParams), resultCallback);
        }
    }

    @Override
    public void onPositionsReceived(List<PosIdentity> positions, Function1<? super PosIdentity, Unit> getPosId) {
    }

    @Override
    public void onSuccess(String key) {
        LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
        if (linkRoomController != null) {
            int i = this.maxCount;
            String str = this.layoutId;
            int i2 = this.displayId;
            ResultCallback<ChangeMaxPositionResult> resultCallback = this.callback;
            // A fresh BizChangeLayoutParams is built for each call, with only displayId set.
            BizChangeLayoutParams bizChangeLayoutParams = new BizChangeLayoutParams();
            bizChangeLayoutParams.displayId = i2;
            linkRoomController.changeMaxPosition(new ChangeMaxPositionParam(i, str, bizChangeLayoutParams), resultCallback);
        }
    }
}
