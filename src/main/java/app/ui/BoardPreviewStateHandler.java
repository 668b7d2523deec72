package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.LiveIntelligentBoardUpsertViewModel;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a board-and-bitmap pair by refreshing the "anchor" effect board service and then
 * deleting the board through the display state manager. Its callback, UpsertStateSetter, gets the
 * upsert view model, the board and the bitmap, so the bitmap is carried past the delete for later
 * use.
 */
public final class BoardPreviewStateHandler extends LambdaBase implements Function1 {
    public final IntelligentBoardSaveAssem assem;

    public BoardPreviewStateHandler(IntelligentBoardSaveAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object o) {
        // The second element may be null, and it is passed on as it is.
        Pair<Board, Bitmap> pair = (Pair) o;
        Board board = pair.getFirst();
        Bitmap bitmap = pair.getSecond();
        // The context is only checked here and is not passed on; without it, nothing is refreshed
        // or deleted.
        if (this.assem.getContext_2() == null) {
            return Unit.INSTANCE;
        }
        LiveIntelligentBoardUpsertViewModel model = this.assem.getUpsertVM2();
        // The refresh happens before the delete request, the same order as in
        // BoardDisplayStateHandler.
        EffectBoardService service = ServiceLocator26.get(IEffectService.class).getEffectBoardService("anchor", "");
        if (service != null) {
            service.refresh();
        }
        IEffectService effectService = ServiceLocator26.get(IEffectService.class);
        if (effectService != null) {
            BoardEditor boardsDisplayStateManager = effectService.getBoardsDisplayStateManager();
            if (boardsDisplayStateManager != null) {
                // The callback is built before deleteBoard runs, so it holds the board and bitmap
                // as they are at this moment.
                boardsDisplayStateManager.deleteBoard(board, new UpsertStateSetter(model, board, bitmap));
            }
        }
        return Unit.INSTANCE;
    }
}
