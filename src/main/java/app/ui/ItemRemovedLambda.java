/*
 * Handles removal of one board slot: it shows that slot's preview, drops the slot from boardItems,
 * and then passes the index and log info on to the wrapped callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemRemovedLambda extends LambdaBase implements Function2 {
   public final Function2<Integer, BoardLogInfo, Unit> callback;
   public final V2BoardView boardView;

   public ItemRemovedLambda(V2BoardView boardView, Function2<? super Integer, ? super BoardLogInfo, Unit> callback) {
      super(2);
      this.boardView = boardView;
      this.callback = (Function2<Integer, BoardLogInfo, Unit>)callback;
   }

   @Override
   public final Object invoke(Object index, Object logInfo) {
      // index must be a Number, or the cast throws ClassCastException.
      int position = ((Number)index).intValue();
      this.boardView.showPreviewAt(position);
      // The position is boxed before being passed to remove.
      this.boardView.boardItems.remove(Integer.valueOf(position));
      Function2 function = (Function2)this.callback;
      // The callback runs only after the preview and removal, so it sees the updated board.
      function.invoke(position, logInfo);
      return Unit.INSTANCE;
   }
}
