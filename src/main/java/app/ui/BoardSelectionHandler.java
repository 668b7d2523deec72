/*
 * One-argument function that unpacks a triple into a board, a text and an index. It casts each
 * part to its expected type and calls selectBoard on the held view's view model, with the index
 * first. It always returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Unpacks a (board, text, index) triple and forwards it to the view model.
 */
public final class BoardSelectionHandler extends LambdaBase implements Function1 {

    public final BoardDisplayView viewModelHolder;

    public BoardSelectionHandler(BoardDisplayView boardDisplayView) {
        super(1);
        this.viewModelHolder = boardDisplayView;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueTriple valueTriple = (ValueTriple) obj;
        Board board = (Board) valueTriple.getFirst();
        String text = (String) valueTriple.getSecond();
        // The third part may be any Number; intValue truncates it, so 2.9 selects index 2.
        int intValue = ((Number) valueTriple.getThird()).intValue();
        this.viewModelHolder.getViewModel().selectBoard(intValue, board, text);
        return Unit.INSTANCE;
    }
}
