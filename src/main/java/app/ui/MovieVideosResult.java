/*
 * Wraps one movie video response so it can be passed along as a list item model.
 */
package app.ui;

import com.ss.android.ugc.aweme.topic.movie.detail.api.MovieVideosResp;

public final class MovieVideosResult implements ListItemModel {
    public final MovieVideosResp resp;

    public MovieVideosResult(MovieVideosResp movieVideosResp) {
        this.resp = movieVideosResp;
    }
}
