/*
 * Declares the request for followed users of interest. It sends list type, last display time,
 * skylight type and a non-personalized flag as query parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse;

public interface FollowingInterestApi {
    @Endpoint("/aweme/v1/following/interest/users/")
    Observable4<FollowingInterestUsersResponse> fetchInterestUsers(@RequestParam("following_list_type") int followingListType, @RequestParam("last_display_time") long lastDisplayTime, @RequestParam("sky_light_type") int skyLightType, @RequestParam("is_non_personalized") int isNonPersonalized);
}
