/*
 * Contract for a chat conversation service that covers loading and paging conversations, fetching
 * members, messages and tokens, adding members, batch and bridge requests, settings and field
 * updates, permission checks and listener registration. Most operations report their results
 * through a callback object instead of a return value. Only getAllConversations, getConversation
 * and hasPermission answer directly. clearConversation, deleteConversation, refresh, setMuteStatus
 * and runTask take no callback and give the caller no result.
 */
package app.ui;

import app.task.TaskRunnable;

import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt;

import java.util.List;
import java.util.Map;

public interface ChatConversationManager {
    /**
     * Listeners added here stay registered until removeListener is called with the same object.
     */
    void addListener(PriorityMessageListener listener);

    void addMembers(AddMemberRequest request, ResultCallback36<List<ConversationMember2>> callback);

    void addObserver(ConversationCallback3 callback);

    /**
     * The items and params arguments are raw types, so the compiler does not check their element,
     * key or value types.
     */
    void batchProcess(List items, int type, Map params, AdminAddCallback callback);

    void bindConversation(String first, String second, String third, ConversationCallback3 callback);

    void clearConversation(String conversationId);

    void deleteConversation(String conversationId);

    void fetchMembers(ConversationCategory2 category, ChatActionCallback callback);

    void fetchMessagesByIds(List<Long> ids, Map<String, String> params,
                            ResultCallback36<List<ConversationMember2>> callback);

    void fetchToken(ResultCallback36<String> callback);

    List<ConversationMember2> getAllConversations();

    Conversation3 getConversation();

    boolean hasPermission(String key, Map<String, String> params);

    void loadConversations(boolean force, ContentUpdateCallback<Conversation3> callback);

    /**
     * The include and exclude ID lists narrow the loaded set; the flag is a boxed Boolean, so
     * callers may pass null.
     */
    void loadFilteredConversations(List<String> includeIds, List<String> excludeIds, Boolean flag,
                                   ContentUpdateCallback<Conversation3> callback);

    void loadMembers(String conversationId, ContentUpdateCallback<List<ConversationMember2>> callback);

    void loadMoreConversations(boolean force, ContentUpdateCallback<Conversation3> callback);

    void loadSettings(Map<String, String> params, ContentUpdateCallback<Conversation3> callback);

    void loadUser(String uid, ViewModelCallback callback);

    void queryMessages(long id, int count, Map<String, String> params,
                       ResultCallback36<ConversationMember2> callback);

    void refresh();

    void removeListener(PriorityMessageListener listener);

    /**
     * The params map is a raw type, like the maps in the request methods below.
     */
    void runTask(Map params, TaskRunnable task);

    void sendBridgeRequest(BridgeResultCallback callback);

    void sendRequest(Map params, BridgeResultCallback callback);

    void sendRequestAsync(Map params, BridgeResultCallback callback);

    void setMuteStatus(boolean mute, Map params);

    void setPolicy(ListResultCallback callback);

    void syncState(boolean enabled, DissolveGroupCallback callback);

    void updateConvSetting(BizConvSettingPersistentExt setting, ExtCallback callback);

    void updateField(String key, String value, FieldUpdateCallback callback);
}
