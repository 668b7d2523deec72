/*
 * Turns each board update delivered through LiveData into a new board state on the assem's state
 * view model. It first logs the board type and room id from the assem's boardData, then drops null
 * updates, then picks IdleBoardState, ActiveBoard or ReRenderBoard from the update's action and
 * board and applies it through setState with a BoardStateReducer.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.PcsAudienceDecorationAssem;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import kotlin.reflect.KProperty;

public final class AudienceBoardObserver<T> implements Observer<AudienceDecorationWrapper> {
    public final PcsAudienceDecorationAssem assem;

    public AudienceBoardObserver(PcsAudienceDecorationAssem pcsAudienceDecorationAssem) {
        this.assem = pcsAudienceDecorationAssem;
    }

    @Override
    public void onChanged(AudienceDecorationWrapper audienceDecorationWrapper) {
        AudienceDecorationWrapper audienceDecorationWrapper_ = audienceDecorationWrapper;
        Logger26.log(("pcs_audience_decoration"), ("getPcsAudienceBoardData call back -> msg") + (((AudienceBoardData) this.assem.boardData.getValue()).boardType) + '-' + (((AudienceBoardData) this.assem.boardData.getValue()).roomId));
        if (audienceDecorationWrapper_ == null) {
            return;
        }
        PcsAudienceDecorationAssem step = this.assem;
        AssemVMLazy assemVMLazy = step.stateViewModel;
        KProperty[] kPropertyArr = PcsAudienceDecorationAssem.kPropertyArray;
        AssemViewModel assemViewModel = (AssemViewModel) assemVMLazy.getValue();
        int i = audienceDecorationWrapper_.action;
        Board board = audienceDecorationWrapper_.board;

        final BoardState2 step2;
        // Action 1 with a board gives ActiveBoard; action 2 with a board gives ActiveBoard only
        // while the current status is idle and ReRenderBoard otherwise, so a second action 2 after
        // an ActiveBoard re-renders; action 3, any other value, or a null board all give
        // IdleBoardState.
        if (i != 1) {
            if (i == 2) {
                step2 = board != null ? ((AudienceBoardState)((AssemViewModel)step.stateViewModel.getValue()).getState()).status.value instanceof IdleBoardState ? new ActiveBoard(board) : new ReRenderBoard(board) : IdleBoardState.INSTANCE;
            } else if (i != 3) {
                step2 = IdleBoardState.INSTANCE;
            } else {
                step2 = IdleBoardState.INSTANCE;
            }
        } else {
            step2 = board != null ? new ActiveBoard(board) : IdleBoardState.INSTANCE;
        }

        assemViewModel.setState(new BoardStateReducer(step2));
    }
}
