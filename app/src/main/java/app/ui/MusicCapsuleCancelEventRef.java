/*
 * Kotlin one-argument property reference, shared through INSTANCE, whose get casts its argument to
 * CellEvents and returns its musicCapsuleCancelEvent field; any other argument type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MusicCapsuleCancelEventRef extends PropertyReference1Impl {
   public static final MusicCapsuleCancelEventRef INSTANCE = new MusicCapsuleCancelEventRef();

   @Override
   public Object get(Object source) {
      return ((CellEvents) source).musicCapsuleCancelEvent;
   }

   public MusicCapsuleCancelEventRef() {
      super(CellEvents.class, "musicCapsuleCancelEvent",
            "getMusicCapsuleCancelEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
