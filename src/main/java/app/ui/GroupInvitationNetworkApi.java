/*
 * Singleton GroupApi that forwards each of its six request methods unchanged to a GroupApi
 * implementation created once by the service locator's API factory. Each method takes a request
 * and a continuation and returns whatever the delegate returns, so suspension, results and errors
 * come straight from the delegate. No method adds caching, retries or mapping.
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

public final class GroupInvitationNetworkApi implements GroupApi {
    public static final GroupInvitationNetworkApi INSTANCE = new GroupInvitationNetworkApi();
    /**
     * Built while the class initializes, so ServiceLocator.instance must be ready before this
     * class is first touched. The cast throws if the factory is not an ApiServiceFactoryImpl.
     */
    public static final GroupApi groupApi = ((ApiServiceFactoryImpl) ServiceLocator.instance.getApiServiceFactory()).create(GroupApi.class);

    @Override
    public final Object getGroupList(GetGroupListRequest getGroupListRequest, Continuation<? super GetGroupListResponse> continuation) {
        // As in every method here, the returned Object follows the Kotlin suspend convention:
        // either the response or the suspended marker.
        return groupApi.getGroupList(getGroupListRequest, continuation);
    }

    @Override
    public final Object getGroupInviteList(GroupInviteListRequest groupInviteListRequest, Continuation<? super GroupInviteListResponse> continuation) {
        return groupApi.getGroupInviteList(groupInviteListRequest, continuation);
    }

    @Override
    public final Object updateShowGroupList(UpdateShowGroupListRequest updateShowGroupListRequest, Continuation<? super BaseResponse> continuation) {
        return groupApi.updateShowGroupList(updateShowGroupListRequest, continuation);
    }

    @Override
    public final Object getGroupInvitePopup(GroupInvitePopupRequest groupInvitePopupRequest, Continuation<? super GroupInvitePopupResponse> continuation) {
        return groupApi.getGroupInvitePopup(groupInvitePopupRequest, continuation);
    }

    @Override
    public final Object joinGroupV2(GroupJoinRequestV2 groupJoinRequestV2, Continuation<? super GroupJoinResponseV2> continuation) {
        return groupApi.joinGroupV2(groupJoinRequestV2, continuation);
    }

    @Override
    public final Object setGroupStatus(SetGroupStatusRequest setGroupStatusRequest, Continuation<? super BaseResponse> continuation) {
        return groupApi.setGroupStatus(setGroupStatusRequest, continuation);
    }
}
