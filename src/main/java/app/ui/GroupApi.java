/*
 * Declares the group endpoints as suspending calls: each posts a JSON request body and hands its
 * typed response to the Continuation, while the returned Object carries the call's immediate
 * result. Each of the six methods sends the same JSON content-type header.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.publicgroup.data.model.GetGroupListRequest;
import com.ss.android.ugc.aweme.publicgroup.data.model.GetGroupListResponse;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListRequest;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListResponse;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupRequest;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupJoinRequestV2;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupJoinResponseV2;
import com.ss.android.ugc.aweme.publicgroup.data.model.SetGroupStatusRequest;
import com.ss.android.ugc.aweme.publicgroup.data.model.UpdateShowGroupListRequest;

public interface GroupApi {
    /**
     * Asks the server for a group list and receives a GetGroupListResponse.
     */
    @Post("/tiktok/v1/im/group/get_group_list")
    @Headers("Content-Type: application/json")
    Object getGroupList(@Body GetGroupListRequest request, Continuation<? super GetGroupListResponse> continuation);

    /**
     * Fetches the list of group invites for the request's criteria.
     */
    @Post("/tiktok/v1/im/group/invite/list")
    @Headers("Content-Type: application/json")
    Object getInviteList(@Body GroupInviteListRequest request, Continuation<? super GroupInviteListResponse> continuation);

    /**
     * Changes which groups are shown in the list; the answer is only a BaseResponse with no group
     * data.
     */
    @Post("/tiktok/v1/im/group/update/show_group_list")
    @Headers("Content-Type: application/json")
    Object updateShowGroupList(@Body UpdateShowGroupListRequest request, Continuation<? super BaseResponse> continuation);

    /**
     * Loads the data for an invite popup, which the popup callback receives on success.
     */
    @Post("/tiktok/v1/im/group/invite/popup")
    @Headers("Content-Type: application/json")
    Object getInvitePopup(@Body GroupInvitePopupRequest request, Continuation<? super GroupInvitePopupResponse> continuation);

    /**
     * Joins a group through the v2 path, with request and response types of the matching version.
     */
    @Post("/tiktok/v2/im/group/join")
    @Headers("Content-Type: application/json")
    Object joinGroupV2(@Body GroupJoinRequestV2 request, Continuation<? super GroupJoinResponseV2> continuation);

    /**
     * Sets a group's show status; like the list update it answers with a plain BaseResponse.
     */
    @Post("/tiktok/v1/im/group/update/group_show_status")
    @Headers("Content-Type: application/json")
    Object setGroupShowStatus(@Body SetGroupStatusRequest request, Continuation<? super BaseResponse> continuation);
}
