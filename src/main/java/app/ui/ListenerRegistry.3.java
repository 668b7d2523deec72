/*
 * Keeps registered item listeners and broadcasts start and stop events to all of them. Separately,
 * it starts the active listeners and later stops exactly those it started.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry implements EffectBinder {
   public final List<ItemClickListener> listeners = new ArrayList<>();
   public final List<ItemClickListener> startedListeners = new ArrayList<>();

   @Override
   public void dispatchOnStart(AigcGeneratingFlag flag) {
      for (ItemClickListener listener : this.listeners) {
         listener.onStart(flag);
      }
   }

   @Override
   public void dispatchOnStop(AigcGeneratingFlag flag) {
      for (ItemClickListener listener : this.listeners) {
         listener.onStop(flag);
      }
   }

   @Override
   public void register(ItemClickListener listener) {
      // Registration skips a listener already present by equals, so each listener is notified once
      // per dispatch.
      if (!this.listeners.contains(listener)) {
         this.listeners.add(listener);
      }
   }

   public final void toggleListeners(boolean start) {
      if (start) {
         if (this.listeners.isEmpty()) {
            return;
         }

         for (ItemClickListener listener : this.listeners) {
            // Inactive listeners are skipped and not recorded, so the stop pass leaves them alone.
            if (listener.isActive()) {
               listener.start();
               this.startedListeners.add(listener);
            }
         }
      } else if (!this.startedListeners.isEmpty()) {
         for (ItemClickListener listener : this.startedListeners) {
            listener.stop();
         }

         // Clearing lets the next start pass record its listeners afresh.
         this.startedListeners.clear();
      }
   }
}
