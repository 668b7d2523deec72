/*
 * Callback that receives a loaded typeface and restyles a board text view: it sets the font when
 * one arrives, then applies the style's theme colour in preview mode with the cell's theme option.
 */
package app.ui;

import android.graphics.Typeface;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.cell.IntelligentBoardTemplateForYouPowerCell;
import com.bytedance.android.livesdk.model.BoardItemStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardTypefaceApplier extends LambdaBase implements Function2 {
    public final BoardTextView view;
    public final BoardItemStyle style;
    public final IntelligentBoardTemplateForYouPowerCell cell;

    public BoardTypefaceApplier(BoardTextView view, BoardItemStyle style, IntelligentBoardTemplateForYouPowerCell cell) {
        super(2);
        this.view = view;
        this.style = style;
        this.cell = cell;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument is ignored; the second must be a Typeface or null, or the cast throws
        // ClassCastException.
        Typeface typeface = (Typeface) second;

        // A null typeface keeps the current font, but the colour scheme below is still applied.
        if (typeface != null) {
            this.view.setFontType(typeface);
        }

        BoardTextView target = this.view;
        Integer color = ColorUtils6.parseColor(this.style.colorTheme);
        // -1 when the theme colour cannot be parsed
        int colorValue = color != null ? color.intValue() : -1;
        // The colour, the fixed PREVIEW_DISPLAY mode and the cell's themeOption are all read at
        // invoke time, so a themeOption changed on the cell before the callback fires is the one
        // used.
        target.applyColorScheme(colorValue, BoardDisplayMode.PREVIEW_DISPLAY, this.cell.themeOption);
        // Returns Unit because the Kotlin Function2 contract expects a value even from a callback
        // that only has side effects.
        return Unit.INSTANCE;
    }
}
