/*
 * Popup window that stores its first constructor argument as mode and applies a fixed animation
 * style. The constructor leaves the public container, header and listener fields null.
 */
package app.ui;

import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public class AnimatedPopup extends ScenePopupWindow {

  public LinearLayout container;
  public RoundFrameLayout header;
  public IndexedConsumer<Dimensions2> listener;
  public final int mode;

  public AnimatedPopup(int mode, int mode2) {
    super(mode, mode2);
    this.mode = mode;
    setAnimationStyle(R.style.l8);
  }

}
