/*
 * Fades an element out with its animator when a panel opens whose xferKey allows alpha transfer.
 * It fades the element back in when that panel closes, unless the next dialog also allows
 * transfer. The faded flag stops either fade from restarting while already in that state. Each
 * fade writes DisabledFlagKeyD on the host data channel, and disposal cancels any fade and
 * restores full opacity.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveGiftTrayPublicScreenTranslateSetting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class GiftTrayAlphaFadeSpec extends AlphaAnimSpec {
  /**
   * True from the start of a fade-out until fadeIn runs.
   */
  public boolean faded;
  public final LayerContext host;

  public GiftTrayAlphaFadeSpec(LayerContext host) {
    super(ElementIds.idFive, host);
    this.host = host;
  }

  @Override
  public void onChanged(Object o) {
    PanelEvent data = (PanelEvent) o;
    LiveGiftTrayPublicScreenTranslateSetting setting = LiveGiftTrayPublicScreenTranslateSetting.INSTANCE;
    if (!setting.canCommonWidgetsAlphaXfer(data.panel.xferKey)) return;
    if (data.panel.visible) {
      if (!faded) {
        faded = true;
        animator().cancel();
        animator().removeAllUpdateListeners();
        animator().removeAllListeners();
        // A fade-out always runs from 1, not from the current alpha.
        animator().setFloatValues(1f, 0f);
        // The listener reads currentProperty on each frame, so frames arriving while no property
        // is attached are skipped.
        animator().addUpdateListener(animation -> {
          ConstraintProperty current = currentProperty();
          if (current != null) current.alpha((Float) animation.getAnimatedValue());
        });
        animator().start();
        host.getDataChannel().setValue(DisabledFlagKeyD.class, true);
      }
    } else {
      if (!faded) return;
      // If the following dialog also allows transfer, the element stays faded and no fade-in runs.
      DialogRequest req = data.dialogRequest;
      if (req == null) {
        fadeIn();
        return;
      }
      if (!setting.canCommonWidgetsAlphaXfer(req.xferKey)) {
        fadeIn();
        return;
      }
    }
  }

  public final void fadeIn() {
    // This guard repeats the caller's check, so fadeIn can also be called directly without
    // restarting a finished fade-in.
    if (!faded) return;
    faded = false;
    animator().cancel();
    animator().removeAllUpdateListeners();
    animator().removeAllListeners();
    animator().setFloatValues(0f, 1f);
    animator().addUpdateListener(animation -> {
      ConstraintProperty current = currentProperty();
      if (current != null) current.alpha((Float) animation.getAnimatedValue());
    });
    animator().start();
    host.getDataChannel().setValue(DisabledFlagKeyD.class, false);
  }

  @Override
  public void onDispose() {
    super.onDispose();
    // The fade is cancelled before alpha is set to 1, so no leftover listener can overwrite the
    // reset.
    animator().cancel();
    ConstraintProperty current = currentProperty();
    if (current != null) current.alpha(1f);
  }
}
