/*
 * Builds a styled TuxButton for a given Context and acts as a one-argument function. The
 * constructor captures the text, text color, icon, tint attribute, background and click callback.
 * Each call to invoke creates a fresh button and applies those values to it. The click callback is
 * wired through an OnClickDispatcher, and the tint is resolved against the context that was passed
 * in.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.ui.click.OnClickDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ButtonViewFactory3 extends Lambda implements Function1 {
   public final String text;
   public final int textColorRes;
   public final int iconRes;
   public final int tint;
   public final Drawable background;
   public final Function0<Unit> onClick;

   public ButtonViewFactory3(String text, int textColorRes, int iconRes, int tint, Drawable background, Function0<Unit> onClick) {
      super(1);
      this.text = text;
      this.textColorRes = textColorRes;
      this.iconRes = iconRes;
      this.tint = tint;
      this.background = background;
      this.onClick = onClick;
   }

   @Override
   public Object invoke(Object arg) {
      Context context = (Context)arg;
      TuxButton button = new TuxButton(context, null, 6, 0);
      ViewUtils5.setClickAction(new OnClickDispatcher(this.onClick, 39), button);
      button.setText(this.text);
      button.setTextColorRes(this.textColorRes);
      button.setButtonSize(3);
      button.setButtonStartIcon(this.iconRes);
      // The tint is a theme attribute resolved against this context. When it resolves to null the
      // icon tint falls back to 0, and the parameter variable arg is reused to hold the boxed
      // value.
      Integer tintColor = ThemeAttrResolver2.resolveAttrColor(this.tint, context);
      if (tintColor != null) {
         arg = tintColor;
      } else {
         arg = 0;
      }

      button.setIconTintColor((Integer)arg);
      button.setBackgroundDrawable(this.background);
      button.setAutoSizing(true);
      return button;
   }
}
