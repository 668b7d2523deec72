/*
 * Declares one POST endpoint that sends the event id as the query parameter event_id.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface GuestListRedNumberApi {

    @PostRequest("/tiktok/event/remove/guest_list_red_number/v1")
    Observable4<BaseResponse> removeRedNumber(@Query("event_id") String eventId);
}
