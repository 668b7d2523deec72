/*
 * Fills a TuxTextView with a formatted string resource in which one inserted piece of text becomes
 * a tappable link that calls the given listener. It then attaches MovementMethods, so the link
 * shows pressed feedback and receives clicks.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class LinkTextBinder {
    public static void bindLinkText(TuxTextView tuxTextView, View.OnClickListener onClickListener, int i) {
        Context context = tuxTextView.getContext();
        Integer resolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.a0r, context);
        // The theme color is applied only when the attribute resolves.
        if (resolveAttr != null) {
            tuxTextView.setTextColor(resolveAttr.intValue());
        }
        tuxTextView.setTuxFont(41);
        String string = context.getString(i);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context.getString(R.string.tu_, string));
        // Font type 0 makes the span fall back to its default font.
        ClickListenerSpan clickListenerSpan = new ClickListenerSpan(ThemeUtils.resolveColor(R.attr.zd, context), 0, onClickListener);
        // The span starts wherever a0.LJJIL places the inserted string within the formatted text,
        // and it covers that string's length.
        int start = a0.LJJIL(spannableStringBuilder.toString(), string, 0, false, 6);
        int length = string.length() + start;
        try {
            // Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE. If setSpan throws, the text is still shown,
            // only without a link.
            spannableStringBuilder.setSpan(clickListenerSpan, start, length, 34);
        } catch (Throwable th) {
        }
        // MovementMethods selects a pressed span's text, which then shows in this highlight color.
        tuxTextView.setHighlightColor(ColorResolver.resolveColor(context, R.color.dr));
        tuxTextView.setText(spannableStringBuilder);
        tuxTextView.setMovementMethod(MovementMethods.getInstance());
    }
}
