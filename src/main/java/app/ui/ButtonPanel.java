/*
 * Panel that stacks two TuxButtons and a TuxTextView in that order and exposes each through a
 * getter, so callers can set text and listeners. The constructor styles all children: both buttons
 * go through styleButton with 2 dp side margins and top margins of 4 and 8 dp. The text view gets
 * a fixed 44 dp height, centered gravity, a theme text color and a theme background before the
 * three are added.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ButtonPanel extends LinearLayout {
   public final TuxButton firstButton;
   public final TuxButton secondButton;
   public final TuxTextView thirdButton;

   /**
    * Each getter returns the same child instance created once in the constructor.
    */
   public final TuxButton getButton1() {
      return this.firstButton;
   }

   public final TuxButton getButton2() {
      return this.secondButton;
   }

   public final TuxTextView getButton3() {
      return this.thirdButton;
   }

   public ButtonPanel(Context context) {
      super(context);
      this.firstButton = new TuxButton(context, null, 6, 0);
      this.secondButton = new TuxButton(context, null, 6, 0);
      this.thirdButton = new TuxTextView(context, null, 6, 0);
      this.setOrientation(1);
      // The top margin is converted from dp to pixels here, because styleButton expects pixels: 4
      // dp for the first button and 8 dp for the second.
      styleButton(this.firstButton, DimensionUtils2.toPixels(DpConverter2.dp(4)));
      styleButton(this.secondButton, DimensionUtils2.toPixels(DpConverter2.dp(8)));
      TuxTextView textView = this.thirdButton;
      // A minimum width of zero and a maximum of Integer.MAX_VALUE place no width limits on the
      // text view beyond its layout params.
      textView.setMinWidth(0);
      textView.setMaxWidth(Integer.MAX_VALUE);
      // The height is a fixed 44 dp rather than the content height, and the margins give 2 dp on
      // each side and 8 dp above.
      ViewGroup.MarginLayoutParams textParams = new LayoutParams(-1, DimensionUtils2.toPixels(DpConverter2.dp(44)));
      textParams.setMargins(DimensionUtils2.toPixels(DpConverter2.dp(2)), DimensionUtils2.toPixels(DpConverter2.dp(8)), DimensionUtils2.toPixels(DpConverter2.dp(2)), 0);
      ViewUtils5.applyLayoutParams(textView, textParams);
      textView.setTuxFont(41);
      textView.setTextColorRes(R.attr.a0t);
      textView.setGravity(17);
      Integer resolvedColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.c4, textView.getContext());
      int backgroundColor;
      // If the attribute c4 doesn't resolve in the current theme, the background falls back to
      // color 0, which is fully transparent.
      if (resolvedColor != null) {
         backgroundColor = resolvedColor;
      } else {
         backgroundColor = 0;
      }

      textView.setBackgroundColor(backgroundColor);
      ViewTouchUtils.setTouchListenerWithHandler(textView, null);
      this.addView(this.firstButton);
      this.addView(this.secondButton);
      this.addView(this.thirdButton);
      LayoutParams panelParams = new LayoutParams(-1, -2);
      ViewAttachTracker.track(this);
      this.setLayoutParams(panelParams);
   }

   /**
    * Shared button styling: it sets variant and size, then applies layout params with 2 dp side
    * margins, the caller's top margin in pixels and no bottom margin.
    */
   public static void styleButton(TuxButton button, int topMargin) {
      button.setButtonVariant(1);
      button.setButtonSize(3);
      ViewGroup.MarginLayoutParams params = new LayoutParams(-1, -2);
      params.setMargins(DimensionUtils2.toPixels(DpConverter2.dp(2)), topMargin, DimensionUtils2.toPixels(DpConverter2.dp(2)), 0);
      ViewUtils5.applyButtonLayoutParams(button, params);
   }

   /**
    * Overridden only to delegate, so touch dispatch behaves like the LinearLayout default.
    */
   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      return super.dispatchTouchEvent(event);
   }
}
