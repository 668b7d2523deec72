package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.LiveIntelligentBoardUpsertViewModel;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Finishes a successful board upsert from a one-shot event. It consumes a board-and-strategy pair,
 * applies the board items to that board, and then uploads the current V2 board screenshot with
 * that strategy through the upsert view model.
 */
public final class BoardUpsertSuccessHandler extends LambdaBase implements Function2 {
    public final IntelligentBoardSaveAssem assem;

    public BoardUpsertSuccessHandler(IntelligentBoardSaveAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        AssemContextHolder holder = (AssemContextHolder) o;
        OneShot oneShot = (OneShot) o2;
        // Without a context the event is left unconsumed and nothing is uploaded.
        if (holder.getContext_2() != null) {
            IntelligentBoardSaveAssem assem = this.assem;
            Pair<Board, Integer> pair = (Pair) oneShot.consume();
            if (pair == null) {
                return Unit.INSTANCE;
            }
            Board board = pair.getFirst();
            // The second element must be a non-null Integer, since it is unboxed before the board
            // null check.
            int v2BoardScreenshotStrategy = pair.getSecond().intValue();
            if (board == null) {
                return Unit.INSTANCE;
            }
            assem.getUpsertVM2();
            LiveIntelligentBoardUpsertViewModel.applyBoardItems(board);
            // Reading firstLazy creates its value on first use, and the screenshot is taken at
            // upload time; the final false is passed unchanged to uploadBoardBitmap.
            assem.getUpsertVM2().uploadBoardBitmap(board, ((V2BoardView) assem.firstLazy.getValue()).getV2BoardScreenshotBitmap(), v2BoardScreenshotStrategy, false);
        }
        return Unit.INSTANCE;
    }
}
