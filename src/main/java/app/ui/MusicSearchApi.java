/*
 * Declares one suspending music search request that sends a user id, a keyword and a group flag as
 * request parameters to a fixed path.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.search.SearchMusicList;

public interface MusicSearchApi {

    @RequestPath("/tiktok/user/pgc_music/query/v1/")
    Object searchMusic(@RequestParam("sec_user_id") String secUserId, @RequestParam("keyword") String keyword, @RequestParam("is_group") boolean isGroup, Continuation<? super SearchMusicList> continuation);
}
