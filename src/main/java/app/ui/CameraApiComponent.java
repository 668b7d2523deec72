/*
 * Contract that exposes an effect panel view and a camera API to other components.
 */
package app.ui;

import app.effect.panel.EffectPanelView;

public interface CameraApiComponent extends ComponentMarker {
  EffectPanelView getRecordApi();

  CameraApi getCameraApi();
}
