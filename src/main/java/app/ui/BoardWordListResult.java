/*
 * Holds one fetched page of board item templates with its cursor, a flag for further pages and the
 * total count; INITIAL_CURSOR has the value 0.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItemTemplate;

import java.util.List;

public final class BoardWordListResult {
    public static final int INITIAL_CURSOR = 0;
    public final int cursor;
    public final boolean hasMore;
    public final List<BoardItemTemplate> items;
    public final int total;

    public BoardWordListResult(List list, int cursor, boolean hasMore, int total) {
        this.cursor = cursor;
        this.hasMore = hasMore;
        this.items = list;
        this.total = total;
    }
}
