/*
 * Declares a request to the vote option endpoint that sends the vote id and option id as field
 * parameters and returns an observable of PollResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.sticker.poll.PollResponse;

public interface PollVoteApi {
    PollServices INSTANCE = PollServices.INSTANCE;

    @EmptyMarkerAnnotation8
    @EndpointPath("/aweme/v1/vote/option/")
    Observable4<PollResponse> voteOption(
            @FieldParam("vote_id") long voteId,
            @FieldParam("option_id") long optionId
    );
}
