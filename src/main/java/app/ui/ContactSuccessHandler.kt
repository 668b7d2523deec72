/*
 * Applies a loaded contact model to the widget fragment. It hides the status view, shows the
 * content with load-more off, and attaches the list. It then adds sections, a header or an empty
 * view, depending on a feature flag and on which user lists have entries.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.auth.model.ContactModel

/**
 * @Description 成功时的处理
 */
internal class ContactSuccessHandler(
    private val receiver: ContactWidgetFragment
) : Function1<ContactModel, Unit> {
    override fun invoke(result: ContactModel) {
        receiver.statusView?.visible(false)
        receiver.contentView?.isRefreshing = false
        receiver.contentView?.visible(true)
        receiver.contentView?.loadMoreEnabled = false
        receiver.powerList.attach()
        if (FeatureFlags.CONTACT_ENABLE_NOT_ON_APP) {
            // When registered users exist and the entry is not invite_friends, only the registered
            // section is added, and the method returns before any header or unregistered handling.
            // The contains checks here and below keep a chunk from being added twice.
            if (result.registerItemList.isNotEmpty() && receiver.config.trackInfo.enterFrom != "invite_friends") {
                val chunks = receiver.powerList
                if (!chunks.allChunks.contains(receiver.registerSection)) {
                    chunks.addChunk(receiver.registerSection)
                }
                return
            }
            // The header goes in only when the list has none, so repeated successes do not stack
            // headers.
            if (receiver.powerList.headerCount == 0) {
                receiver.powerList.insertHeader(0, receiver.headerView.value)
            }
            if (result.unregisterItemList.isNotEmpty()) {
                val chunks = receiver.powerList
                if (!chunks.allChunks.contains(receiver.unregisterSection)) {
                    chunks.addChunk(receiver.unregisterSection)
                }
                receiver.initViews(receiver.unregisterView.value)
            } else {
                receiver.showEmptyView()
            }
        } else {
            when {
                // With the flag off, no chunks are added here. The empty view shows when only the
                // unregistered chunk is enabled and it has no entries, or when both lists are
                // empty.
                receiver.config.shouldShowUnregisterChunk && !receiver.config.shouldShowRegisterChunk && result.unregisterItemList.isEmpty() ->
                    receiver.showEmptyView()
                result.unregisterItemList.isEmpty() && result.registerItemList.isEmpty() -> receiver.showEmptyView()
            }
        }
    }
}
