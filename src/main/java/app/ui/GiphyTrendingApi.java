/*
 * Declares a GET call for trending GIFs at an offset, completed through a continuation with a
 * GiphyGifsResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.ui.views.gifsearch.giphy.model.GiphyGifsResponse;

public interface GiphyTrendingApi {
   @HttpGet("im/resources/gifs/trending/")
   Object fetchTrending(@QueryParam("offset") int offset, SuspendContinuation<? super GiphyGifsResponse> continuation);
}
