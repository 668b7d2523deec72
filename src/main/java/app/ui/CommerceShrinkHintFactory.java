/*
 * Each call as a no-argument function builds a centered text view showing a string with a double
 * up-chevron icon. The icon goes before the text in left-to-right layouts and after it in
 * right-to-left ones. The call returns null when no context can be got from the component.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.api.component.videoshrink.CommerceLandingPageVideoShrinkComponent;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommerceShrinkHintFactory extends Lambda implements Function0 {
  public CommerceShrinkHintFactory(CommerceLandingPageVideoShrinkComponent component) {
    super(0);
    this.component = component;
  }

  public final CommerceLandingPageVideoShrinkComponent component;

  @Override
  public final Object invoke() {
    Context context = FragmentUtils2.getContext(component);
    if (context == null) {
      return null;
    }
    IconDrawableBuilder builder = new IconDrawableBuilder();
    builder.iconRes = R.raw.icon_chevron_up_double;
    builder.tintAttr = R.attr.dj;
    Drawable drawable = builder.build(context);
    // The icon is fixed at 18 dp on each side, converted to pixels, so the span has a known box to
    // lay out.
    drawable.setBounds(new Rect(
        0,
        0,
        DimensionUtils2.dpToPx(DpConverter2.toDp(18)),
        DimensionUtils2.dpToPx(DpConverter2.toDp(18))
    ));
    AlignedDrawableSpan span = new AlignedDrawableSpan(drawable, 2);
    String text = context.getString(R.string.yr2);
    SpannableString spannable;
    if (!RtlUtils4.isRtl(context)) {
      // A space is added as the slot for the icon span. For a string of n chars the result has n +
      // 1 chars, and the span covers index 0 to 1 here, or n to n + 1 in the right-to-left branch.
      spannable = new SpannableString(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(' ').append(text)));
      try {
        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. Any failure here is swallowed, so the text
        // is still returned, just without the icon.
        spannable.setSpan(span, 0, 1, 18);
      } catch (Throwable ignored) {
      }
    } else {
      spannable = new SpannableString(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(text).append(' ')));
      try {
        spannable.setSpan(span, spannable.length() - 1, spannable.length(), 18);
      } catch (Throwable ignored) {
      }
    }
    TuxTextView textView = new TuxTextView(context, null, 6, 0);
    textView.setTuxFont(52);
    textView.setTextColorRes(R.attr.dj);
    textView.setText(spannable, TextView.BufferType.SPANNABLE);
    textView.setPadding(0, DimensionUtils2.dpToPx(DpConverter2.toDp(16)), 0, DimensionUtils2.dpToPx(DpConverter2.toDp(16)));
    // Gravity 17 is Gravity.CENTER, and the padding adds 16 dp above and below the text.
    textView.setGravity(17);
    textView.setBackgroundResource(R.drawable.akk);
    return textView;
  }
}
