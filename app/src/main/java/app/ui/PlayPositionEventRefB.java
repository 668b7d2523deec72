/*
 * Kotlin one-argument property reference, shared through INSTANCE, whose get casts its argument to
 * CellEvents and returns its playPositionEvent field; any other argument type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayPositionEventRefB extends PropertyReference1Impl {
   public static final PlayPositionEventRefB INSTANCE = new PlayPositionEventRefB();

   @Override
   public Object get(Object source) {
      return ((CellEvents) source).playPositionEvent;
   }

   public PlayPositionEventRefB() {
      super(CellEvents.class, "playPositionEvent",
            "getPlayPositionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
