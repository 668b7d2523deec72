/*
 * Shows a pressed highlight while a view is touched. On ACTION_DOWN it saves the current
 * background into the shared ValueBox and swaps in a drawable of the color resolved from an
 * attribute. On ACTION_UP or ACTION_CANCEL it puts the saved background back. It returns false, so
 * the touch is not consumed and the view's own touch handling still runs.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PressHighlightTouchListener implements View.OnTouchListener {
  public final ValueBox<Drawable> savedBackground;
  public final float cornerRadius;

  public PressHighlightTouchListener(ValueBox<Drawable> valueBox, float f) {
    this.savedBackground = valueBox;
    this.cornerRadius = f;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int action = motionEvent.getAction();
    if (action == 0) {
      // Remember the original background and show the pressed highlight.
      this.savedBackground.element = view.getBackground();
      Integer color = AttrResolver.resolveColor(R.attr.zc, view.getContext());
      // If no color resolves, the background is left unchanged but has still been saved, so the
      // later restore sets it back to itself.
      if (color != null) {
        float radius = this.cornerRadius;
        int intValue = color.intValue();
        Context context = view.getContext();
        Drawable drawable;
        // A positive radius gives rounded corners; a radius of zero or less uses a plain
        // ColorDrawable.
        if (radius > 0.0f) {
          RoundedDrawableBuilder builder = new RoundedDrawableBuilder();
          builder.color = intValue;
          builder.cornerRadius = radius;
          drawable = builder.build(context);
        } else {
          drawable = new ColorDrawable(intValue);
        }
        view.setBackground(drawable);
      }
    } else if (action == 3 || action == 1) {
      view.setBackground(this.savedBackground.element);
    }
    return false;
  }
}
