/*
 * Holds the styling of a countdown span: its character range, a font size taken from the
 * attribute's font, and a font color resolved for the current light or dark theme. A null
 * attribute, font or color leaves the matching field null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CountdownAttribute;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Font;

public final class CountdownStyle {
    public final Integer fontSize;
    public final int start;
    /**
     * Unlike start, end is mutable, so the range's end can be changed after construction.
     */
    public int end;
    public final Integer fontColor;

    public CountdownStyle(Context context, CountdownAttribute countdownAttribute, int i, int i2) {
        Integer num = null;
        Font font;
        Integer size;
        if (countdownAttribute != null && (font = countdownAttribute.font) != null) {
            size = font.getSize();
        } else {
            size = null;
        }
        this.fontSize = size;
        this.start = i;
        this.end = i2;
        if (countdownAttribute != null) {
            CustomColor customColor = countdownAttribute.fontColor;
            if (customColor != null) {
                // RichTextResolver picks the dark or light variant and yields null when that value
                // does not parse.
                num = RichTextResolver.resolveColor(customColor, context);
            }
        }
        this.fontColor = num;
    }
}
