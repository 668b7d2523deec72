/*
 * Frame layout that takes the full parent width and wrap-content height, optionally fixed to a
 * height given in dp.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class HeightFrameLayout extends FrameLayout {
  public CardModel cardModel;

  public HeightFrameLayout(int height, int flags, Context context) {
    super(context, (AttributeSet) null, 0);
    // Flag value 8 drops the height to 0, which keeps wrap-content. A positive height is converted
    // from dp to pixels.
    int h = (flags & 8) != 0 ? 0 : height;
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
    ViewAttachTracker.track(this);
    setLayoutParams(params);
    if (h > 0) {
      getLayoutParams().height = ViewHider.dpToPx(h);
    }
  }
}
