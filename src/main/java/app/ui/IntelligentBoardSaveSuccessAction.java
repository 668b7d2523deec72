/*
 * Handles a successful intelligent board save and receives a BoardUpsertCombinationModel. It
 * clears isSaving, closes the popup from secondLazy, sends true to Py0 under
 * UpsertIntelligentBoardSuccessEvent, increments the LongSetting2 global value, posts a
 * BoardSmbEvent under narrow conditions and shows a forced saved toast. The counter update mirrors
 * BoardSaveCompleteAction, and the SMB map uses the same keys with a different previous page.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.UpsertIntelligentBoardSuccessEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.android.livesdk.model.SourcePB;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntelligentBoardSaveSuccessAction extends LambdaBase implements Function1 {
    public final IntelligentBoardSaveAssem saveAssem;

    public IntelligentBoardSaveSuccessAction(IntelligentBoardSaveAssem intelligentBoardSaveAssem) {
        super(1);
        this.saveAssem = intelligentBoardSaveAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        BoardUpsertCombinationModel boardUpsertCombinationModel = (BoardUpsertCombinationModel) obj;
        // isSaving is cleared before any other step, in the same order as the limit callback.
        this.saveAssem.isSaving = false;
        PopupDialog2 popupDialog2 = (PopupDialog2) this.saveAssem.secondLazy.getValue();
        if (popupDialog2 != null) {
            LiveDialogUtilsKt.closeDialog(popupDialog2);
        }
        DataChannel dataChannel = this.saveAssem.getSaveData().dataChannel;
        if (dataChannel != null) {
            dataChannel.Py0(UpsertIntelligentBoardSuccessEvent.class, true);
        }
        DataChannelGlobal dataChannelGlobal = DataChannelGlobal.LLILLJJLI;
        Long l = (Long) dataChannelGlobal.cd0(LongSetting2.class);
        // A null value counts as 0, so the first success stores 1 through fG2.
        dataChannelGlobal.fG2(LongSetting2.class, (l != null ? ((Long) l).longValue() : 0) + 1);
        Board board = boardUpsertCombinationModel.board;
        DataChannel boardChannel;
        // The SMB event is posted only when getChannelId returns 0 for the save data's channel,
        // the model carries a board and the channel is non-null; the assignment inside the
        // condition runs only after the first two checks pass.
        if (LiveUtilsKt.getChannelId(this.saveAssem.getSaveData().dataChannel) == 0 && board != null && (boardChannel = this.saveAssem.getSaveData().dataChannel) != null) {
            String simpleName = board.version == 1 ? "fully_customized" : "semi_customized";
            HashMap hashMap = new HashMap();
            // board_rec_template_card marks the previous page. board_source falls back to "0"
            // without recommend info, and each strategy, prompt and industry field falls back to
            // an empty string without a sourcePb.
            hashMap.put("smb_previous_page", "board_rec_template_card");
            hashMap.put("board_set_id", String.valueOf(board.id));
            RecommendBoardInfo recommendBoardInfo = board.recommendBoardInfo;
            SourcePB sourcePb = recommendBoardInfo != null ? recommendBoardInfo.sourcePb : null;
            String obj2 = (recommendBoardInfo != null ? Integer.valueOf(recommendBoardInfo.boardSource).toString() : "0");
            hashMap.put("board_source", obj2);
            hashMap.put("board_type", simpleName);
            hashMap.put("strategy_board_value", sourcePb != null ? Long.valueOf(sourcePb.strategyBoardValue).toString() : "");
            hashMap.put("strategy_live_type", sourcePb != null ? Long.valueOf(sourcePb.strategyLiveType).toString() : "");
            hashMap.put("strategy_board_content", sourcePb != null ? Long.valueOf(sourcePb.strategyBoardContentType).toString() : "");
            hashMap.put("strategy_industry_code", sourcePb != null ? Long.valueOf(sourcePb.industryId).toString() : "");
            hashMap.put("prompt_version", sourcePb != null && sourcePb.promptVersion != null ? sourcePb.promptVersion : "");
            hashMap.put("industry_name", sourcePb != null && sourcePb.industryName != null ? sourcePb.industryName : "");
            boardChannel.SS0(BoardSmbEvent.class, hashMap);
        }
        // The toast is shown whether or not the SMB event was posted.
        ToastParams toastParams = new ToastParams();
        toastParams.context = this.saveAssem.getContext();
        toastParams.textRes = R.string.uh3;
        toastParams.i18nKey = "ttlive_aiBorads_goLive_savedToast";
        toastParams.dataChannel = this.saveAssem.getSaveData().dataChannel;
        toastParams.forceShow = true;
        LiveToastHelper.show(toastParams);
        return Unit.LIZ;
    }
}
