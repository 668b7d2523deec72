/*
 * Handles a word-list response on the bulletin panel. It always switches to the list state, hiding
 * the input and empty views and showing wordsList.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemDataUpdateFunction extends LambdaBase implements Function1 {
    public final BulletinWordPanel board;

    @Override
    public final Object invoke(Object obj) {
        WordListResponse wordListResponse = (WordListResponse) obj;
        LiveUtilsKt.setGone(this.board.inputView);
        LiveUtilsKt.setGone(this.board.emptyView);
        LiveUtilsKt.setVisible(this.board.wordsList);
        // Data is applied only when the response is non-null and its id equals expectedId. For
        // example, with expectedId 7 and a response id of 6, the list is shown but keeps its old
        // data.
        if (!(wordListResponse == null || wordListResponse.id != this.board.expectedId)) {
            this.board.adapter.setData(wordListResponse.wordList);
        }
        return Unit.INSTANCE;
    }

    public BoardItemDataUpdateFunction(BulletinWordPanel bulletinWordPanel) {
        super(1);
        this.board = bulletinWordPanel;
    }
}
