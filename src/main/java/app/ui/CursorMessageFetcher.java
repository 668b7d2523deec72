/*
 * Suspend contract that fetches a page of cursor messages for a command type, two directions, a
 * count limit, member ids and a cursor type, and returns the page wrapped in Result2.
 */
package app.ui;

import java.util.List;

public interface CursorMessageFetcher {
    Object fetchCursorMessages(int cmdType, long scanDirection, long responseDirection, int maxCount, List<Long> memberSecIds, CursorType cursorType, CoroutineContinuation<? super Result2<CursorMessagePage>> continuation);
}
