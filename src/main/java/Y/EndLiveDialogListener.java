/*
 * Ends a live session from a confirmation dialog in one of two variants chosen by a fixed action
 * code. Both variants close the dialog, ask the presenter to end the room, pass a certificate to
 * the presenter's cert callback, and publish retry markers on the global data channel when the
 * retry push count setting is positive. Both then call the presenter's exit callback with 6. The
 * close-capture variant publishes the room under a different event key, plus a map that records
 * the end source and time.
 */
package Y;

import app.ui.DefaultStringMapSetting;
import app.ui.DialogListener;
import app.ui.EndLivePresenter;
import app.ui.LiveRetryFlagEvent;
import app.ui.LiveRoomEndEvent;
import app.ui.LiveRoomIdEvent;
import app.ui.TimeUtils5;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveRetryPushCountSetting;
import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;

public class EndLiveDialogListener implements DialogListener {
    // Selects which dialog action this listener performs.
    public final int kind;
    /**
     * Set from an EndLivePresenter in the constructor and cast back to that type on each click.
     */
    public Object presenter;
    public boolean flag;
    public int roomId;

    public EndLiveDialogListener(EndLivePresenter endLivePresenter, boolean flag, int roomId, int kind) {
        this.kind = kind;
        this.presenter = endLivePresenter;
        this.flag = flag;
        this.roomId = roomId;
    }

    private final void onEndLiveClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        EndLivePresenter endLivePresenter = (EndLivePresenter) this.presenter;
        boolean flag = this.flag;
        // The room is ended before the cert callback and the exit callback run.
        endLivePresenter.endLive(this.roomId, "live_core", flag);
        ((EndLivePresenter) this.presenter).onCertAction.invoke(CertProviderManagerKt.findCert("bpea-427", 1476788485), null);
        // With a count of 0 or less, no retry flag and no room id is published.
        if (LiveRetryPushCountSetting.INSTANCE.liveRetryPushCount() > 0) {
            DataChannelGlobal dataChannelGlobal = DataChannelGlobal.GLOBAL;
            dataChannelGlobal.putValue(LiveRetryFlagEvent.class, Boolean.TRUE);
            dataChannelGlobal.putValue(LiveRoomIdEvent.class, this.roomId);
        }
        ((EndLivePresenter) this.presenter).onExit.invoke(6);
    }

    private final void onCloseCaptureClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        EndLivePresenter endLivePresenter = (EndLivePresenter) this.presenter;
        boolean flag = this.flag;
        endLivePresenter.endLive(this.roomId, "live_core", flag);
        ((EndLivePresenter) this.presenter).onCertAction
                .invoke(CertProviderManagerKt.findCert("bpea-ttlive_close_capture", 1476788484), null);
        if (LiveRetryPushCountSetting.INSTANCE.liveRetryPushCount() > 0) {
            DataChannelGlobal dataChannelGlobal = DataChannelGlobal.GLOBAL;
            dataChannelGlobal.putValue(LiveRetryFlagEvent.class, Boolean.TRUE);
            dataChannelGlobal.putValue(LiveRoomEndEvent.class, this.roomId);
            // end_receive_time is stored as a string of the timestamp taken at click time.
            HashMap hashMap = new HashMap<>();
            hashMap.put("end_receive_source", "ttlh");
            hashMap.put("end_receive_time", String.valueOf(TimeUtils5.currentTimestamp()));
            dataChannelGlobal.putValue(DefaultStringMapSetting.class, hashMap);
        }
        ((EndLivePresenter) this.presenter).onExit.invoke(6);
        liveDialog.dismiss();
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Any code other than 0 or 1 does nothing.
        switch (kind) {
            case 0:
                onEndLiveClick(liveDialog);
                return;
            case 1:
                onCloseCaptureClick(liveDialog);
                return;
            default:
                return;
        }
    }
}
