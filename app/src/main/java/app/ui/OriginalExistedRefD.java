/*
 * Kotlin property reference to MusicPanelState.isOriginalExisted. Its get casts the receiver to
 * MusicPanelState, so any other type throws ClassCastException, and returns the boolean boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OriginalExistedRefD extends PropertyReference1Impl {
   public static final OriginalExistedRefD INSTANCE = new OriginalExistedRefD();

   public OriginalExistedRefD() {
      super(MusicPanelState.class, "isOriginalExisted", "isOriginalExisted()Z", 0);
   }

   @Override
   public Object get(Object state) {
      return ((MusicPanelState) state).isOriginalExisted();
   }
}
