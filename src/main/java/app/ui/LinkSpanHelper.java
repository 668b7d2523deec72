/*
 * Turns a plain string into styled text with one tappable highlighted part and shows it in a text
 * view; when the highlighted part is absent, the plain text is shown unchanged.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class LinkSpanHelper {
   public static final int DEFAULT_FLAG = 0;

   public LinkSpanHelper() {
   }

   // Colors the main text, then styles, links and colors the highlighted part inside it.
   public static void setHighlightedLinkText(ScalableTextView2 tv, String normalOrHighlightedText, String mainText, int style, int highlightColorAttr, int textColorAttr, Function0 onClick) {
      SpannableStringBuilder spanBuilder = new SpannableStringBuilder((CharSequence)mainText);
      // Position of the first match, or negative when mainText does not contain the highlighted
      // text.
      int spanStart = a0.LJJIL(mainText, normalOrHighlightedText, 0, false, 6);
      if (spanStart < 0) {
         if (tv != null) {
            tv.setText((CharSequence)spanBuilder);
         }

         return;
      }

      // mainText "Read the terms" with highlight "terms" gives start 9 and end 14.
      int spanEnd = spanStart + normalOrHighlightedText.length();
      int defaultEnd = mainText.length() - 1;
      ForegroundColorSpan highlightSpan = null;
      Context textContext;
      Integer textColor;
      ForegroundColorSpan textSpan;
      // The base color needs a view, a context and a resolvable attribute; otherwise textSpan
      // stays null.
      if (tv != null && (textContext = tv.getContext()) != null && (textColor = ThemeAttrResolver2.resolveColorAttr(textColorAttr, textContext)) != null) {
         int color = textColor;
         textSpan = new ForegroundColorSpan(color);
      } else {
         textSpan = null;
      }

      // Each setSpan is wrapped on its own, so one failing span leaves the others and the final
      // setText unaffected.
      try {
         spanBuilder.setSpan(textSpan, 0, defaultEnd, 33);
      } catch (Throwable ignored) {
      }

      TextStyleHelper.applyTextStyle(tv != null ? tv.getContext() : null, spanBuilder, spanStart, spanEnd, 33, style, 500);
      LinkClickSpan clickSpan = new LinkClickSpan(onClick, 5);

      try {
         spanBuilder.setSpan(clickSpan, spanStart, spanEnd, 33);
      } catch (Throwable ignored) {
      }

      if (tv != null) {
         Context highlightContext = tv.getContext();
         if (highlightContext != null) {
            Integer highlightColor = ThemeAttrResolver2.resolveColorAttr(highlightColorAttr, highlightContext);
            if (highlightColor != null) {
               int color = highlightColor;
               highlightSpan = new ForegroundColorSpan(color);
            }
         }
      }

      // The highlight color is added after the base color and covers only the link range.
      try {
         spanBuilder.setSpan(highlightSpan, spanStart, spanEnd, 33);
      } catch (Throwable ignored) {
      }

      // When tv is null, the spans are built but nothing is shown. LinkMovementMethod routes taps
      // to the click span, and highlight color 0 removes the tap background.
      if (tv != null) {
         tv.setText((CharSequence)spanBuilder);
         tv.setMovementMethod(LinkMovementMethod.getInstance());
         tv.setHighlightColor(0);
      }
   }
}
