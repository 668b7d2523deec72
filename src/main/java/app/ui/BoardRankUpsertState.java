package app.ui;

import com.bytedance.android.livesdk.model.Board;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Maps an upsert state to a copy whose second slot holds a new OneShot wrapping the captured board
 * and the counter's current count.
 */
public final class BoardRankUpsertState extends LambdaBase implements Function1 {
    public final Board board;
    public final LabelCounter labelCounter;

    public BoardRankUpsertState(Board board, LabelCounter labelCounter) {
        super(1);
        this.board = board;
        this.labelCounter = labelCounter;
    }

    @Override
    public final Object invoke(Object o) {
        // count is read when this runs, not at construction, so changes to labelCounter made in
        // between are included.
        return LiveIntelligentBoardsUpsertState.copy((LiveIntelligentBoardsUpsertState) o, null, new OneShot(new Pair(this.board, this.labelCounter.count)), null, 5);
    }
}
