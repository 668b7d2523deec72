/*
 * Wraps an optional downstream CreateGroupParams and adds logging, analytics and scene-restore
 * bookkeeping around each group-creation outcome, before or after forwarding it. onSucceeded saves
 * the returned conversation into conversationRef, writes a JSON scene snapshot to Keva and, for
 * temp groups, inserts a fake inline message. onGroupCreateResult judges success from the error's
 * check message, posts a creation event and reports panel and ET analytics. onGroupCreateFailed
 * reports the failure and may register a retry observer. Both result paths read conversationRef,
 * so their temp-group checks see a conversation only after onSucceeded has stored one.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.common.model.GroupCheckMsg;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class GroupCreateCallback implements CreateGroupParams {

    /**
     * Supplies the group type and uid list used in every report and in the scene snapshot.
     */
    public final CreateGroupRequest createParams;

    /**
     * Only its size is used, as the selected-member count in result reports.
     */
    public final List<String> memberIds;

    public final CreateGroupData createGroupData;

    public final CreateGroupETParams etParams;

    /**
     * May be null; every forward to it is null-checked.
     */
    public final CreateGroupParams nextCallback;

    /**
     * Written by onSucceeded and read by both result paths to decide the temp-group handling.
     */
    public final ValueBox<Conversation> conversationRef;

    public GroupCreateCallback(CreateGroupRequest params, List<String> memberIds, CreateGroupData data, CreateGroupETParams etParams, CreateGroupParams callback, ValueBox<Conversation> ref) {
        this.createParams = params;
        this.memberIds = memberIds;
        this.createGroupData = data;
        this.etParams = etParams;
        this.nextCallback = callback;
        this.conversationRef = ref;
    }

    /**
     * Forwards the error unchanged; nothing is logged or reported on this path.
     */
    @Override
    public final void onError(ApiError error) {
        CreateGroupParams callback = this.nextCallback;
        if (callback != null) {
            callback.onError(error);
        }
    }

    /**
     * These three callbacks have empty bodies and are not forwarded.
     */
    @Override
    public final void handleResult(Object result, ApiError error) {
    }

    @Override
    public final void onSuccess(Object object) {
    }

    @Override
    public final void onConversationCreated(Conversation conversation, ApiError error) {
    }

    /**
     * Success needs a check message whose status code is 0 plus a non-null conversation; either
     * way the panel, result and ET analytics are reported afterwards.
     */
    @Override
    public final void onGroupCreateResult(Conversation conversation, ApiError error, SendTiming sendTiming) {
        try {
            // Records every returned conversation id in the created-group cache before success is
            // decided.
            Set<String> createdConversationIds = CreatedGroupCache.conversationIds;
            if (conversation != null) {
                createdConversationIds.add(conversation.getConversationId());
            }
            ConversationTraceReporter reporter = (ConversationTraceReporter) GroupServiceLocator.traceReporter.getValue();
            // The success flag is true on this path even when an error is present;
            // onGroupCreateFailed passes false.
            reporter.logEvent(error != null ? error.toString() : null, true);
            String checkMsg;
            GroupCheckMsg groupCheckMsg;
            // The check message is a JSON string parsed into GroupCheckMsg; with no error or no
            // check message, groupCheckMsg stays null, which leads to the failure branch below.
            if (error != null && (checkMsg = error.getCheckMsg()) != null) {
                groupCheckMsg = (GroupCheckMsg) JsonUtils.fromJson(GroupCheckMsg.class, checkMsg);
            } else {
                groupCheckMsg = null;
            }

            Integer statusCode;
            // Example: a null error gives a null groupCheckMsg, so even with a conversation the
            // downstream receives onFailed(null); a check status of 0 plus a conversation gives
            // onConversationCreated and the event below.
            if (groupCheckMsg != null && (statusCode = groupCheckMsg.getStatusCode()) != null && statusCode.intValue() == 0 && conversation != null) {
                CreateGroupParams callback = this.nextCallback;
                if (callback != null) {
                    callback.onConversationCreated(conversation, error);
                }
                long currentTimeMillis = System.currentTimeMillis();
                JSONObject eventParams = new JSONObject();
                eventParams.put("conversation_id", conversation.getConversationId());
                ConversationCoreInfo coreInfo = conversation.getCoreInfo();
                Map<String, String> ext;
                Object extGroupType;
                // When the ext map lacks "a:group_type", the value is null, and JSONObject.put
                // with null removes the key, so group_type is left out of the event.
                if (coreInfo != null && (ext = coreInfo.getExt()) != null) {
                    extGroupType = ext.get("a:group_type");
                } else {
                    extGroupType = null;
                }
                eventParams.put("group_type", extGroupType);
                JsonParams jsonParams = new JsonParams(eventParams);
                EventBus.post(new TrackedEvent(currentTimeMillis, jsonParams, "group_chat_created_event"));
            } else {
                CreateGroupParams callback = this.nextCallback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }

            // Tests the conversation stored by onSucceeded, not the argument; a missing stored id
            // falls back to an empty string before marking.
            if (conversation != null && GroupStatusChecker.isTempGroupChat(this.conversationRef.element)) {
                SceneRestoreManager manager = SceneRestoreManager.INSTANCE;
                Conversation element = this.conversationRef.element;
                String elementConversationId;
                if (element == null || (elementConversationId = element.getConversationId()) == null) {
                    elementConversationId = "";
                }
                manager.markGroupCreated(elementConversationId);
            }

            String groupTypeValue = this.createParams.groupType.getValue();
            String panelGroupType;
            // FAN_GROUP maps to "fan_group" and every other type to "group"; the same mapping is
            // repeated for the result report below.
            if (this.createParams.groupType == GroupType.FAN_GROUP) {
                panelGroupType = "fan_group";
            } else {
                panelGroupType = "group";
            }

            CreateGroupPanelTracker.reportCreateGroup(sendTiming, ErrorCodeUtils.resolveStatusCode(error), panelGroupType, groupTypeValue);
            String conversationId;
            if (conversation != null) {
                conversationId = conversation.getConversationId();
            } else {
                conversationId = null;
            }

            GroupType currentGroupType = this.createParams.groupType;
            String resultGroupType;
            if (currentGroupType != GroupType.FAN_GROUP) {
                resultGroupType = "group";
            } else {
                resultGroupType = "fan_group";
            }

            String currentGroupTypeValue = currentGroupType.getValue();
            // The selected count comes from the member id list, while memberCount is the
            // conversation's own count, or 0 without a conversation.
            int selectedCount = this.memberIds.size();
            int memberCount;
            if (conversation != null) {
                memberCount = conversation.getMemberCount();
            } else {
                memberCount = 0;
            }

            // sendTiming is read without a null check here, so this path needs a timing. Example:
            // start 100, send 150 and end 400 give a request duration of 50 and a response
            // duration of 250.
            long sendTime = sendTiming.sendTime;
            long requestDuration = sendTime - sendTiming.startTime;
            long responseDuration = sendTiming.endTime - sendTime;
            // The result report uses SUCCESS on this path whichever branch was taken above.
            ResultStatus status = ResultStatus.SUCCESS;
            CreateResultParams resultParams = new CreateResultParams(conversationId, resultGroupType, currentGroupTypeValue, selectedCount, requestDuration, responseDuration, memberCount, status, null, null, 768);
            CreateGroupPanelTracker.reportCreateResult(resultParams, this.createGroupData, false);
            IIMChatDetailAnalytics analytics = PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
            if (analytics != null) {
                Integer checkStatusCode;
                int statusValue;
                // -1 is used when there is no check message or it has no status code.
                if (groupCheckMsg != null && (checkStatusCode = groupCheckMsg.getStatusCode()) != null) {
                    statusValue = checkStatusCode;
                } else {
                    statusValue = -1;
                }

                String type = this.createParams.groupType.mapToType();
                CreateGroupRequest request = this.createParams;
                List<String> uidList = request.uidList;
                String chatType = request.groupType.mapToChatTypeForET();
                Map<String, String> versionMap = this.etParams.extraMobMap;
                // The version is read from extraMobMap under "version"; a null map yields null.
                String version = versionMap != null ? versionMap.get("version") : null;
                Map<String, String> extraMobMap = this.etParams.extraMobMap;
                // The analytics group type is looked up by conversation id here, while the failure
                // path derives it from the requested group type.
                String analyticsGroupType = GroupServiceLocator.getGroupChatHelper().getGroupTypeById(conversation != null ? conversation.getConversationId() : null);
                CreateGroupETParams params = this.etParams;
                analytics.reportCreateGroupResult(statusValue, conversation, type, uidList, chatType, version, params.enterMethod, params.enterFrom, extraMobMap, analyticsGroupType, false, ServiceLocator.instance.getSessionIdentifier());
            }

            // The public-group entrance is shown only when the helper approves this conversation,
            // which may be null.
            if (GroupServiceLocator.getGroupChatHelper().shouldShowEntrance(conversation)) {
                PublicGroupEntranceUtils.showEntrance(GroupServiceLocator.getPublicGroupEntranceService(), EntranceCheckScene.CREATE_GROUP_SUCCESS);
            }
        } catch (Throwable thrown) {
            // Rethrows any checked exception, such as a JSONException from put, unwrapped and
            // unchanged; no later step runs.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onSucceeded(Conversation conversation) {
        try {
            // Stored first so the later result and failure paths can see the created conversation.
            this.conversationRef.element = conversation;
            // Stamps the current group chat session's last event time.
            GroupChatTracker.currentSession.lastEventTime = System.currentTimeMillis();
            SceneRestoreManager manager = SceneRestoreManager.INSTANCE;
            CreateGroupRequest request = this.createParams;
            CreateGroupETParams params = this.etParams;
            CreateGroupData data = this.createGroupData;
            // Only dereferences manager; the returned class is unused.
            manager.getClass();
            String groupType = GroupChatUtils.getGroupType(request.groupType);
            String chatType = request.groupType.mapToChatTypeForET();
            JSONObject createChat = new JSONObject();
            createChat.put("type", request.groupType.mapToType());
            createChat.put("list", request.uidList);
            createChat.put("chat_type", chatType);
            Map<String, String> versionMap = params.extraMobMap;
            // Stays null unless a top activity holder exists, in which case the fake message below
            // gets that activity.
            Activity activity = null;
            // With no extraMobMap the version is null, and put with null removes the key, so
            // "version" is omitted.
            createChat.put("version", versionMap != null ? versionMap.get("version") : null);
            createChat.put("group_type", groupType);
            createChat.put("enter_method", params.enterMethod);
            createChat.put("enter_from", params.enterFrom);
            Map<String, String> extraMobMap = params.extraMobMap;
            // The extra map is nested as its own JSON object only when it is present.
            if (extraMobMap != null) {
                createChat.put("extra_mob_map", new JSONObject(extraMobMap));
            }

            JSONObject createResult = new JSONObject();
            createResult.put("group_type", groupType);
            createResult.put("chat_type", chatType);
            List<String> uidList = request.uidList;
            // Member count includes the current user: uids [a, b] without the current user become
            // [current, a, b], so member_num is 3; if the user is already listed, the list is
            // unchanged.
            ArrayList<String> members = new ArrayList<>(uidList);
            if (!members.contains(AccountUtils.getCurrentUserId())) {
                ListProtector.add(members, 0, AccountUtils.getCurrentUserId());
            }

            createResult.put("member_num", members.size());
            // The create data is serialized with Gson and stored as a JSON string inside the
            // object.
            createResult.put("create_group_data", GsonProtectorUtils.toJson(Gson_TikTokKt.gson, data));
            // conversation is dereferenced without a null check, so this method needs a non-null
            // conversation.
            createResult.put("conversation_id", conversation.getConversationId());
            JSONObject imsdkCreate = new JSONObject();
            imsdkCreate.put("group_type", groupType);
            imsdkCreate.put("chat_type", chatType);
            // The three parts are bundled under fixed keys into one scene snapshot.
            JSONObject sceneData = new JSONObject();
            sceneData.put("create_chat", createChat);
            sceneData.put("group_chat_create_result", createResult);
            sceneData.put("imsdk_group_chat_create", imsdkCreate);
            String shortId = String.valueOf(conversation.getConversationShortId());
            // The snapshot is stored as a string keyed by the conversation short id; nothing is
            // stored when no Keva instance is available.
            Keva keva = SceneRestoreManager.getKeva();
            if (keva != null) {
                keva.storeString(SceneRestoreManager.conversationKey(shortId), ViewUtils.toJsonString(sceneData));
            }

            TopActivityHolder topHolder = ActivityStack.getTopHolder();
            if (topHolder != null) {
                activity = topHolder.getActivity();
            }

            // Only temp conversations get a fake inline message; its uuid is the conversation id
            // plus a fixed suffix, so it stays the same for repeated calls on one conversation.
            if (conversation.isTemp()) {
                FakeMsgOperatorService service = PluggableExtentionKt.pluggableSpiForReal(FakeMsgOperatorService.class);
                if (service != null) {
                    String conversationId = conversation.getConversationId();
                    FakeMsgBuilder builder = new FakeMsgBuilder();
                    builder.setMessageType(44);
                    builder.inlineMsgUuid = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(conversation.getConversationId()).append("_group_fake_write_success_inline_msg_uuid"));
                    builder.setActivity(activity);
                    service.insertFakeMessage(conversationId, builder, null, null, null);
                }
            }

            // The downstream hears of success last, after the snapshot and fake message are in
            // place.
            CreateGroupParams callback = this.nextCallback;
            if (callback != null) {
                callback.onSucceeded(conversation);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Does nothing; the downstream's onFailed is called from onGroupCreateResult and
     * onGroupCreateFailed instead.
     */
    @Override
    public final void onFailed(ApiError error) {
    }

    /**
     * Logs with success false and reports panel and result analytics with no conversation. It then
     * forwards onFailed and may set up a retry.
     */
    @Override
    public final void onGroupCreateFailed(ApiError apiError, SendTiming sendTiming) {
        ConversationTraceReporter reporter = (ConversationTraceReporter) GroupServiceLocator.traceReporter.getValue();
        reporter.logEvent(apiError != null ? apiError.toString() : null, false);
        String groupTypeValue = this.createParams.groupType.getValue();
        GroupType groupType = this.createParams.groupType;
        // Starts as "fan_group" and is replaced by "group" for any non-fan type below.
        String resultGroupType = "fan_group";
        String panelGroupType;
        if (groupType == GroupType.FAN_GROUP) {
            panelGroupType = "fan_group";
        } else {
            panelGroupType = "group";
        }

        CreateGroupPanelTracker.reportCreateGroup(sendTiming, ErrorCodeUtils.resolveStatusCode(apiError), panelGroupType, groupTypeValue);
        GroupType currentGroupType = this.createParams.groupType;
        if (currentGroupType != GroupType.FAN_GROUP) {
            resultGroupType = "group";
        }

        String currentGroupTypeValue = currentGroupType.getValue();
        int selectedCount = this.memberIds.size();
        long requestDuration;
        long responseDuration;
        // A null timing gives -1 for both durations instead of failing.
        if (sendTiming != null) {
            requestDuration = sendTiming.sendTime - sendTiming.startTime;
            responseDuration = sendTiming.endTime - sendTiming.sendTime;
        } else {
            requestDuration = -1L;
            responseDuration = -1L;
        }

        ResultStatus status;
        // Errors that hasBusinessError accepts are reported as BUSINESS_FAIL; all others are
        // ABNORMAL_FAIL.
        if (ErrorCodeUtils.hasBusinessError(apiError)) {
            status = ResultStatus.BUSINESS_FAIL;
        } else {
            status = ResultStatus.ABNORMAL_FAIL;
        }

        Integer statusCode = ErrorCodeUtils.resolveStatusCode(apiError);
        String statusMsg;
        // A null error or a missing status message gives an empty message string.
        if (apiError == null || (statusMsg = apiError.getStatusMsg()) == null) {
            statusMsg = "";
        }

        // No conversation id and a member count of 0, since no group was created.
        CreateResultParams resultParams = new CreateResultParams(null, resultGroupType, currentGroupTypeValue, selectedCount, requestDuration, responseDuration, 0, status, statusCode, statusMsg, 64);
        CreateGroupPanelTracker.reportCreateResult(resultParams, this.createGroupData, false);
        IIMChatDetailAnalytics analytics = PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
        if (analytics != null) {
            int code = ErrorCodeUtils.resolveStatusCode(apiError);
            String type = this.createParams.groupType.mapToType();
            CreateGroupRequest request = this.createParams;
            List<String> uidList = request.uidList;
            String chatType = request.groupType.mapToChatTypeForET();
            Map<String, String> versionMap = this.etParams.extraMobMap;
            String version = versionMap != null ? versionMap.get("version") : null;
            Map<String, String> extraMobMap = this.etParams.extraMobMap;
            // Here the group type comes from the requested type, not from a lookup by conversation
            // id.
            String analyticsGroupType = GroupChatUtils.getGroupType(this.createParams.groupType);
            CreateGroupETParams params = this.etParams;
            analytics.reportCreateGroupResult(code, null, type, uidList, chatType, version, params.enterMethod, params.enterFrom, extraMobMap, analyticsGroupType, false, ServiceLocator.instance.getSessionIdentifier());
        }

        // The downstream is told of the failure before any retry setup.
        CreateGroupParams callback = this.nextCallback;
        if (callback != null) {
            callback.onFailed(apiError);
        }

        // Retry setup needs a temp group stored earlier by onSucceeded and an error that the
        // default ConversationService calls retryable; it then registers a retry observer and
        // refreshes the group avatar for that id.
        if (GroupStatusChecker.isTempGroupChat(this.conversationRef.element) && ChatHostHolder.getService(ConversationService.DEFAULT).isRetryable(apiError)) {
            Conversation element = this.conversationRef.element;
            if (element != null) {
                String conversationId = element.getConversationId();
                if (conversationId != null) {
                    // These getClass() calls only dereference the singletons; the static methods
                    // that follow do the work.
                    SceneRestoreManager.INSTANCE.getClass();
                    SceneRestoreManager.registerRetryObserver(conversationId);
                    GroupAvatarGridLoader.INSTANCE.getClass();
                    GroupAvatarGridLoader.refreshGroupAvatar(conversationId);
                }
            }
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
