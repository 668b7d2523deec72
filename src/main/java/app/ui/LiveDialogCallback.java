/*
 * Dialog listener bound to one share source, data channel and room. Only two callbacks act. An
 * action reports a dialog show through LiveScreenshotHelper with the stored values, and a log
 * event goes to ShareReporter on the stored channel. All other callbacks have empty bodies.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

public final class LiveDialogCallback implements DialogListener {

    public final DataChannel channel;
    public final Room room;

    public final ShareParam sourceKey;

    public LiveDialogCallback(ShareParam sourceKey,
                              DataChannel channel,
                              Room room) {
        this.channel = channel;
        this.room = room;
        this.sourceKey = sourceKey;
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onDialogShow(Dialog dialog) {

    }

    @Override
    public final void onDialogDismiss(Dialog dialog) {

    }

    @Override
    public final void onAction(String pid, String action, Bundle bundle) {
        // The action string is not forwarded; only pid and bundle travel with the three stored
        // values.
        LiveScreenshotHelper.reportDialogShow(sourceKey, channel, room, pid, bundle);
    }

    @Override
    public final void onShow(int type) {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onLogEvent(HashMap<String, String> map) {
        // The map is passed on as received, together with the channel; no keys are added here.
        ShareReporter.report(channel, map);
    }

    @Override
    public final void onError(Throwable throwable) {

    }

    @Override
    public final void onClickLogEvent(HashMap map) {

    }

    @Override
    public final void onShowLogEvent(HashMap map) {

    }
}
