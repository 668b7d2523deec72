/*
 * Kotlin one-argument property reference, shared through INSTANCE, whose get casts its argument to
 * CellEvents and returns its playPositionEvent field; other argument types throw
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayPositionEventRef extends PropertyReference1Impl {
   public static final PlayPositionEventRef INSTANCE = new PlayPositionEventRef();

   @Override
   public Object get(Object source) {
      return ((CellEvents) source).playPositionEvent;
   }

   public PlayPositionEventRef() {
      super(CellEvents.class, "playPositionEvent",
            "getPlayPositionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
