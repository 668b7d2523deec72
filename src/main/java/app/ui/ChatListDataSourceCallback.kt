/*
 * Turns ConversationUpdateCallback events into ChatListEngine work. Each callback logs its size
 * and source, then submits the matching engine run to ChatListActorDispatcher under the event's
 * key. Message updates and removals share runDataSourceUpdate; each passes null for the pair of
 * lists that it does not own. Query results take one of two paths, chosen by a loading flag or a
 * switch mode.
 */
package app.ui

import com.ss.android.ugc.aweme.im.core.chatlist.impl.engine.ChatListEngine

class ChatListDataSourceCallback(
    val engine: ChatListEngine
) : ConversationUpdateCallback {

    override fun notifyMessagesUpdated(
        key: DmKey,
        updateList: List<ChatListDataWrapper<*>>,
        replaceList: List<ChatListDataWrapper<*>>,
        source: String
    ) {
        ChatListRevampLog.logChatList(
            engine.logTag,
            "dataSourceOnUpdate size=${updateList.size}, source=$source"
        )
        ChatListActorDispatcher.launch(key) {
            // The removal and empty-source lists are null here; notifyMessagesRemoved passes the
            // opposite pair as null.
            engine.runDataSourceUpdate(key, updateList, replaceList, null, null, source)
        }
    }

    override fun onDataSourceRefresh(key: ChatListKey, source: String) {
        ChatListRevampLog.logChatList(engine.logTag, "dataSourceOnRefresh, source=$source")
        ChatListActorDispatcher.launch(key) {
            engine.runRefresh(key, source)
        }
    }

    override fun onQueryResult(
        key: DmKey,
        dataSourceGroup: List<ChatListDataWrapper<*>>,
        addToTopGroup: List<ChatListDataWrapper<*>>,
        result: DataSourceQueryResult,
        isFirstPage: Boolean,
        prereadFlag: Boolean,
        source: String
    ) {
        ChatListRevampLog.logChatList(
            engine.logTag,
            "dataSourceOnQueryResult size=${dataSourceGroup.size}, source=$source"
        )
        // When the loading flag is on or the mode is 1, preload and then the updater list are
        // submitted through launchBlocking. The return skips the query-finish and query-result
        // path.
        if (ChatListLoadingOpt.isEnabledFlag() || SwitchConfig.mode.value == 1) {
            ChatListActorDispatcher.launchBlocking(key) {
                engine.runPreload(key)
            }
            ChatListActorDispatcher.launchBlocking(key) {
                engine.runUpdaterList(key, dataSourceGroup, addToTopGroup, result, isFirstPage, prereadFlag, source)
            }
            return
        }
        // Otherwise query finish is submitted before the query result for the same key.
        ChatListActorDispatcher.launch(key) {
            engine.runQueryFinish(key)
        }
        ChatListActorDispatcher.launch(key) {
            engine.runQueryResult(key, dataSourceGroup, addToTopGroup, result, isFirstPage, prereadFlag, source)
        }
    }

    override fun notifyMessagesRemoved(
        key: DmKey,
        removeList: List<SerializableMarker>,
        emptyDataSourceList: List<SerializableMarker>,
        source: String
    ) {
        ChatListRevampLog.logChatList(engine.logTag, "dataSourceOnRemove size=${removeList.size}, source=$source")
        ChatListActorDispatcher.launch(key) {
            // Both update lists are null, so only the removal lists reach the engine.
            engine.runDataSourceUpdate(key, null, null, removeList, emptyDataSourceList, source)
        }
    }
}
