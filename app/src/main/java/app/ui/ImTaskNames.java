/*
 * Singleton with two lists of three task-name strings each. ChannelMapFactory builds its map keys
 * from primaryTasks only.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ImTaskNames {
    public static final ImTaskNames INSTANCE = new ImTaskNames();
    public static final List<String> primaryTasks = CollectionsKt.listOf(new String[]{"im_chat", "im_group_chat_permission", "im_message_request_list"});
    public static final List<String> secondaryTasks = CollectionsKt.listOf(new String[]{"session_convert", "data_source_preload", "user_updater_batch"});

}
