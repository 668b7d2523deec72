/*
 * Routes message changes to one MessageRefreshCallback per conversation id, kept in an
 * insertion-ordered map. addMessages, updateMessages and forceRefreshMessage create a
 * BindingHolderAp callback on first use of an id and reuse it afterwards, while refresh notifies
 * only a callback that already exists. refresh and updateMessages return early when the template
 * configuration disables refresh; addMessages and forceRefreshMessage ignore that flag. This class
 * never removes map entries.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.setting.IMTemplateConfigurationSetting;
import com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConversationRefreshManager implements IMessageRefreshManager {
    public final Map<String, MessageRefreshCallback> callbacks = new LinkedHashMap<>();

    @Override
    public final void refresh(String conversationId) {
        IMTemplateConfigurationSetting.TemplateConfigurationModel model = IMTemplateConfigurationSetting.CONFIG;
        if (!IMTemplateConfigurationSetting.CONFIG.isRefreshEnabled) {
            return;
        }
        // No callback is created here, so refreshing a conversation not seen before does nothing.
        MessageRefreshCallback callback = (MessageRefreshCallback) ((LinkedHashMap) callbacks).get(conversationId);
        if (callback != null) {
            callback.onRefresh();
        }
    }

    @Override
    public final void forceRefreshMessage(Message message) {
        Map<String, MessageRefreshCallback> map = this.callbacks;
        // The id comes from the message itself, so the caller passes no id.
        String conversationId = message.getConversationId();
        LinkedHashMap linkedMap = (LinkedHashMap) map;
        Object callback = linkedMap.get(conversationId);
        if (callback == null) {
            callback = new BindingHolderAp(message.getConversationId());
            linkedMap.put(conversationId, callback);
        }
        MessageRefreshCallback refreshCallback = (MessageRefreshCallback) callback;
        // Order: mark the message's local cache, push it through MessageDeleter as a one-item
        // list, then notify the callback.
        message.putLocalCache(505, true);
        MessageDeleter.updateMessages(new CardUpdateEvent("update message via force refresh"), Collections.singletonList(message));
        refreshCallback.onMessageUpdated(message);
    }

    @Override
    public final void addMessages(String conversationId, List<? extends Message> messages) {
        LinkedHashMap map = (LinkedHashMap) callbacks;
        Object callback = map.get(conversationId);
        // Get-or-create: the first call for an id stores the new callback, and later calls for
        // that id reuse it.
        if (callback == null) {
            callback = new BindingHolderAp(conversationId);
            map.put(conversationId, callback);
        }

        ((MessageRefreshCallback) callback).onMessagesAdded(messages);
    }

    @Override
    public final void updateMessages(String conversationId, List<? extends Message> messages) {
        // Checked before the map lookup, so a disabled setting also skips creating a callback.
        if (!IMTemplateConfigurationSetting.CONFIG.isRefreshEnabled) {
            return;
        }
        LinkedHashMap map = (LinkedHashMap) callbacks;
        Object callback = map.get(conversationId);
        if (callback == null) {
            callback = new BindingHolderAp(conversationId);
            map.put(conversationId, callback);
        }

        ((MessageRefreshCallback) callback).onMessagesUpdated(messages);
    }
}
