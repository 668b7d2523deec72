/*
 * Kotlin property reference singleton that reads the onPlayCompletedFirstTime field of a
 * CellEvents object, so the field can be passed around as a property object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnPlayCompletedFirstTimeProperty extends PropertyReference1Impl {
   public static final OnPlayCompletedFirstTimeProperty INSTANCE = new OnPlayCompletedFirstTimeProperty();

   @Override
   public final Object get(Object o) {
      // A receiver that is not a CellEvents fails the cast with ClassCastException.
      return ((CellEvents)o).onPlayCompletedFirstTime;
   }

   public OnPlayCompletedFirstTimeProperty() {
      super(CellEvents.class, "onPlayCompletedFirstTime",
            "getOnPlayCompletedFirstTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
