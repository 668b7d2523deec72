/*
 * Handles a word-list response in the item editor. It first updates the view state. Then, for a
 * response whose id matches requestToken, it loads the words into the adapter and scrolls to
 * BoardDataManager.selectedTemplate.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItemTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemListUpdateFunction extends LambdaBase implements Function1 {
    public final BoardItemEditor board;

    @Override
    public final Object invoke(Object obj) {
        WordListResponse wordListResponse = (WordListResponse) obj;
        this.board.updateViewState();
        // A null or stale response only refreshes the view state; the adapter and the scroll
        // position stay as they were.
        if (!(wordListResponse == null || wordListResponse.id != this.board.requestToken)) {
            this.board.getAdapter().setData(wordListResponse.wordList);
            BoardItemTemplate boardItemTemplate = BoardDataManager.selectedTemplate;
            if (boardItemTemplate != null) {
                BoardItemEditor boardItemEditor = this.board;
                // List.indexOf returns -1 when the selected template is absent from the new list,
                // and that value is passed to scrollToTemplate unchanged.
                boardItemEditor.scrollToTemplate(wordListResponse.wordList.indexOf(boardItemTemplate), true);
            }
        }
        return Unit.INSTANCE;
    }

    public BoardItemListUpdateFunction(BoardItemEditor boardItemEditor) {
        super(1);
        this.board = boardItemEditor;
    }
}
