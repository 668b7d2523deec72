/*
 * Kotlin property reference to MusicPanelState.isOriginalVisible. Its get casts the receiver to
 * MusicPanelState, so any other type throws ClassCastException, and returns the boolean boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OriginalVisibleRefA extends PropertyReference1Impl {
   public static final OriginalVisibleRefA INSTANCE = new OriginalVisibleRefA();

   public OriginalVisibleRefA() {
      super(MusicPanelState.class, "isOriginalVisible", "isOriginalVisible()Z", 0);
   }

   @Override
   public Object get(Object state) {
      return ((MusicPanelState) state).isOriginalVisible();
   }
}
