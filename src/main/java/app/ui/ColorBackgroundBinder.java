/*
 * Sets a button's background to a gradient drawable filled with the given start color, with a
 * stroke color read from the provider again on every bind.
 */
package app.ui;

public final class ColorBackgroundBinder implements BackgroundBinder {
   public final FloatProvider2 colorProvider;

   public ColorBackgroundBinder(FloatProvider2 colorProvider) {
      this.colorProvider = colorProvider;
   }

   @Override
   public final void bind(PopCardButton button, int startColor) {
      GradientDrawableBuilder builder = new GradientDrawableBuilder();
      builder.strokeColor = this.colorProvider.getValue();
      builder.defaultColor = startColor;
      button.setBackground(builder.build(button.getContext()));
   }
}
