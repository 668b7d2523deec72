/*
 * Contract for turning fresh or cached comment data into rows appended to an output list.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentItemList;

import java.util.List;

public interface CommentListHandler {
    void handle(CommentItemList items, List<DiffableItem> output, String param);
    void handleCached(String cacheKey, List comments, List output);
}
