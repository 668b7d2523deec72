/*
 * ShareViewActions implementation whose three callbacks do nothing. runOnReady never invokes the
 * given action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpShareViewActions implements ShareViewActions {
   @Override
   public final void onItemClick(SheetState state) {
   }

   @Override
   public final void onTabChanged(int position) {
   }

   @Override
   public final void runOnReady(Function0<Unit> action) {
   }
}
