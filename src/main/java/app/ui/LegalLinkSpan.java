/*
 * Clickable text span that draws in a given color without an underline and, when tapped, opens the
 * music legal page with post_page as the entry method.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class LegalLinkSpan extends ClickableSpan {
    public final int linkColor;

    @Override
    public final void onClick(View view) {
        // Sets the TextView's highlight color to 0 so the tap leaves no highlight behind the link.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(0);
        }
        MusicLegalNotice.showLegalPage(view.getContext(), "post_page");
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Applies the default link styling first; the color, underline and typeface set afterwards
        // override it.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.linkColor);
        textPaint.setUnderlineText(false);
        TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
        typefaceBuilder.setFontResource(82);
        textPaint.setTypeface(typefaceBuilder.getTypeface());
    }

    public LegalLinkSpan(int i) {
        this.linkColor = i;
    }
}
