/*
 * Declares three POST calls of the group chat HTTP service, each sending its request object as a
 * JSON body and delivering the typed response through a Continuation, the form a Kotlin suspend
 * function takes when seen from Java.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.data.model.GetGroupListRequest;
import com.ss.android.ugc.aweme.publicgroup.data.model.GetGroupListResponse;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntranceCheckRequest;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntranceCheckResponse;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListRequest;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListResponse;

public interface GroupChatApi2 {

    /**
     * Interface fields are implicitly public, static and final, so this is one shared reference to
     * ServiceHolder9.INSTANCE.
     */
    ServiceHolder9 service = ServiceHolder9.INSTANCE;

    @PostPath(value = "/tiktok/v1/im/group/get_group_list")
    @RequestHeaders(value = "Content-Type: application/json")
    // GetGroupListRequest 列表查询请求
    Object getGroupList(
            @EmptyMarkerAnnotation7 GetGroupListRequest getGroupListRequest,
            Continuation<? super GetGroupListResponse> continuation);

    /**
     * Invitation list for a group, using the same JSON body convention as the other calls.
     */
    @PostPath(value = "/tiktok/v1/im/group/invite/list")
    @RequestHeaders(value = "Content-Type: application/json")
    Object getGroupInviteList(
            @EmptyMarkerAnnotation7 GroupInviteListRequest groupInviteListRequest,
            Continuation<? super GroupInviteListResponse> continuation);

    @PostPath(value = "/tiktok/v1/im/group/entrance_check")
    @RequestHeaders(value = "Content-Type: application/json")
    Object getGroupEntranceCheck(
            @EmptyMarkerAnnotation7 GroupEntranceCheckRequest groupEntranceCheckRequest,
            Continuation<? super GroupEntranceCheckResponse> continuation);
}
