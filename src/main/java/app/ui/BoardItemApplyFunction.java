/*
 * A no-argument callback that applies a captured template and content. With a single preview it
 * binds them to previewView; otherwise it updates the editors. Either way it then refreshes the
 * style view.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItemContent;
import com.bytedance.android.livesdk.model.BoardItemTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoardItemApplyFunction extends LambdaBase implements Function0 {
    public final BoardStyleView board;
    public final BoardItemContent content;
    public final BoardItemTemplate template;

    @Override
    public final Object invoke() {
        // hasPreview is read when the callback runs, not when it is built, so the branch follows
        // the view model's state at that moment.
        if (this.board.getViewModel().hasPreview()) {
            BoardTextView boardTextView = this.board.previewView;
            if (boardTextView != null) {
                // A null previewView skips only the binding; refreshView and postRefresh still
                // run.
                boardTextView.bindContent(this.template, this.content);
            }
        } else {
            this.board.updateEditors();
        }
        this.board.refreshView();
        this.board.postRefresh();
        return Unit.INSTANCE;
    }

    public BoardItemApplyFunction(BoardStyleView boardStyleView, BoardItemTemplate boardItemTemplate, BoardItemContent boardItemContent) {
        super(0);
        this.board = boardStyleView;
        this.template = boardItemTemplate;
        this.content = boardItemContent;
    }
}
