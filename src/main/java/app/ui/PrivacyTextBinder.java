/*
 * Fills a text view with a formatted description in which an embedded link phrase is colored,
 * styled and made tappable through BoardReportClickableSpan. It then sets the view's highlight
 * color and base text color from theme attributes.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class PrivacyTextBinder {
   public static final void bindClickableLinkText(ScalableTextView2 tv, Context context) {
      // The link phrase is both the format argument and the search target, so it is found inside
      // desc.
      String desc = DisplayUtils3.getStringFormatted(R.string.ume, DisplayUtils3.getStringResource(R.string.umf));
      String clickableText = DisplayUtils3.getStringResource(R.string.umf);
      SpannableString originalStyleText = new SpannableString((CharSequence)desc);
      int start = a0.LJJIL(desc, clickableText, 0, false, 6);
      int end = clickableText.length() + start;
      int linkColor = ThemeAttributeResolver.resolveThemeColor(R.attr.erl, context);
      Context themedContext = ThemeContextFactory.create(context, true);
      Integer themeColor = ThemeAttrResolver2.resolveColorAttr(R.attr.esh, themedContext);
      // The themed attribute color wins; the plain theme color is used when that attribute
      // resolves to nothing.
      int color = themeColor != null ? themeColor : linkColor;

      try {
         originalStyleText.setSpan(new ForegroundColorSpan(color), start, end, 33);
      } catch (Throwable ignored) {
      }

      TextStyleHelper.applyTextStyle(context, originalStyleText, start, end, 33, 8, 500);
      BoardReportClickableSpan reportSpan = new BoardReportClickableSpan(context);

      try {
         originalStyleText.setSpan(reportSpan, start, end, 33);
      } catch (Throwable ignored) {
      }

      tv.setText((CharSequence)originalStyleText);
      // The base text color below is set only when its attribute resolves, and inside the link
      // range the span's own color takes precedence over it.
      tv.setHighlightColor(ThemeAttributeResolver.resolveThemeColor(R.attr.eq4, context));
      tv.setMovementMethod(LinkMovementMethod.getInstance());
      themedContext = ThemeContextFactory.create(context, true);
      themeColor = ThemeAttrResolver2.resolveColorAttr(R.attr.esi, themedContext);
      if (themeColor != null) {
         tv.setTextColor(themeColor);
      }

   }
}
