/*
 * Two-argument callback that styles a board text view: a non-null Typeface in the second argument
 * becomes its font, then a colour scheme from the captured style's colour theme is applied in
 * preview display mode with the cell's preview card.
 */
package app.ui;

import android.graphics.Typeface;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.cell.RecommendTemplatePowerCell;
import com.bytedance.android.livesdk.model.BoardItemStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecommendCellStyleApplier extends LambdaBase implements Function2 {
    public final BoardItemStyle style;
    public final RecommendTemplatePowerCell cell;
    public final BoardTextView textView;

    public RecommendCellStyleApplier(BoardTextView boardTextView, BoardItemStyle boardItemStyle, RecommendTemplatePowerCell recommendTemplatePowerCell) {
        this.textView = boardTextView;
        this.style = boardItemStyle;
        this.cell = recommendTemplatePowerCell;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; only the second is read.
        Typeface typeface = (Typeface) obj2;
        // A null typeface keeps the current font, but colours are still applied.
        if (typeface != null) {
            this.textView.setFontType(typeface);
        }
        BoardTextView target = this.textView;
        Integer colorFromColorTheme = ColorUtils6.parseColorTheme(this.style.colorTheme);
        // When parseColorTheme yields null, -1 is passed instead, so applyColorScheme always
        // receives an int.
        target.applyColorScheme(colorFromColorTheme != null ? colorFromColorTheme.intValue() : -1, BoardDisplayMode.PREVIEW_DISPLAY, this.cell.previewCard);
        return Unit.INSTANCE;
    }
}
