/*
 * Kotlin property reference to MusicPanelState.stripEvent, typed as a UIEvent by its signature.
 * Its get casts the receiver to MusicPanelState and returns the event unchanged.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StripEventRef extends PropertyReference1Impl {
   public static final StripEventRef INSTANCE = new StripEventRef();

   public StripEventRef() {
      super(MusicPanelState.class, "stripEvent", "getStripEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public Object get(Object state) {
      return ((MusicPanelState) state).getStripEvent();
   }
}
