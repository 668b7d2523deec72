/*
 * Two-argument callback that takes a board item id and log info and deletes that item through the
 * host's display view model. The enabled flag fixed at construction picks the follow-up step. When
 * it is true, the data channel is told through EnableDoneEvent whether the captured board still
 * has items. When it is false, the view model reloads the captured board's items for the current
 * room. The view model and data channel are looked up from the host on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.EnableDoneEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyBoardLambda extends LambdaBase implements Function2 {
   public final boolean enabled;
   public final SavePresenter host;
   public final Board board;

   public ApplyBoardLambda(boolean enabled, SavePresenter widget, Board board) {
      super(2);
      this.enabled = enabled;
      this.host = widget;
      this.board = board;
   }

   @Override
   public Object invoke(Object boardIdArg, Object logInfoArg) {
      Unit unit = Unit.INSTANCE;

      // The id arrives boxed as any Number, so both Integer and Long arguments are accepted.
      long boardId = ((Number) boardIdArg).longValue();
      BoardLogInfo logInfo = (BoardLogInfo) logInfoArg;
      if (this.enabled) {
         BoardsDisplayViewModel viewModel = this.host.getViewModel();
         viewModel.deleteBoard(new BoardItemIdKey(boardId), logInfo);
         DataChannel dataChannel = this.host.getDataChannel();
         if (dataChannel != null) {
            // The flag is false once the board's item list is empty; nothing is sent when the host
            // has no data channel.
            dataChannel.put(EnableDoneEvent.class, !this.board.boardItemList.isEmpty());
         }

         return unit;
      } else {
         BoardsDisplayViewModel viewModel = this.host.getViewModel();
         viewModel.deleteBoard(new BoardItemIdKey(boardId), logInfo);

         BoardsDisplayViewModel displayViewModel = this.host.getViewModel();
         Board board = this.board;
         DataChannel dataChannel = this.host.getDataChannel();
         Room room;
         String roomId;
         // fall back to an empty room id when no room is available
         if (dataChannel == null || (room = ViewUtils.getRoom(dataChannel)) == null
               || (roomId = Long.valueOf(room.getId()).toString()) == null) {
            roomId = "";
         }
         // The room id is the decimal text of the room's id, so room 123 gives "123". The fixed
         // first argument 2 is passed through as given.
         displayViewModel.loadBoardItems(2, board, roomId);

         return unit;
      }
   }
}
