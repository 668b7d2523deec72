/*
 * Operator for board word pages: a cached lookup and an availability check by cursor, plus a
 * suspending fetch.
 */
package app.ui;

public interface BulletinBoardWordOperator extends Operator {
    BoardWordListResult getCachedWordList(int cursor);

    boolean isWordPageAvailable(int cursor);

    Object fetchWordList(int cursor, int count, Continuation<? super BoardWordListResult> continuation);
}
