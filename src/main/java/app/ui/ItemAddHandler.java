/*
 * Handles an item by running a RenderBoardCoroutine, built from the context, action, item and the
 * held BoardManager, through CoroutineScopeFactory2.withContext on the caller's continuation. It
 * returns the suspension marker while that work is pending, and Unit once it has finished.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;

public final class ItemAddHandler implements ItemHandler {
   public final BoardManager dispatcher;

   public ItemAddHandler(BoardManager dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object handle(Context context, BoardItem2 item, BoardAction2 action, _03KS<? super Unit> continuation) {
      Object result = CoroutineScopeFactory2.withContext(new RenderBoardCoroutine(context, action, item, this.dispatcher, null), continuation);
      // Pass the suspension marker through while the coroutine is still running
      if (result == _07td.LJFF()) {
         return result;
      }
      else {
         return Unit.INSTANCE;
      }
   }
}
