/*
 * Runs on the main thread to set an observer's effectChanged flag from a pair of message values:
 * (0, 0) sets it true, (1, 1) sets it false, and any other pair leaves it unchanged. Each change
 * is logged under the DiyProp tag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObserverChangedAction extends Lambda implements Function0 {
   public final EffectChangedObserver observer;
   public final int msg1;
   public final int msg2;

   public ObserverChangedAction(int msg1, int msg2, EffectChangedObserver observer) {
      super(0);
      this.msg1 = msg1;
      this.msg2 = msg2;
      this.observer = observer;
   }

   @Override
   public final Object invoke() {
      boolean matched;
      // Both values must match: for example, (0, 1) enters this branch but leaves the flag as it
      // was.
      if (this.msg1 == 0) {
         matched = true;
         if (this.msg2 != 0) {
            matched = false;
         }

         if (matched) {
            this.observer.effectChanged.setValue(true);
            ToolsLog.debug("DiyProp", "EffectChangedObserver#onMessageReceived effectChanged: true");
         }
      } else if (this.msg1 == 1) {
         matched = true;
         if (this.msg2 != 1) {
            matched = false;
         }

         if (matched) {
            this.observer.effectChanged.setValue(false);
            ToolsLog.debug("DiyProp", "EffectChangedObserver#onMessageReceived effectChanged: false");
         }
      }

      return Unit.INSTANCE;
   }
}
