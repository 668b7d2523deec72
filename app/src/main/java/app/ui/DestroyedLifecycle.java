/*
 * A Lifecycle stub that always reports DESTROYED and discards every observer added or removed, so
 * nothing registered on it is ever notified.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class DestroyedLifecycle extends Lifecycle {

   @Override
   public final void addObserver(LifecycleObserver o) {
   }

   @Override
   public final State getCurrentState() {
      return State.DESTROYED;
   }

   @Override
   public final void removeObserver(LifecycleObserver o) {
   }
}
