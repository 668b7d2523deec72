/*
 * Content dispatcher that turns a batch of SerializableMarker items for a page into one update
 * run. Empty batches are skipped; otherwise it builds a size and source message, passes the engine
 * tag to ChatListRevampLog, and launches an UpdateTask through ChatListActorDispatcher with the
 * engine, page, list, config and source.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.core.chatlist.impl.engine.ChatListEngine;

import java.util.List;

public final class ChatListUpdater implements ContentDispatcher {

    public final ChatListEngine engine;

    public ChatListUpdater(ChatListEngine engine){
        this.engine = engine;
    }

    @Override
    public final void dispatch(ChatPageContext chatPageContext, List<? extends SerializableMarker> list, ChatListUpdaterConfig chatListUpdaterConfig, String str) {
        ChatPageContext context = chatPageContext;
        List<? extends SerializableMarker> data_list = list;
        ChatListUpdaterConfig updaterConfig = chatListUpdaterConfig;
        String source = str;
        // An empty list returns at once, so no message is built and no task is launched.
        if (!data_list.isEmpty()) {
            String str2 = this.engine.tag;
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("updaterOnUpdate size=").append(data_list.size())
                    .append(", source=").append(source));
            ChatListRevampLog.logSource(str2);
            ChatListEngine localEngine = this.engine;
            // The list and config reach UpdateTask unchanged; the last constructor argument is
            // passed as null.
            ChatListActorDispatcher.launch(context, new UpdateTask(localEngine, context, data_list, updaterConfig, source, null));
        }
    }
}
