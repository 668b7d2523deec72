/*
 * Kotlin property reference to MusicPanelState.isOriginalEnabled. Its get casts the receiver to
 * MusicPanelState, so any other type throws ClassCastException, and returns the boolean boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OriginalEnabledRefD extends PropertyReference1Impl {
   public static final OriginalEnabledRefD INSTANCE = new OriginalEnabledRefD();

   public OriginalEnabledRefD() {
      super(MusicPanelState.class, "isOriginalEnabled", "isOriginalEnabled()Z", 0);
   }

   @Override
   public Object get(Object state) {
      return ((MusicPanelState) state).isOriginalEnabled();
   }
}
