/*
 * Acts as a lifecycle owner whose state is whatever callers set on its public LifecycleRegistry
 * field.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleHolder7 implements LifecycleOwner {
   public final LifecycleRegistry registry = new LifecycleRegistry(this);

   @Override
   public Lifecycle getLifecycle() {
      return this.registry;
   }
}
