/*
 * Callback run when one font from a board's font list has loaded. It restyles the text view at the
 * captured index and, for the list's last font, asks the board to recompute its size.
 * MultiTextBoardItem.applyFonts builds one instance per font, so font position i is paired with
 * view position i.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontApplyLambda extends BaseLambda implements Function2 {
    public final List<String> fonts;
    public final MultiTextBoardItem board;
    public final int index;
    public final BoardEditViewModel model;
    public final List<BoardTextView> textViews;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both loader arguments are ignored; the font type is read back from the board's own view
        // model.
        List<BoardTextView> list = this.textViews;
        BoardTextView boardTextView = (BoardTextView) ListUtils17.getOrNull(this.index, list);
        // A null result here skips restyling but still allows the size update below.
        if (boardTextView != null) {
            MultiTextBoardItem multiTextBoardItem = this.board;
            BoardEditViewModel boardEditViewModel = this.model;
            int i = this.index;
            boardTextView.setFontType(multiTextBoardItem.getViewModel().getFontType());
            multiTextBoardItem.applyTextStyle(boardTextView, boardEditViewModel, i);
        }
        // The size update depends on the font index, not on the view, so it is posted even when
        // the last view is absent.
        if (this.index == ListUtils16.lastIndex(this.fonts)) {
            BoardItemView.postSizeUpdate(this.board);
        }
        return Unit.INSTANCE;
    }

    public FontApplyLambda(List<BoardTextView> list, int i, List<String> list2, MultiTextBoardItem multiTextBoardItem, BoardEditViewModel boardEditViewModel) {
        super(2);
        this.textViews = list;
        this.index = i;
        this.fonts = list2;
        this.board = multiTextBoardItem;
        this.model = boardEditViewModel;
    }
}
