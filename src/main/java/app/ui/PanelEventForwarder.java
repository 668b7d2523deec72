/*
 * Bridges registry callbacks to an EditorPanelComponent: each selection or play-state change is
 * posted to the host's matching event, the pair carrying target and flag.
 */
package app.ui;

import kotlin.Pair;

public final class PanelEventForwarder implements AnimSelectionListener {
  public final EditorPanelComponent host;

  public PanelEventForwarder(EditorPanelComponent host) {
    this.host = host;
  }
  
  @Override
  public void onTargetSelected(AnimTarget target) {
    this.host.selectedEvents.post(target);
  }
  
  @Override
  public void onPlayStateChanged(AnimTarget target, boolean visible) {
    this.host.pairEvents.post(new Pair<>(target, visible));
  }
}
