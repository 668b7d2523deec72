/*
 * Default primary-button styling: builds a gradient drawable whose only setting is the given
 * color, then installs it as the button's background.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class PrimaryButtonStyle implements PrimaryButtonApi {
   @Override
   public final void apply(TuxButton view, int color) {
      GradientDrawableBuilder builder = new GradientDrawableBuilder();
      builder.defaultColor = color;
      Drawable background = builder.build(view.getContext());
      view.setBackground(background);
   }
}
