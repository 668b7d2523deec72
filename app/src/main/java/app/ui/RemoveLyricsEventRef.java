/*
 * Kotlin property reference to MusicPanelState.removeLyricsEffectEvent, whose JVM signature
 * declares a UIEvent return type. Its get casts the receiver to MusicPanelState and returns that
 * event unchanged.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RemoveLyricsEventRef extends PropertyReference1Impl {
   public static final RemoveLyricsEventRef INSTANCE = new RemoveLyricsEventRef();

   public RemoveLyricsEventRef() {
      super(MusicPanelState.class, "removeLyricsEffectEvent", "getRemoveLyricsEffectEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public Object get(Object state) {
      return ((MusicPanelState) state).getRemoveLyricsEffectEvent();
   }
}
