/*
 * Kotlin property reference to MusicPanelState.isMusicEnabled. Its get casts the receiver to
 * MusicPanelState, so any other type throws ClassCastException, and returns the boolean boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsMusicEnabledRefC extends PropertyReference1Impl {
   public static final IsMusicEnabledRefC INSTANCE = new IsMusicEnabledRefC();

   public IsMusicEnabledRefC() {
      super(MusicPanelState.class, "isMusicEnabled", "isMusicEnabled()Z", 0);
   }

   @Override
   public Object get(Object state) {
      return ((MusicPanelState) state).isMusicEnabled();
   }
}
