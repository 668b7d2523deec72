/*
 * Kotlin property reference whose get casts its argument to HolderEventSource and returns that
 * object's onStoryPageSelectedEvent field; callers use the single shared INSTANCE for lookups.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StoryPageSelectedEventProperty extends PropertyReference1Impl {
   public static final StoryPageSelectedEventProperty INSTANCE = new StoryPageSelectedEventProperty();

   @Override
   public final Object get(Object source) {
      return ((HolderEventSource)source).onStoryPageSelectedEvent;
   }

   public StoryPageSelectedEventProperty() {
      super(HolderEventSource.class, "onStoryPageSelectedEvent", "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
