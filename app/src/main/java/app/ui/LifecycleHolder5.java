/*
 * Supplies a LifecycleOwner backed by a registry it creates itself; callers change the lifecycle
 * state through lifecycleRegistry directly.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleHolder5 implements LifecycleOwner {
  /**
   * The registry is built with this holder as its owner, so observers see this object as the
   * source of events.
   */
  public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

  @Override
  public final Lifecycle getLifecycle() { return lifecycleRegistry; }
}
