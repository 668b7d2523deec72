/*
 * Kotlin property reference whose get casts its argument to CellEvents and returns that object's
 * playProgressEvent field; callers use the single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayProgressEventPropertyA extends PropertyReference1Impl {
   public static final PlayProgressEventPropertyA INSTANCE = new PlayProgressEventPropertyA();

   @Override
   public final Object get(Object source) {
      return ((CellEvents)source).playProgressEvent;
   }

   public PlayProgressEventPropertyA() {
      super(CellEvents.class, "playProgressEvent", "getPlayProgressEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
