/*
 * Holds one fixed Drawable and draws it onto whatever Canvas the caller passes in.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableHolder2 {
  public final Drawable drawable;

  public DrawableHolder2(Drawable drawable) {
    this.drawable = drawable;
  }

  public final void draw(Canvas canvas) {
    this.drawable.draw(canvas);
  }
}
