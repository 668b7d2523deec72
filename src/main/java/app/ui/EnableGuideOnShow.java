/*
 * Popup show listener that sets GUIDE_ENABLED to true on every show.
 */
package app.ui;

public final class EnableGuideOnShow implements PopupShowListener {
  public static final EnableGuideOnShow INSTANCE = new EnableGuideOnShow();

  @Override
  public final void onShow() {
    LiveGuideProperties.GUIDE_ENABLED.setValue(Boolean.TRUE);
  }
}
