/*
 * A zero-argument action that empties HwLayerHelper's shared pending list, dropping queued
 * layer-removal runnables without running them.
 */
package app.ui;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearHwLayerAction extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      LinkedList<HwLayerRemovalRunnable> pending = HwLayerHelper.pendingRunnables;
      // The LinkedList is not thread-safe by itself, so the clear holds the list's own lock.
      synchronized (pending) {
         pending.clear();
      }
      return Unit.INSTANCE;
   }

   public ClearHwLayerAction() {
      super(0);
   }
}
