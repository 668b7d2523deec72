/*
 * Kotlin property reference whose get casts its argument to AnchorEventBus and returns that
 * object's quickCommentEvent field; callers use the single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class QuickCommentEventPropertyA extends PropertyReference1Impl {
   public static final QuickCommentEventPropertyA INSTANCE = new QuickCommentEventPropertyA();

   @Override
   public final Object get(Object source) {
      return ((AnchorEventBus)source).quickCommentEvent;
   }

   public QuickCommentEventPropertyA() {
      super(AnchorEventBus.class, "quickCommentEvent", "getQuickCommentEvent()Lcom/ss/android/ugc/aweme/comment/event/QuickCommentEvent;", 0);
   }
}
