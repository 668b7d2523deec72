/*
 * Wraps one book video response so it can be passed along as a list item model.
 */
package app.ui;

import com.ss.android.ugc.aweme.topic.book.detail.api.BookVideosResp;

public final class BookVideosResult implements ListItemModel {
    public final BookVideosResp resp;

    public BookVideosResult(BookVideosResp bookVideosResp) {
        this.resp = bookVideosResp;
    }
}
