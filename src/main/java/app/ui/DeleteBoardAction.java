/*
 * Removes one board cell from the boards list and updates the page state after a confirmed delete.
 * It picks the new list contents, a display code and an index, then clears the selection if the
 * deleted board was selected. Last, it resets the page state through BoardsStateResetAction and
 * reports the delete.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.viewmodel.LiveBoardsPageViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteBoardAction extends LambdaBase implements Function1 {
  public final LiveBoardsPageViewModel model;
  public final BoardCellItem2 payload;

  @Override
  public final Object invoke(Object o) {
    LiveBoardsPageState state = (LiveBoardsPageState) o;
    IntHolder stateCode = new IntHolder();
    int boardCount = model.getBoardCount();
    IntHolder indexHolder = new IntHolder();
    long selectedId = 0L;
    int defaultMode = 0;
    // Deleting the last board: if boards are not permitted, there is no footer and boards are
    // disabled, the whole list becomes a single blank item. Otherwise the cell is removed and a
    // blank item is added.
    if (boardCount == 1) {
      DecorationPermissionState permission = PermissionResolver.getInstance();
      addBlock:
      {
        if ((permission == null || !permission.allowBoard) && !model.hasFooter()) {
          model.getClass();
          if (!LiveBoardsPageViewModel.isBoardEnabled()) {
            ArrayList list = new ArrayList();
            LiveBoardsPageViewModel model = this.model;
            list.add(new LiveBoardsBlankItem(model.getPageParams().previewEnabled));
            model.listSetItems(list);
            break addBlock;
          }
        }
        model.listRemoveItem(payload);
        LiveBoardsPageViewModel model = this.model;
        model.listAddItem(new LiveBoardsBlankItem(model.getPageParams().previewEnabled));
      }
      indexHolder.element = 0;
      DataChannelGlobal.instance.put(LongSetting2.class, 0L);
      stateCode.element = 1;
    } else {
      model.listRemoveItem(payload);
      // Example: maxLimitCount 5 gives index 4. With countLimit 4 and preview on, the code is 2;
      // with countLimit 6 it is 1. With preview off, the code is always 0.
      indexHolder.element = state.maxLimitCount - 1;
      stateCode.element = model.getPageParams().previewEnabled ? indexHolder.element >= state.countLimit ? 2 : 1 : defaultMode;
    }
    BoardsDisplayStateManager manager = model.boardsDisplayStateManager;
    if (manager != null) {
      Long selectedIdValue = manager.getSelectedItemId();
      if (selectedIdValue != null) {
        selectedId = selectedIdValue;
      }
    }
    // The selection is cleared only when the deleted board is the selected one, so another
    // selected board stays in place.
    if (selectedId == payload.getBoard().id) {
      BoardsDisplayStateManager currentManager = model.boardsDisplayStateManager;
      if (currentManager != null) {
        currentManager.clearSelection();
      }
      model.setState(new FontOptionNormalSelector(payload));
    }
    model.setState(new BoardsStateResetAction(stateCode, indexHolder));
    model.reportDeleteConfirm(payload, "click", "delete");
    return Unit.INSTANCE;
  }

  public DeleteBoardAction(LiveBoardsPageViewModel model, BoardCellItem2 payload) {
    super(1);
    this.model = model;
    this.payload = payload;
  }
}
