/*
 * When invoked as a no-argument function, builds a map of string analytics parameters from the
 * captured Board and publishes it on the DataChannel keyed by the BoardSmbEvent class, then
 * returns Unit. Every value is a string. Values read through the board's recommendation info and
 * its source descriptor fall back to a default when any link in that chain is null: "0" for
 * board_source and "" for the others. Nothing is cached, so each invocation rebuilds the map from
 * the board's current fields.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.android.livesdk.model.SourcePB;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoardAnalyticsParamsAction extends LambdaBase implements Function0 {
    public final DataChannel dataChannel;
    public final Board board;

    @Override
    public final Object invoke() {
        DataChannel dataChannel = this.dataChannel;
        HashMap params = new HashMap();
        Board board = this.board;
        // This key always gets the fixed value "preset".
        params.put("smb_previous_page", "preset");
        params.put("board_set_id", String.valueOf(board.id));
        String boardSource;
        RecommendBoardInfo sourceInfo = board.recommendBoardInfo;
        // With no recommendation info the source becomes "0"; otherwise the int is formatted, for
        // example boardSource 2 gives "2".
        if (sourceInfo == null || (boardSource = Integer.valueOf(sourceInfo.boardSource).toString()) == null) {
            boardSource = "0";
        }
        params.put("board_source", boardSource);
        // Only version 1 maps to "fully_customized"; every other value, including 0, maps to
        // "semi_customized".
        params.put("board_type", board.version == 1 ? "fully_customized" : "semi_customized");
        String strategyBoardValue;
        RecommendBoardInfo boardValueInfo = board.recommendBoardInfo;
        SourcePB boardValueSource;
        // The long fields of sourcePb are formatted in decimal. A missing info or sourcePb yields
        // "" rather than "0", unlike board_source above.
        if (boardValueInfo == null || (boardValueSource = boardValueInfo.sourcePb) == null || (strategyBoardValue = Long.valueOf(boardValueSource.strategyBoardValue).toString()) == null) {
            strategyBoardValue = "";
        }
        params.put("strategy_board_value", strategyBoardValue);

        String strategyLiveType;
        RecommendBoardInfo liveTypeInfo = board.recommendBoardInfo;
        SourcePB liveTypeSource;
        if (liveTypeInfo == null || (liveTypeSource = liveTypeInfo.sourcePb) == null || (strategyLiveType = Long.valueOf(liveTypeSource.strategyLiveType).toString()) == null) {
            strategyLiveType = "";
        }
        params.put("strategy_live_type", strategyLiveType);

        String strategyBoardContent;
        RecommendBoardInfo contentInfo = board.recommendBoardInfo;
        SourcePB contentSource;
        if (contentInfo == null || (contentSource = contentInfo.sourcePb) == null || (strategyBoardContent = Long.valueOf(contentSource.strategyBoardContentType).toString()) == null) {
            strategyBoardContent = "";
        }
        params.put("strategy_board_content", strategyBoardContent);

        String industryCode;
        RecommendBoardInfo industryInfo = board.recommendBoardInfo;
        SourcePB industrySource;
        if (industryInfo == null || (industrySource = industryInfo.sourcePb) == null || (industryCode = Long.valueOf(industrySource.industryId).toString()) == null) {
            industryCode = "";
        }
        params.put("strategy_industry_code", industryCode);

        String promptVersion;
        RecommendBoardInfo promptInfo = board.recommendBoardInfo;
        SourcePB promptSource;
        // promptVersion is already a String, so a null value on a present sourcePb also falls back
        // to "".
        if (promptInfo == null || (promptSource = promptInfo.sourcePb) == null || (promptVersion = promptSource.promptVersion) == null) {
            promptVersion = "";
        }
        params.put("prompt_version", promptVersion);

        String industryName;
        RecommendBoardInfo industryNameInfo = board.recommendBoardInfo;
        SourcePB industryNameSource;
        if (industryNameInfo == null || (industryNameSource = industryNameInfo.sourcePb) == null || (industryName = industryNameSource.industryName) == null) {
            industryName = "";
        }
        params.put("industry_name", industryName);

        // The map is handed to the channel only after every key has been filled.
        dataChannel.put(BoardSmbEvent.class, params);
        return Unit.INSTANCE;
    }

    /**
     * The 0 passed to the base marks this lambda's arity, matching Function0.
     */
    public BoardAnalyticsParamsAction(DataChannel dataChannel, Board board) {
        super(0);
        this.dataChannel = dataChannel;
        this.board = board;
    }
}
