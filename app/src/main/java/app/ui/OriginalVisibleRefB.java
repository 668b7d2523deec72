/*
 * Kotlin property reference to MusicPanelState.isOriginalVisible. Its get casts the receiver to
 * MusicPanelState, so any other type throws ClassCastException, and returns the boolean boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OriginalVisibleRefB extends PropertyReference1Impl {
   public static final OriginalVisibleRefB INSTANCE = new OriginalVisibleRefB();

   public OriginalVisibleRefB() {
      super(MusicPanelState.class, "isOriginalVisible", "isOriginalVisible()Z", 0);
   }

   @Override
   public Object get(Object state) {
      return ((MusicPanelState) state).isOriginalVisible();
   }
}
