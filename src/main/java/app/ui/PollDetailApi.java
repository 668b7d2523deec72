/*
 * Declares the user-list request for a vote option. It sends the vote id, option id and paging
 * offset as query parameters and returns an observable of PollDetailResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.sticker.poll.PollDetailResponse;

public interface PollDetailApi {
    PollDetailApiHolder INSTANCE = PollDetailApiHolder.INSTANCE;

    @GetEndpointPath("/aweme/v1/vote/option/userlist/")
    Observable4<PollDetailResponse> fetchUsers(
            @QueryParam("vote_id") long voteId,
            @QueryParam("option_id") long optionId,
            @QueryParam("offset") int offset
    );
}
