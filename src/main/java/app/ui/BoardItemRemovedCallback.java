/*
 * Removes one preview item from the owner's board map, keyed by the entry previewPositions holds
 * at the given position, and tells the effect board service that the removed item's board is gone.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemRemovedCallback extends LambdaBase implements Function1 {
    public final BoardScreenshotState boardService;

    @Override
    public final Object invoke(Object position) {
        int pos = ((Number) position).intValue();
        BoardScreenshotState state = boardService;
        Map<Integer, BoardPreviewItem> items = state.boardItems;
        Object key = CollectionUtils.getOrNull(pos, state.previewPositions);
        BoardPreviewItem itemToRemove = (BoardPreviewItem) MutableCasts.asMutableMap(items).remove(key);
        if (itemToRemove != null) {
            EffectBoardService service = boardService.effectBoardService;
            if (service != null) {
                service.notifyBoardRemoved(itemToRemove.getBoardId(), false);
                return Unit.INSTANCE;
            }
        }
        // Null, not Unit, is returned when no item was removed or no effect board service is set.
        return null;
    }

    public BoardItemRemovedCallback(BoardScreenshotState state) {
        super(1);
        this.boardService = state;
    }
}
