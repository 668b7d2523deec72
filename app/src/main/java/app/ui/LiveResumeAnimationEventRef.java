/*
 * Kotlin one-argument property reference, shared through its INSTANCE singleton, whose get casts
 * its argument to CellEvents and returns its liveResumeAnimationEvent field; any other argument
 * type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LiveResumeAnimationEventRef extends PropertyReference1Impl {
   public static final LiveResumeAnimationEventRef INSTANCE = new LiveResumeAnimationEventRef();

   @Override
   public Object get(Object source) {
      return ((CellEvents) source).liveResumeAnimationEvent;
   }

   public LiveResumeAnimationEventRef() {
      super(CellEvents.class, "liveResumeAnimationEvent",
            "getLiveResumeAnimationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
