/*
 * Reacts to room countdown states through the audience SEI handler, and only when that handler
 * reports FINISH. In that case onIdle resets the handler. setShowGuestCallback instead posts one
 * RemoveCountDownPlayMaskEvent per linkMicId in the handler's contents. onOngoing and onFinish do
 * nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseCountdownViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.RemoveCountDownPlayMaskEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

public final class CountdownRoomStateHandler implements CountdownStateCallback {
    public final BaseCountdownViewModel viewModel;

    public CountdownRoomStateHandler(BaseCountdownViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onIdle() {
        // The handler is fetched again for each use, so every access is null-checked separately.
        Logger19.INSTANCE.d(viewModel.getTag(),
                "roomState = " + (CountDownServiceHelper.getAudienceSeiHandler() == null ? null : CountDownServiceHelper.getAudienceSeiHandler().getState()), null, null);
        // A reset happens only when the state is FINISH; in any other state, or with no handler,
        // onIdle just logs.
        if (CountDownServiceHelper.getAudienceSeiHandler() != null && CountDownServiceHelper.getAudienceSeiHandler().getState() == CountdownState7.FINISH) {
            if (null != CountDownServiceHelper.getAudienceSeiHandler()){
                CountDownServiceHelper.getAudienceSeiHandler().reset();
            }
        }
    }

    @Override
    public void onOngoing() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void setShowGuestCallback(ShowGuestCallback showGuestCallback) {
        Logger19.INSTANCE.d(viewModel.getTag(),
                "roomState = " + (CountDownServiceHelper.getAudienceSeiHandler() == null ? null : CountDownServiceHelper.getAudienceSeiHandler().getState()), null, null);
        if (CountDownServiceHelper.getAudienceSeiHandler() != null && CountDownServiceHelper.getAudienceSeiHandler().getState() == CountdownState7.FINISH) {
            // Null contents post nothing.
            List<CountdownRecord> contents = CountDownServiceHelper.getAudienceSeiHandler().getContents();
            if (contents != null) {
                ArrayList<String> linkMicIds = new ArrayList<>();

                for (CountdownRecord record : contents) {
                    // Records without a countdownUser or with a null linkmicId are skipped, so
                    // each event carries a non-null ID.
                    if (record.content.countdownUser != null) {
                        String linkMicId = record.content.countdownUser.linkmicId;
                        if (linkMicId != null) {
                            linkMicIds.add(linkMicId);
                        }
                    }
                }
                BaseCountdownViewModel model = viewModel;

                for (String linkMicId : linkMicIds) {
                    DataChannel dataChannel = model.dataChannel;
                    // With no data channel on the view model, the IDs are collected but no events
                    // are posted.
                    if (dataChannel != null) {
                        dataChannel.post(RemoveCountDownPlayMaskEvent.class, new RemoveCountDownPlayMaskData(linkMicId));
                    }
                }
            }
        }
    }
}
