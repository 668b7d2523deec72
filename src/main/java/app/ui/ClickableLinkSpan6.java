/*
 * Clickable text span that opens its stored url when tapped. It draws the linked text in its
 * stored color, with a typeface from TypefaceBuilder and no underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan6 extends ClickableSpan {

    public final String url;
    public final int color;

    public ClickableLinkSpan6(String url, int color) {
        this.url = url;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        // The url is passed as given, including null, to LeakedPasswordNotice.openUrl.
        LeakedPasswordNotice.openUrl(this.url);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(this.color);
        TypefaceBuilder typefaceBuilderCreate = new TypefaceBuilder();
        // Font type 82 goes through to TypefaceBuilder as-is, and the resulting typeface replaces
        // the paint's typeface for this span.
        typefaceBuilderCreate.setFontType(82);
        textPaint.setTypeface(typefaceBuilderCreate.getTypeface());
        // Turns off the underline that ClickableSpan draws by default.
        textPaint.setUnderlineText(false);
    }
}
