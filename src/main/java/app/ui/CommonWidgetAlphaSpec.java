/*
 * Hides a widget element while a matching panel is open and brings it back when the panel closes.
 * It switches visibility and alpha at once, with no animation. PanelEvent values arrive through
 * onChanged, and subclasses narrow which panels count by overriding matches. The hidden state is
 * mirrored into DisabledFlagKeyD on the host's data channel, so other consumers can follow it.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveGiftTrayPublicScreenTranslateSetting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public class CommonWidgetAlphaSpec extends AlphaAnimSpec {
  public final LayerContext host;

  public CommonWidgetAlphaSpec(int id, LayerContext host) {
    super(id, host);
    this.host = host;
  }

  public CommonWidgetAlphaSpec(LayerContext host) {
    this(ElementIds.idSix, host);
  }

  /**
   * By default an event matches when the gift tray setting allows alpha transfer for the panel's
   * xferKey.
   */
  public boolean matches(PanelEvent event) {
    return LiveGiftTrayPublicScreenTranslateSetting.INSTANCE.canCommonWidgetsAlphaXfer(event.panel.xferKey);
  }

  @Override
  public final void onChanged(Object o) {
    PanelEvent data = (PanelEvent) o;
    if (!matches(data)) return;
    if (data.panel.visible) {
      ConstraintProperty current = currentProperty();
      // If the element is already gone (8 matches View.GONE), a repeated open event returns early
      // without rewriting the flag.
      if (current != null && current.visibility() == 8) return;
      ConstraintProperty current2 = currentProperty();
      if (current2 != null) current2.visibility(8);
      ConstraintProperty current3 = currentProperty();
      if (current3 != null) current3.alpha(0f);
      // The flag is set only after the element is hidden and made transparent.
      host.getDataChannel().setValue(DisabledFlagKeyD.class, true);
      return;
    }
    // When a panel closes, the widget comes back if no dialog follows it. It also comes back if
    // the following dialog's xferKey does not allow transfer. Otherwise it stays hidden for that
    // next dialog.
    DialogRequest req = data.dialogRequest;
    if (req == null) {
      host.getDataChannel().setValue(DisabledFlagKeyD.class, false);
      ConstraintProperty current4 = currentProperty();
      if (current4 != null) current4.visibility(0);
      ConstraintProperty current5 = currentProperty();
      if (current5 != null) current5.alpha(1f);
    } else if (!LiveGiftTrayPublicScreenTranslateSetting.INSTANCE.canCommonWidgetsAlphaXfer(req.xferKey)) {
      host.getDataChannel().setValue(DisabledFlagKeyD.class, false);
      ConstraintProperty current6 = currentProperty();
      if (current6 != null) current6.visibility(0);
      ConstraintProperty current7 = currentProperty();
      if (current7 != null) current7.alpha(1f);
    }
  }
}
