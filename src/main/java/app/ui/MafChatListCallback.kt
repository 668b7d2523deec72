/*
 * Feeds chat list data to the widget. renderList stops when no updater is registered, or when no
 * filter key appears in the page tag and the tag is not page_cache. Key matching is
 * case-sensitive. Otherwise, if the engine's session list holds AutoArchiveOption, the data is
 * submitted.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.maf.ui.MafChatListWidgetV2
import com.ss.android.ugc.aweme.im.core.chatlist.api.engine.IChatListEngine

class MafChatListCallback(
    val widget: MafChatListWidgetV2
) : MessageRequestListView {

    override fun getPageTag(): String {
        return "maf_chat_list_widget_v2"
    }

    override fun renderList(controller: ArchiveController, dataList: List<ListItemData>, isDelta: Boolean, pageTag: String) {
        if (SimpleUpdater.getUpdater() == null) {
            return
        }
        // A filter without a key matches every page tag
        if (controller.config.filters.find { (type, _) ->
                pageTag.contains(type.key ?: "", false)
            } == null && pageTag != "page_cache") {
            return
        }
        if (IChatListEngine.engine.sessionList.contains(AutoArchiveOption)) {
            // Posting defers submission to the container view's UI thread queue, so it runs after
            // renderList returns.
            widget.containerView.post { widget.submitChatList(dataList) }
        }
    }
}
