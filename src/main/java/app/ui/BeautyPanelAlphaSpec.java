/*
 * Narrows the shared widget-hiding behaviour to beauty panel events, under element id idEight.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.effect.LiveBeautyPanelAlphaOptSetting;

public final class BeautyPanelAlphaSpec extends CommonWidgetAlphaSpec {
  public BeautyPanelAlphaSpec(LayerContext host) {
    super(ElementIds.idEight, host);
  }

  @Override
  public boolean matches(PanelEvent event) {
    // The panel type is checked first, so the setting is read only for beauty panel events.
    return event.panel.type == PanelType.BEAUTY_PANEL
        && LiveBeautyPanelAlphaOptSetting.INSTANCE.enable();
  }
}
