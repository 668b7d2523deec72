/*
 * A declared HTTP endpoint that fetches a photo notice by scenario and an optional minimum
 * creation time, as a suspend call yielding a PhotoNoticeResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.landscape.networkapi.PhotoNoticeResponse;

public interface PhotoNoticeApi {
    public static final NoticeConfigHolder CONFIG = NoticeConfigHolder.INSTANCE;

    /**
     * GET request: scene goes out as the scenario query parameter and minCreateTime as
     * min_create_time; the continuation receives the response.
     */
    @GetRequest("/tiktok/v1/photo/notice")
    Object getNotice(
            @QueryParam("scenario") int scene,
            @QueryParam("min_create_time") Long minCreateTime,
            SuspendContinuation<? super PhotoNoticeResponse> ks);
}
