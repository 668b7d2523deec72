/*
 * Animator update listener that redraws a text layout with a background highlight over one
 * character range, taking the highlight's alpha from the animator's current value. On every frame
 * it builds a fresh span and SpannableString from the unchanged content, so highlights never pile
 * up between frames. It then gives the view a new layout created at the fixed width and height.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;

import com.ss.android.ugc.aweme.im.messagelist.api.ui.IMTuxTextLayoutView;

public final class HighlightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final CharSequence content;
   public final int endIndex;
   public final int height;
   public final HighlightStyle style;
   public final int startIndex;
   public final IMTuxTextLayoutView textLayoutView;
   public final int width;

   public HighlightAnimatorListener(HighlightStyle style, CharSequence content, int startIndex, int endIndex, IMTuxTextLayoutView textLayoutView, int width, int height) {
      this.style = style;
      this.content = content;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.textLayoutView = textLayoutView;
      this.width = width;
      this.height = height;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      Object animatedValue = animation.getAnimatedValue();
      int alpha;
      // Only Integer animated values are used as alpha; any other type, such as a float animator's
      // value, yields 0 and makes the highlight invisible.
      if (animatedValue instanceof Integer) {
         alpha = (Integer) animatedValue;
      } else {
         alpha = 0;
      }

      HighlightStyle highlightStyle = this.style;
      // The style's red, green and blue stay fixed while alpha varies, so e.g. alpha 0 to 255
      // fades the same colour from invisible to opaque.
      BackgroundColorSpan span = new BackgroundColorSpan(Color.argb(alpha, highlightStyle.red, highlightStyle.green, highlightStyle.blue));
      SpannableString spannable = new SpannableString(this.content);
      int start = this.startIndex;
      int end = this.endIndex;

      try {
         // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; if start or end is out of range, setSpan
         // throws, the error is swallowed, and the text is still laid out without the highlight.
         spannable.setSpan(span, start, end, 33);
      } catch (Throwable ignored) {
      }

      this.textLayoutView.setTextLayout(TextLayoutFactory.create(this.width, this.height, spannable));
   }
}
