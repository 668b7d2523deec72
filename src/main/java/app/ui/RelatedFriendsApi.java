/*
 * Declares a suspend-style GET call for related friends that sends the selected user ids and a
 * source code as query parameters. API points at the factory singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.newselector.repository.RelatedFriendsResponse;

import java.util.List;

public interface RelatedFriendsApi {

    RelatedFriendsApiFactory API = RelatedFriendsApiFactory.INSTANCE;

    @GET("/tiktok/v1/im/group/chat/related/friends")
    Object fetchRelatedFriends(@Query("select_user_ids") List<Long> selectUserIds, @Query("source") int source, Continuation<? super RelatedFriendsResponse> continuation);
}
