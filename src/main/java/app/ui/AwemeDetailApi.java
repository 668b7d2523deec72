/*
 * Declares a GET request for details of several awemes in one call, taking the ids as a single
 * aweme_ids string plus an integer request_source.
 */
package app.ui;

import com.ss.android.ugc.aweme.videohotswap.model.FullAwemeVideosResponse;

public interface AwemeDetailApi {
    @GetRequest("/aweme/v1/multi/aweme/detail/")
    ApiCall<FullAwemeVideosResponse> fetchAwemeDetails(
            @QueryParam("aweme_ids") String awemeIds,
            @QueryParam("request_source") int source
    );
}
