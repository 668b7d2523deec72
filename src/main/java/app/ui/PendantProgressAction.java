/*
 * A one-argument lambda that ignores the numeric value it receives and pushes the manager's
 * current timer pendant through onDataChanged, then setData.
 */
package app.ui;

import com.bytedance.touchpoint.core.pendant.BaseTouchPointManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Re-applies the manager's timer pendant data when invoked.
 */
public final class PendantProgressAction extends LambdaBase implements Function1 {
   public final BaseTouchPointManager manager;

   public PendantProgressAction(BaseTouchPointManager manager) {
      super(1);
      this.manager = manager;
   }

   public final Object invoke(Object value) {
      ((Number)value).longValue();
      // getTimerPendant is called separately for each step, and onDataChanged always runs before
      // setData.
      manager.onDataChanged(manager.getTimerPendant());
      manager.setData(manager.getTimerPendant());
      return Unit.INSTANCE;
   }
}
