/*
 * Forwards the record button's zoom callback into the photo shutter's radius channel as a boxed
 * Float.
 */
package app.ui;

public final class PhotoShutterRadiusListener implements ZoomCallback2 {
  public final PhotoShutterView shutterView;

  public PhotoShutterRadiusListener(PhotoShutterView shutterView) {
    this.shutterView = shutterView;
  }

  /**
   * The value emitted is the central width passed in; subscribers read it through
   * getOnUIRadiusChangedFlow, which is the same channel.
   */
  @Override
  public void onZoom(float centralWidth) {
    EventFlow2 radiusSource = this.shutterView.onUIRadiusChangedSource;
    Float value = centralWidth;
    radiusSource.emit(value);
  }
}
