/*
 * A no-argument callback. When the view model has a single preview it clears that preview;
 * otherwise it updates the per-template editors. In both cases it then refreshes the style view.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoardEditFinishFunction extends LambdaBase implements Function0 {
    public final BoardStyleView board;

    @Override
    public final Object invoke() {
        if (this.board.getViewModel().hasPreview()) {
            BoardTextView boardTextView = this.board.previewView;
            if (boardTextView != null) {
                // Binding a null template and null content empties the preview. A null previewView
                // skips only this step; both refresh calls still run.
                boardTextView.bindContent(null, null);
            }
        } else {
            this.board.updateEditors();
        }
        // refreshView is called before postRefresh in both branches.
        this.board.refreshView();
        this.board.postRefresh();
        return Unit.INSTANCE;
    }

    public BoardEditFinishFunction(BoardStyleView boardStyleView) {
        super(0);
        this.board = boardStyleView;
    }
}
