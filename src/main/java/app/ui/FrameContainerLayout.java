/*
 * FrameLayout whose static margins are fixed at class load: DEFAULT_MARGIN is 16 when
 * FlagHolder332 is enabled and 10 otherwise.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class FrameContainerLayout extends FrameLayout {
  public static final int DEFAULT_MARGIN;
  public static final int FALLBACK_MARGIN;

  static {
    boolean isEnabled = FlagHolder332.isEnabled();
    DEFAULT_MARGIN = isEnabled ? 16 : 10;
    FALLBACK_MARGIN = 6;
  }

  public FrameContainerLayout(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 4);
  }

  public FrameContainerLayout(Context context, AttributeSet attributeSet, int flags) {
    // Bit 2 of flags discards the attribute set. The two-argument constructor passes 4, and 4 & 2
    // is 0, so its XML attributes are kept.
    super(context, (flags & 2) != 0 ? null : attributeSet, 0);
  }
}
