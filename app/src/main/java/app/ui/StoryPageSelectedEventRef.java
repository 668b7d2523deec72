/*
 * Kotlin one-argument property reference, shared through its INSTANCE singleton, whose get casts
 * its argument to HolderEventSource and returns its onStoryPageSelectedEvent field; any other
 * argument type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StoryPageSelectedEventRef extends PropertyReference1Impl {
   public static final StoryPageSelectedEventRef INSTANCE = new StoryPageSelectedEventRef();

   @Override
   public Object get(Object source) {
      return ((HolderEventSource) source).onStoryPageSelectedEvent;
   }

   public StoryPageSelectedEventRef() {
      super(HolderEventSource.class, "onStoryPageSelectedEvent",
            "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
