/*
 * Clickable text span that asks its helper to show the FAQ on tap and draws its text in a theme
 * color with no underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ReplayLinkSpan extends ClickableSpan {
    public final HighlightFaqHelper callback;

    public ReplayLinkSpan(HighlightFaqHelper callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View widget) {
        callback.showFaq();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The default link styling is applied first, so the two following calls override its
        // underline and link color.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ThemeColors.resolveThemeColor(R.attr.a0t));
    }
}
