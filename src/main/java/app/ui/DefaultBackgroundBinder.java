/*
 * Sets a button's background to a gradient drawable filled with the given start color, with no
 * stroke color set.
 */
package app.ui;

public final class DefaultBackgroundBinder implements BackgroundBinder {
   @Override
   public final void bind(PopCardButton button, int startColor) {
      GradientDrawableBuilder builder = new GradientDrawableBuilder();
      builder.defaultColor = startColor;
      button.setBackground(builder.build(button.getContext()));
   }
}
