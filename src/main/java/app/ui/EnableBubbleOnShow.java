/*
 * Popup show listener that sets BUBBLE_ENABLED to true each time the popup is shown.
 */
package app.ui;

public final class EnableBubbleOnShow implements PopupShowListener {
  public static final EnableBubbleOnShow INSTANCE = new EnableBubbleOnShow();

  @Override
  public final void onShow() {
    LiveGuideProperties.BUBBLE_ENABLED.setValue(Boolean.TRUE);
  }
}
