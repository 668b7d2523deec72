package app.ui;

import android.content.Context;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.LiveIntelligentBoardUpsertViewModel;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a board-and-integer pair by removing that board through the effect service's display
 * state manager. It refreshes the "anchor" effect board service first, then calls deleteBoard with
 * a BoardsDisplayCallback that carries the upsert view model, the context, the board and the
 * integer, so the follow-up work runs inside that callback.
 */
public final class BoardDisplayStateHandler extends LambdaBase implements Function1 {
    public final IntelligentBoardSaveAssem assem;

    public BoardDisplayStateHandler(IntelligentBoardSaveAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Pair whose second element is a non-null Integer, because
        // intValue() unboxes it.
        Pair<Board, Integer> pair = (Pair) o;
        Context context = this.assem.getContext_2();
        // Without a context nothing is refreshed or deleted, since the callback needs the context.
        if (context == null) {
            return Unit.INSTANCE;
        }
        LiveIntelligentBoardUpsertViewModel model = this.assem.getUpsertVM2();
        Board board = pair.getFirst();
        int intValue = pair.getSecond().intValue();
        // The refresh targets the "anchor" board service with an empty second argument, and it
        // runs before the delete is requested.
        EffectBoardService service = ServiceLocator26.get(IEffectService.class).getEffectBoardService("anchor", "");
        if (service != null) {
            service.refresh();
        }
        // The effect service is looked up again here and checked for null before the display state
        // manager is used.
        IEffectService effectService = ServiceLocator26.get(IEffectService.class);
        if (effectService != null) {
            BoardEditor boardsDisplayStateManager = effectService.getBoardsDisplayStateManager();
            if (boardsDisplayStateManager != null) {
                // The integer from the pair reaches the callback unchanged, together with the
                // board being deleted.
                boardsDisplayStateManager.deleteBoard(board, new BoardsDisplayCallback(model, context, board, intValue));
            }
        }
        return Unit.INSTANCE;
    }
}
