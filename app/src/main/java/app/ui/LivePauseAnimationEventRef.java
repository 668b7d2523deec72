/*
 * Kotlin one-argument property reference, shared through INSTANCE, whose get casts its argument to
 * CellEvents and returns its livePauseAnimationEvent field; any other argument type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LivePauseAnimationEventRef extends PropertyReference1Impl {
   public static final LivePauseAnimationEventRef INSTANCE = new LivePauseAnimationEventRef();

   @Override
   public Object get(Object source) {
      return ((CellEvents) source).livePauseAnimationEvent;
   }

   public LivePauseAnimationEventRef() {
      super(CellEvents.class, "livePauseAnimationEvent",
            "getLivePauseAnimationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
