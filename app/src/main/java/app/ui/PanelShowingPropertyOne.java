/*
 * A reusable Kotlin property reference to EmojiPanelShowingState.isPanelShowing; get casts its
 * argument to that state and returns the field's boolean, boxed as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PanelShowingPropertyOne extends PropertyReference1Impl {
   public static final PanelShowingPropertyOne INSTANCE = new PanelShowingPropertyOne();

   public PanelShowingPropertyOne() {
      super(EmojiPanelShowingState.class, "isPanelShowing", "isPanelShowing()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((EmojiPanelShowingState) state).isPanelShowing;
   }
}
