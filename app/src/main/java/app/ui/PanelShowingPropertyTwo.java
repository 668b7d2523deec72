/*
 * A second singleton property reference to EmojiPanelShowingState.isPanelShowing; get reads the
 * field from the given state and throws ClassCastException for any other object type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PanelShowingPropertyTwo extends PropertyReference1Impl {
   public static final PanelShowingPropertyTwo INSTANCE = new PanelShowingPropertyTwo();

   public PanelShowingPropertyTwo() {
      super(EmojiPanelShowingState.class, "isPanelShowing", "isPanelShowing()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((EmojiPanelShowingState) state).isPanelShowing;
   }
}
