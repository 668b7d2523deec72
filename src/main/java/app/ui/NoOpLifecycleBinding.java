/*
 * Camera mode whose enter and exit hooks do nothing; it only carries the spec, lifecycle owner and
 * container from CameraModeBase.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public final class NoOpLifecycleBinding extends CameraModeBase {
  public NoOpLifecycleBinding(ModeSpec modeSpec, LifecycleOwner lifecycleOwner, DiContainer diContainer) {
    super(modeSpec, lifecycleOwner, diContainer);
  }
  @Override
  public void onEnter(TabSelectionEvent event) {}
  @Override
  public void onExit(TabSelectionEvent event) {}
}
