/*
 * Contract for handling a board item and action as a suspendable call.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;

public interface ItemHandler {
   Object handle(Context context, BoardItem2 item, BoardAction2 action, _03KS<? super Unit> continuation);
}
