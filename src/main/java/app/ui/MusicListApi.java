/*
 * HTTP GET endpoints for a user's music lists, each taking a continuation as a suspending call.
 * Original music is paged by cursor and count for a user_id and sec_user_id. Pinned music is
 * fetched by sec_user_id alone.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.OriginalMusicList;
import com.ss.android.ugc.aweme.music.model.PinnedMusicList;

public interface MusicListApi {
    @HttpGet("/aweme/v1/original/music/list/")
    Object getOriginalMusicList(@QueryParam("user_id") String str, @QueryParam("sec_user_id") String str2, @QueryParam("cursor") int i, @QueryParam("count") int i2, SuspendContinuation<? super OriginalMusicList> continuation);

    @HttpGet("/tiktok/user/pinned_pgc_music/list/v1/")
    Object getPinnedMusicList(@QueryParam("sec_user_id") String str, SuspendContinuation<? super PinnedMusicList> continuation);
}
