/*
 * Handles the createGroupChat bridge call. It checks the four required strings, takes the top
 * activity as context, turns the optional params into a CreateGroupRequest and tracking params,
 * and asks GroupChatOpenPlatformService to show its access sheet. The outcome arrives later in
 * CreateGroupChatCallback, which either fills this handler's result model or calls reportFailure.
 * Each early exit fails the block with code 0 and a fixed message.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.im.common.model.GroupCheckMsg;
import com.ss.android.ugc.aweme.openplatform.GroupChatOpenPlatformService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import X._0o4L;
import X._0zLX;

public final class CreateGroupChatHandler extends CreateGroupChatBridgeBase {

    /**
     * One result model per handler, created with IBridgeSdkContext's container ID when that
     * context exists and with null otherwise; the callback writes into it on each success.
     */
    public final CreateGroupChatResult result = (CreateGroupChatResult) XModelUtils.createResultModel(IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null, _0zLX.LIZ(CreateGroupChatResult.class));

    // Fails the call with the server's status message when the error carries one.
    public static void reportFailure(CompletionBlock<CreateGroupChatResult> block, ApiError apiError) {
        String statusMsg = null;
        if (apiError != null) {
            String checkMsg = apiError.getCheckMsg();
            if (checkMsg != null) {
                // checkMsg is parsed as JSON into GroupCheckMsg, and a null at any step falls
                // through to the generic message.
                GroupCheckMsg groupCheckMsg = (GroupCheckMsg) JsonUtils.fromJson(GroupCheckMsg.class, checkMsg);
                if (groupCheckMsg != null) {
                    statusMsg = groupCheckMsg.getStatusMsg();
                }
            }
        }
        if (statusMsg == null) {
            statusMsg = "create conversation failed";
        }
        BridgeCallbacks.fail$default(block, 0, statusMsg, null, 4);
    }

    @Override
    public final void handle(CreateGroupChatParams params, CompletionBlock<CreateGroupChatResult> block, BridgeContext context) {
        // An empty string in any required field rejects the call before any UI work.
        if (params.getBizLine().length() == 0 || params.getBizScene().length() == 0 || params.getEnterFrom().length() == 0 || params.getEnterMethod().length() == 0) {
            BridgeCallbacks.fail$default(block, 0, "param is invalid", null, 4);
            return;
        }
        // The call fails if there is no host on the activity stack or the host has no activity.
        ScenePageHost topHost = ActivityStack.getTopHost();
        Activity activity = topHost != null ? topHost.getActivity() : null;
        if (activity == null) {
            BridgeCallbacks.fail$default(block, 0, "context is null", null, 4);
            return;
        }
        GroupChatOpenPlatformService groupChatService = new GroupChatOpenPlatformService(params.getBizLine(), params.getBizScene(), "jsb");
        List uidList = params.getUidList();
        if (uidList == null) {
            uidList = _0o4L.INSTANCE;
        }
        String groupTypeValue = params.getGroupType();
        // A groupType that is absent, or that findGroupType maps to null, becomes
        // NORMAL_GROUP_CHAT.
        GroupType groupType = groupTypeValue != null ? GroupChatUtils.findGroupType(groupTypeValue) : null;
        if (groupType == null) {
            groupType = GroupType.NORMAL_GROUP_CHAT;
        }
        String uniqueId = params.getUniqueId();
        if (params.getGroupType() == null) {
            GroupType.NORMAL_GROUP_CHAT.getValue();
        }
        // An empty uniqueId is sent as null rather than as an empty string.
        if (!StringParser.isNotEmpty(uniqueId)) {
            uniqueId = null;
        }
        String name = params.getName();
        Map<String, Object> extraMap = params.getExtraMap();
        HashMap<String, String> extras = null;
        if (extraMap != null) {
            // Extra values are converted to strings in an insertion-ordered map sized for the
            // entry count; a null extraMap leaves extras null.
            extras = new LinkedHashMap<>(MapsJVM.mapCapacity(extraMap.size()));
            for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                extras.put(entry.getKey(), entry.getValue().toString());
            }
        }
        CreateGroupRequest request = new CreateGroupRequest(uidList, null, groupType, null, null, extras, uniqueId, name, null, 282);
        String enterFrom = params.getEnterFrom();
        String enterMethod = params.getEnterMethod();
        Map<String, Object> extraETParams = params.getExtraETParams();
        HashMap<String, String> etParams = null;
        if (extraETParams != null) {
            // Tracking params get the same string conversion as extras.
            etParams = new LinkedHashMap<>(MapsJVM.mapCapacity(extraETParams.size()));
            for (Map.Entry<String, Object> entry : extraETParams.entrySet()) {
                etParams.put(entry.getKey(), entry.getValue().toString());
            }
        }
        CreateGroupETParams createGroupETParams = new CreateGroupETParams(enterFrom, enterMethod, etParams, null, 8);
        // The activity becomes the callback's context, so the new chat can be opened from it.
        groupChatService.showAccessSheet(request, createGroupETParams, new CreateGroupChatCallback(this, block, activity, params), null);
    }
}
