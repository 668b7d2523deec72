/*
 * Styles a board text view when invoked with two arguments: the first is unused, the second is an
 * optional Typeface to set, and the captured style then supplies the theme type and color.
 */
package app.ui;

import android.graphics.Typeface;

import com.bytedance.android.livesdk.model.BoardItemStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardStyleApplierSecond extends LambdaBase implements Function2 {
    public final BoardTextView fontHost;
    public final BoardItemStyle style;

    @Override
    public final Object invoke(Object obj, Object font) {
        Typeface typeface = (Typeface) font;
        // A missing font skips only the typeface change; applying the theme does not depend on it.
        if (typeface != null) {
            this.fontHost.setFontType(typeface);
        }
        BoardTextView boardTextView = this.fontHost;
        BoardItemStyle boardItemStyle = this.style;
        int i = boardItemStyle.styleType;
        Integer parseColor = ColorUtils6.parseColor(boardItemStyle.colorTheme);
        // If parseColor gives null for the color theme, applyTheme gets -1 in its place, and
        // invoke always returns Unit.
        boardTextView.applyTheme(i, parseColor != null ? parseColor.intValue() : -1);
        return Unit.INSTANCE;
    }

    public BoardStyleApplierSecond(BoardTextView boardTextView, BoardItemStyle boardItemStyle) {
        super(2);
        this.fontHost = boardTextView;
        this.style = boardItemStyle;
    }
}
