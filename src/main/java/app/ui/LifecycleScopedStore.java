/*
 * Names a BasePrompt store by a key and reports a fixed lifecycle; LifecycleVmRegistry creates one
 * when no factory supplies a store.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class LifecycleScopedStore extends BasePrompt<Object> {
  public final Lifecycle lifecycle;

  @Override
  public final Lifecycle getLifecycle() {
    return this.lifecycle;
  }

  public LifecycleScopedStore(Lifecycle lifecycle, String str) {
    super(str);
    this.lifecycle = lifecycle;
  }
}
