/*
 * Kotlin property reference whose get casts its argument to CellEvents and returns that object's
 * onPausePlayEvent field; callers use the single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PausePlayEventProperty extends PropertyReference1Impl {
   public static final PausePlayEventProperty INSTANCE = new PausePlayEventProperty();

   @Override
   public final Object get(Object source) {
      return ((CellEvents)source).onPausePlayEvent;
   }

   public PausePlayEventProperty() {
      super(CellEvents.class, "onPausePlayEvent", "getOnPausePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
