/*
 * Kotlin property reference whose get casts its argument to CellEvents and returns that object's
 * onResumePlayEvent field; callers use the single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResumePlayEventProperty2 extends PropertyReference1Impl {
   public static final ResumePlayEventProperty2 INSTANCE = new ResumePlayEventProperty2();

   @Override
   public final Object get(Object source) {
      return ((CellEvents)source).onResumePlayEvent;
   }

   public ResumePlayEventProperty2() {
      super(CellEvents.class, "onResumePlayEvent", "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
