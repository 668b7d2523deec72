/*
 * Styles a TuxButton for a primary action. The constructor fixes the variant, the font and middle
 * ellipsizing, and the style handler is either a color-only default or one that also applies a
 * radius taken from the supplied spacing provider.
 */
package app.ui;

import android.text.TextUtils;

public final class PrimaryButtonPresenter extends StyledComponent {
   public Boolean isEnabled;
   public Integer lastValue;
   public final TuxButton button;

   public PrimaryButtonPresenter(TuxButton button) {
      super(button);
      this.button = button;
      button.setButtonVariant(-1);
      button.setTuxFont(72);
      button.setEllipsize(TextUtils.TruncateAt.MIDDLE);
   }

   @Override
   public final PriceBinder2 createDefaultStyleHandler() {
      return new PrimaryButtonStyle();
   }

   @Override
   public final PriceBinder2 createStyleHandler(Object data) {
      // The data must be a FloatProvider3, or the cast throws ClassCastException.
      FloatProvider3 provider = (FloatProvider3) data;
      return new PrimaryButtonBackground(provider);
   }
}
