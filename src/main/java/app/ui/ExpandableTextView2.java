/*
 * Shows text capped at a line limit, followed by a tappable suffix drawn as an embedded view. bind
 * fills the text, suffix and callback fields and applies colour and font. With a suffix, bind
 * builds spanned content through buildSuffixedText; without one, it sets plain text limited to two
 * lines. After each layout, onLayout compares the line count with maxLines. If the text overflows,
 * onLayout removes one character, appends an ellipsis and sets rebuilt spanned text, so each
 * further layout pass trims one more character until the text fits.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandableTextView2 extends TuxTextView {

  public String text;
  public String suffix;
  /**
   * onLayout checks the line count against this limit; bind resets it to 2 on every call.
   */
  public int maxLines = 2;
  public Function0<Unit> onExpand;
  /**
   * Colour attribute that buildSuffixedText resolves against the theme when it builds the suffix
   * view.
   */
  public int suffixColor = R.attr.ba;
  /**
   * Font value for the suffix view; the null check in buildSuffixedText falls back to the same 71.
   */
  public final Integer contentFont = 71;

  public ExpandableTextView2(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
  }

  public static void bind(final ExpandableTextView2 tv, String txt, String sfx,
                          Function0<Unit> fn0) {
    final Integer color = R.attr.a0u;
    final Integer suffixColorRes = R.attr.ba;
    final Integer fontValue = 71;
    // When both text and suffix are null or empty, the view is hidden and the fields keep their
    // previous values.
    if ((txt == null || txt.length() == 0) && (sfx == null || sfx.length() == 0)) {
      ViewVisibilityUtils3.hideView(tv);
      return;
    }
    tv.text = txt;
    tv.suffix = sfx;
    tv.maxLines = 2;
    tv.onExpand = fn0;
    tv.setContentColor(color);
    tv.setContentFont(fontValue);
    tv.setSuffixColor(suffixColorRes);
    // The link movement method is needed so the clickable span over the suffix receives taps.
    if (sfx != null && sfx.length() != 0) {
      tv.setMovementMethod(LinkMovementMethod.getInstance());
      tv.setText(tv.buildSuffixedText(tv.text, tv.suffix));
      return;
    }
    tv.setText(txt);
    tv.setMaxLines(2);
  }

  private final void setContentColor(Integer color) {
    if (color != null) {
      setTextColorRes(color);
    }
  }

  private final void setContentFont(Integer font) {
    if (font != null) {
      setTuxFont(font);
    }
  }

  private final void setSuffixColor(Integer color) {
    if (color != null) {
      suffixColor = color;
    }
  }

  /**
   * Appends str2 to str and covers the str2 range with two spans: one draws a separate TuxTextView
   * holding the suffix, and the other makes that range clickable. For example, "Hello" and "more"
   * give "Hellomore" with both spans over indices 5 to 9.
   */
  public final SpannableStringBuilder buildSuffixedText(String str, String str2) {
    final TuxTextView suffixView = new TuxTextView(getContext(), null, 6, 0);
    suffixView.setTextColor(ThemeUtils.resolveColor(suffixColor, suffixView.getContext()));
    Integer fontValue = contentFont;
    suffixView.setTuxFont(fontValue != null ? fontValue.intValue() : 71);
    suffixView.setGravity(8388611);
    ViewUtils5.setFrameLayoutParams(suffixView, new FrameLayout.LayoutParams(-2, -2));
    // A 4 dp left padding keeps the suffix view apart from the preceding text.
    ViewExtensionsKt2.setPaddingLeft(DimensionUtils2.roundToInt(DpConverter2.toPx(4)), suffixView);
    suffixView.setText(str2);

    final ViewSpan viewSpan = new ViewSpan<>(suffixView);

    ActionClickableSpan2 clickableSpan = new ActionClickableSpan2(ExpandableTextView2.this, 0);

    String stringResult = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(str2));
    SpannableStringBuilder spannable = SpannableStringBuilder.valueOf(stringResult);

    Integer start = String.valueOf(str).length();
    Integer end = start + (str2 == null ? 0 : str2.length());

    // If setSpan throws, for example on an out-of-range index, the error is ignored and the
    // concatenated text is still returned without that span.
    try {
      spannable.setSpan(viewSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } catch (Throwable unused) {

    }
    try {
      spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } catch (Throwable unused2) {

    }
    return spannable;
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Within the limit, the view is made visible and the current text is kept.
    if (getLineCount() <= maxLines) {
      ViewVisibility4.setVisibility(0, this);
      return;
    }
    // Too many lines: drop one character and append an ellipsis before the suffix.
    String prevTxt = text;
    // Empty text is left as it is, so every pass shows the same "..." plus suffix.
    if (prevTxt != null && prevTxt.length() > 0) {
      text = prevTxt.substring(0, prevTxt.length() - 1);
    }
    setMovementMethod(LinkMovementMethod.getInstance());

    String nextSuffix = suffix;
    // The ellipsis is added only to this local copy, so the field keeps the raw text. For example,
    // an overflowing "abcdef" is stored as "abcde" and shown as "abcde..." before the suffix, and
    // the next pass trims from "abcde".
    String newText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.text).append("..."));
    setText(buildSuffixedText(newText, nextSuffix));

    HandlerHook.viewPost(this, new ARunnableS90S0100000_5(this, 27));
  }

}
