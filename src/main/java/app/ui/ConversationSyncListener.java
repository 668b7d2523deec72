/*
 * Reacts to a conversation sync event that carries an assigned short conversation id by replaying
 * analytics and a deferred invite that were cached before a group creation was retried.
 * onConversationSyncEvent reads a JSON snapshot stored under that id, reports up to three creation
 * events from its sections, then, when the event brings a conversation, sends the invitation
 * cached for it through the group chat service. The cache entry for the short id is cleared last,
 * after every read. The other observer callbacks are empty, and the listener declares sync
 * priority 0.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.common.model.GroupCheckMsg;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.sequences.Sequence;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConversationSyncListener implements ConversationObserver {

    /**
     * Runs in a fixed order: read the snapshot, report its sections, restore the invite, clear the
     * cache. An event without an assigned short id is ignored entirely, so nothing is reported or
     * cleared for it.
     */
    @Override
    public final void onConversationSyncEvent(ConversationSyncEvent conversationSyncEvent) {
        Object failure;
        String checkMsg;
        List arrayList;
        Integer statusCode;
        String groupType;
        if (conversationSyncEvent == null) {
            return;
        }
        Long assignedConvShortId = conversationSyncEvent.assignedConvShortId;
        if (assignedConvShortId != null) {
            long assignConvShortId = assignedConvShortId.longValue();
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("receive ConversationSyncEvent, assignConvShortId: ");
            builder.append(assignConvShortId);
            StringBuilderUtils.finish(builder);
            Conversation3 conversation = conversationSyncEvent.conversation;
            ApiError2 apiError = conversationSyncEvent.error;
            SendTiming sendTiming = conversationSyncEvent.timing;
            SceneRestoreManager sceneRestoreManager = SceneRestoreManager.INSTANCE;
            String str = String.valueOf(assignConvShortId);
            sceneRestoreManager.getClass();
            // The short id as a string builds the cache key here, and the same string is passed to
            // clearCache at the end.
            String convShortIdKey = SceneRestoreManager.convShortIdKey(str);
            Keva keva = SceneRestoreManager.getKeva();
            // A missing entry defaults to "{}", which parses to an empty object: etJson is then
            // non-null but has none of the three sections, so nothing is reported. With no store,
            // etCacheStr stays null and parsing is skipped.
            String etCacheStr = keva != null ? keva.getString(convShortIdKey, "{}") : null;
            JSONObject etJson;
            if (etCacheStr != null) {
                // Any parse exception is captured as a failure value instead of escaping the
                // listener, so a corrupt entry only disables the reports below.
                try {
                    failure = new JSONObject(etCacheStr);
                    Result2.constructor_impl(failure);
                } catch (Throwable e14) {
                    failure = new ResultFailure(e14);
                    Result2.constructor_impl(failure);
                }
                // On a parse failure a diagnostic message is built from the store name, the key
                // and all keys the store holds.
                Throwable logError = Result2.exceptionOrNull_impl(failure);
                if (logError != null) {
                    StringBuilder errorBuilder = StringBuilderUtils.newBuilder();
                    errorBuilder.append("getETCache error: repoName:");
                    SceneRestoreManager sceneRestoreManager1 = SceneRestoreManager.INSTANCE;
                    Keva keva1 = SceneRestoreManager.getKeva();
                    errorBuilder.append(keva1 != null ? keva1.name() : null);
                    errorBuilder.append(" key:");
                    errorBuilder.append(convShortIdKey);
                    errorBuilder.append(", allKeys:");
                    Keva keva2 = SceneRestoreManager.getKeva();
                    StringBuilderUtils.finish(errorBuilder.append(keva2 != null ? keva2.getAllKey() : null));
                }
                // A failure value becomes null here, which makes every later section check false.
                etJson = (JSONObject) (Result2.isFailure_impl(failure) ? null : failure);
            } else {
                etJson = null;
            }
            StringBuilder msgBuilder = StringBuilderUtils.newBuilder();
            msgBuilder.append("restore report ET after retry complete, etJson != null: ");
            msgBuilder.append(etJson != null);
            StringBuilderUtils.finish(msgBuilder);
            if (etJson != null) {
                // Create-chat section: fields are read with opt getters, so absent strings come
                // back empty and absent objects or arrays as null.
                JSONObject createChatJson = etJson.optJSONObject("create_chat");
                if (createChatJson != null) {
                    SceneRestoreManager sceneRestoreManager1 = SceneRestoreManager.INSTANCE;
                    sceneRestoreManager1.getClass();
                    String type = createChatJson.optString("type");
                    JSONArray listJson = createChatJson.optJSONArray("list");
                    // Each array entry is converted with optString(i) in array order; with no
                    // array an empty list is reported.
                    if (listJson != null) {
                        int len = listJson.length();
                        arrayList = new ArrayList(len);
                        for (int i = 0; i < len; i++) {
                            arrayList.add(listJson.optString(i));
                        }
                    } else {
                        arrayList = EmptyList2.INSTANCE;
                    }
                    String chatType = createChatJson.optString("chat_type");
                    String version = createChatJson.optString("version");
                    String conversationId = conversation != null ? conversation.getConversationId() : null;
                    // The conversation id, null when the event carries no conversation, goes
                    // through resolveConvId before reporting.
                    String enteredConversationId = ServiceRegistry5.getService9().resolveConvId(conversationId);
                    String enterMethod = createChatJson.optString("enter_method");
                    String enterFrom = createChatJson.optString("enter_from");
                    JSONObject extraMobJson = createChatJson.optJSONObject("extra_mob_map");
                    Map extraMobMap;
                    // Entries go into a LinkedHashMap, so the report sees keys in the order keys()
                    // returned them, each value read as a string.
                    if (extraMobJson != null) {
                        Sequence keys = SequencesKt.asSequence(extraMobJson.keys());
                        extraMobMap = new LinkedHashMap();
                        Iterator iter = keys.iterator();
                        while (iter.hasNext()) {
                            Object key = iter.next();
                            Object value = key;
                            extraMobMap.put(value, extraMobJson.optString((String) value));
                        }
                    } else {
                        extraMobMap = MapUtilsKt.emptyMap();
                    }
                    GroupCheckMsg groupCheckMsg;
                    // The error's check message, when present, is parsed into GroupCheckMsg, whose
                    // status code feeds the report.
                    if (apiError != null && (checkMsg = apiError.getCheckMsg()) != null) {
                        groupCheckMsg = (GroupCheckMsg) GsonUtils6.parseJson(GroupCheckMsg.class, checkMsg);
                    } else {
                        groupCheckMsg = null;
                    }

                    IIMChatDetailAnalytics analytics = PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
                    // Nothing is reported when no analytics implementation is available.
                    if (analytics != null) {
                        int statusCodeInt;
                        // -1 is used when there is no error, no check message or no status code in
                        // it.
                        if (groupCheckMsg != null && (statusCode = groupCheckMsg.getStatusCode()) != null) {
                            statusCodeInt = statusCode;
                        } else {
                            statusCodeInt = -1;
                        }
                        analytics.reportCreateChat(
                                statusCodeInt,
                                conversation,
                                type,
                                arrayList,
                                chatType,
                                version,
                                enterMethod,
                                enterFrom,
                                extraMobMap,
                                enteredConversationId,
                                true,
                                ServiceLocator15.instance.ensureInit());
                    }
                }
            }
            if (etJson != null) {
                // Group-create section: reports chat and group type with the send timing and the
                // status code resolved from the error.
                JSONObject groupChatCreateJson = etJson.optJSONObject("imsdk_group_chat_create");
                if (groupChatCreateJson != null) {
                    SceneRestoreManager sceneRestoreManager1 = SceneRestoreManager.INSTANCE;
                    sceneRestoreManager1.getClass();
                    groupType = groupChatCreateJson.optString("group_type");
                    String chatType = groupChatCreateJson.optString("chat_type");
                    CreateGroupPanelTracker.reportCreateGroup(sendTiming, ErrorCodeUtils.resolveStatusCode(apiError), chatType, groupType);
                }
            }
            if (etJson != null) {
                // Creation-result section: the stored create_group_data string is parsed into
                // CreateGroupData, a parse exception giving null instead of propagating.
                JSONObject groupChatResultJson = etJson.optJSONObject("group_chat_create_result");
                if (groupChatResultJson != null) {
                    SceneRestoreManager sceneRestoreManager1 = SceneRestoreManager.INSTANCE;
                    sceneRestoreManager1.getClass();
                    String group_type1 = groupChatResultJson.optString("group_type");
                    String chat_type1 = groupChatResultJson.optString("chat_type");
                    int member_num = groupChatResultJson.optInt("member_num");
                    String conversation_id = groupChatResultJson.optString("conversation_id");
                    Object result;
                    try {
                        result = (CreateGroupData) GsonHolder13.instance.fromJson(groupChatResultJson.optString("create_group_data", ""), CreateGroupData.class);
                        Result2.constructor_impl(result);
                    } catch (Throwable e14) {
                        result = new ResultFailure(e14);
                        Result2.constructor_impl(result);
                    }
                    CreateGroupData create_group_data = (CreateGroupData) (Result2.isFailure_impl(result) ? null : result);
                    CreateResultParams createResultParams;
                    int memberCountVal;
                    long send_start_time;
                    long responseTime;
                    long finishTime;
                    // A null conversation takes the failure branch and a non-null one the success
                    // branch; both derive the same two durations from the timing.
                    if (conversation == null) {
                        if (sendTiming != null) {
                            responseTime = sendTiming.responseTime;
                            // The durations are response minus send start and finish minus
                            // response, e.g. send start 1000, response 1300, finish 1450 give 300
                            // and 150; without timing both are -1.
                            send_start_time = responseTime - sendTiming.sendStart;
                            long send_process_duration1 = sendTiming.finishTime - sendTiming.responseTime;
                            finishTime = send_process_duration1;
                        } else {
                            finishTime = -1;
                            send_start_time = -1;
                        }
                        // Business failure when the error carries a business error, abnormal
                        // failure otherwise.
                        ResultStatus6 result_status = ErrorCodeUtils.hasBusinessError(apiError) ? ResultStatus6.BUSINESS_FAIL : ResultStatus6.ABNORMAL_FAIL;
                        Integer error_code = ErrorCodeUtils.resolveStatusCode(apiError);
                        String error_msg = apiError != null && (checkMsg = apiError.getStatusMsg()) != null ? checkMsg : "";
                        // The status message defaults to an empty string, and the slot where the
                        // success branch passes the conversation's member count gets 0.
                        createResultParams = new CreateResultParams(
                                conversation_id, chat_type1,
                                group_type1, member_num, send_start_time,
                                finishTime, 0, result_status, error_code,
                                error_msg, 64);
                    } else {
                        // Success uses the conversation's own member count next to the snapshot's
                        // member_num, with no error code or message.
                        memberCountVal = conversation.getMemberCount();
                        long send_start_time1;
                        long finishTime1;
                        if (sendTiming != null) {
                            send_start_time1 = sendTiming.responseTime - sendTiming.sendStart;
                            finishTime1 = sendTiming.finishTime - sendTiming.responseTime;
                        } else {
                            send_start_time1 = -1;
                            finishTime1 = -1;
                        }
                        createResultParams = new CreateResultParams(
                                conversation_id, chat_type1,
                                group_type1, member_num, send_start_time1,
                                finishTime1, memberCountVal, ResultStatus6.SUCCESS,
                                null, null, 768);
                    }
                    // If create_group_data failed to parse or parsed to null, this report is
                    // dropped.
                    if (create_group_data != null) {
                        CreateGroupPanelTracker.reportCreateResult(createResultParams, create_group_data, true);
                    }
                }
            }
            // With a conversation present the retried creation produced a group, so the invitation
            // cached under its full conversation id is sent now.
            if (conversation != null) {
                StringBuilder retryBuilder = StringBuilderUtils.newBuilder();
                retryBuilder.append("retry create group success, convId: ");
                retryBuilder.append(conversation.getConversationId());
                StringBuilderUtils.finish(retryBuilder);
                SceneRestoreManager sceneRestoreManager1 = SceneRestoreManager.INSTANCE;
                String str2 = conversation.getConversationId();
                Keva keva2 = SceneRestoreManager.getKeva();
                // This cache is keyed by the full conversation id rather than the short id and
                // defaults to an empty string; with no store the string is null.
                String cacheStr = keva2 != null ? keva2.getString(SceneRestoreManager.inviteActionKey(str2), "") : null;
                Object cacheResult;
                try {
                    // Any exception from parsing leaves cache null, and then no invite is sent.
                    cacheResult = (InviteUserCacheWrapper) GsonHolder13.instance.fromJson(cacheStr, InviteUserCacheWrapper.class);
                    Result2.constructor_impl(cacheResult);
                } catch (Throwable e14) {
                    cacheResult = new ResultFailure(e14);
                    Result2.constructor_impl(cacheResult);
                }
                InviteUserCacheWrapper cache = (InviteUserCacheWrapper) (!Result2.isFailure_impl(cacheResult) ? cacheResult : null);
                StringBuilder restoreBuilder = StringBuilderUtils.newBuilder();
                restoreBuilder.append("restore send invite after retry success, inviteUserCache: ");
                restoreBuilder.append(cache);
                StringBuilderUtils.finish(restoreBuilder);
                if (cache != null) {
                    SceneRestoreManager.INSTANCE.getClass();
                    String inviteIdVal = cache.inviteId;
                    List userIds1 = cache.userIds;
                    long currentUserId = CurrentUserHelperKt.getCurrentUserId();
                    InviteEventInfo inviteEventInfo = cache.inviteEventInfo;
                    JoinGroupSourceUtils sourceUtils = JoinGroupSource.Companion;
                    String joinGroupSource = cache.joinGroupSource;
                    sourceUtils.getClass();
                    // The stored join source text is mapped back to a JoinGroupSource before the
                    // analytics parameters are built.
                    JoinGroupSource joinSource = JoinGroupSourceUtils.fromValue(joinGroupSource);
                    // Parameters for the send_invite action come from the current user id and the
                    // cached event info; the cached group type is then added under its own key.
                    HashMap analyticsMap = GroupChatUtils.buildInviteParams(currentUserId, "send_invite", inviteEventInfo, joinSource, 2);
                    analyticsMap.put("a:group_type", cache.groupType);
                    AddMemberRequest addMemberParams = new AddMemberRequest(inviteIdVal, userIds1, analyticsMap, false, 112);
                    IGroupChatService3 groupChatService = ServiceRegistry5.getService3();
                    ResultCallback36 appLogCallback = new AnalyticsResultCallback(cache);
                    groupChatService.addMember(addMemberParams, appLogCallback);
                }
            }
            // Runs after all reads, even when no section was present or parsing failed, so each
            // snapshot is consumed by one event.
            SceneRestoreManager.INSTANCE.clearCache(String.valueOf(assignConvShortId));
        }
    }

    /**
     * The remaining callbacks have empty bodies, so only sync events with a short id lead to any
     * work.
     */
    @Override
    public final void onConversationCreated(Conversation3 conversation) {}

    @Override
    public final void onConversationUpdated(Conversation3 conversation) {}

    @Override
    public final void onConversationDeleted(Conversation3 conversation) {}

    @Override
    public final void onConversationRemoved(Conversation3 conversation) {}

    @Override
    public final void onSyncError(int errorCode, String errorMessage) {}

    @Override
    public final void onMembersAdded(String conversationId, List<ConversationMember2> members) {}

    @Override
    public final void onMembersJoined(List<ConversationMember2> members) {}

    @Override
    public final void onMembersLeft(List<ConversationMember2> members) {}

    @Override
    public final void onMembersRemoved(List<ConversationMember2> members) {}

    @Override
    public final void onMemberStateChanged(int position, Conversation3 conversation) {}

    @Override
    public final void onSyncFailed(int errorCode, String errorMessage, List members) {}

    @Override
    public final int getSyncPriority() {
        return 0;
    }
}
