/*
 * Two-argument callback that ignores both arguments. It reapplies the view model's typeface and
 * its style theme with color to the item's text view, then posts a size update for the item.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontAndStyleApplyAction extends LambdaBase implements Function2 {
    public final SingleTextBoardItem item;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BoardTextView boardTextView = this.item.textView;
        if (boardTextView != null) {
            boardTextView.setFontType(this.item.getViewModel().getFontTypeface());
        }
        // The text view is read again, so each step is skipped on its own if the view is null.
        BoardTextView themedTextView = this.item.textView;
        if (themedTextView != null) {
            themedTextView.applyTheme(this.item.getViewModel().style.styleType, this.item.getViewModel().getColor());
        }
        BoardItemView.postSizeUpdate(this.item);
        return Unit.INSTANCE;
    }

    public FontAndStyleApplyAction(SingleTextBoardItem singleTextBoardItem) {
        super(2);
        this.item = singleTextBoardItem;
    }
}
