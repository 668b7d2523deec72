/*
 * Holds the suspended state of TimePortalComponent.addStickerIfNeed and re-enters that method when
 * resumed, inside a named trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
   c = "com.ss.android.ugc.gamora.editor.timeportal.TimePortalComponent",
   f = "TimePortalComponent.kt",
   l = 431,
   m = "addStickerIfNeed"
)
public final class AddStickerContinuation extends _03Yr {
   /**
    * Value this object was resumed with, stored before addStickerIfNeed is re-entered.
    */
   public Object result;
   public int label;
   public final TimePortalComponent component;
   public StickerInfo sticker;

   public AddStickerContinuation(TimePortalComponent component, _03KS<? super AddStickerContinuation> continuation) {
      super(continuation);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      TraceLogger.begin("TimePortalComponent@5a93.addStickerIfNeed$1");
      this.result = result;
      // By the Kotlin suspend-function convention, the set sign bit marks this as a resumption
      // with this object rather than a fresh call.
      this.label |= Integer.MIN_VALUE;
      // The first argument is passed as null, and the result goes straight back to the resumer.
      Object value = this.component.addStickerIfNeed(null, this);
      TraceLogger.end("TimePortalComponent@5a93.addStickerIfNeed$1");
      return value;
   }
}
