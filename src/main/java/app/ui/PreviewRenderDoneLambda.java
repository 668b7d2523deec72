/*
 * Callback that resets the presenter's data from the view model's current display state. When the
 * kickstarter setting is on, it also puts PreviewBoardRenderDoneEvent on the data channel, unless
 * a last-used board still needs restoring.
 */
package app.ui;

import com.bytedance.android.live.PreviewBoardRenderDoneEvent;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.SmbLiveKickstarterSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.LastUsedLiveBoardsModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewRenderDoneLambda extends Lambda implements Function1<Object, Unit> {
    public final BoardDisplayView presenter;

    @Override
    public final Unit invoke(Object variable) {
        ValueState<BoardRenderState> stateFlow = presenter.getViewModel().displayStateFlow;
        BoardRenderState state = null;
        if (stateFlow != null) {
            state = stateFlow.getValue();
        }
        // A missing state flow passes null to resetData.
        presenter.resetData(state);

        // With the setting off, only the reset above happens.
        if (SmbLiveKickstarterSetting.INSTANCE.isEnabled()) {
            BoardsDisplayViewModel vm = presenter.getViewModel();
            boolean isActive;
            LastUsedLiveBoardsModel lastUsed = SettingsHolder4.lastUsedBoards.get();
            long boardId = lastUsed.boardId;
            // No restore is pending when restore is not needed, the saved id is 0, or the id
            // equals the view model's last board id. For example, needRestore with id 42 and
            // lastBoardId 7 holds the event back.
            if ((!lastUsed.needRestore) || boardId == 0 || boardId == vm.lastBoardId) {
                isActive = false;
            } else {
                isActive = true;
            }

            // While a last used board still has to be restored, the render-done event waits
            if (!isActive) {
                DataChannel dataChannel = presenter.getDataChannel();

                // Without a data channel, the event is not sent.
                if (dataChannel != null) {
                    dataChannel.put(PreviewBoardRenderDoneEvent.class, Boolean.TRUE);
                }
            }
        }

        return Unit.INSTANCE;
    }

    public PreviewRenderDoneLambda(BoardDisplayView presenter) {
        super(1);
        this.presenter = presenter;
    }
}
