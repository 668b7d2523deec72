/*
 * Builds the quick share items from a list of contacts. LoadCompleteTask reads the contact wrapper
 * and two panel providers from ShareTouchGuard, then combines wrapped contacts with at most one
 * channel entry according to the share mode. It hands the result to ShowQuickShareItemsTask on the
 * IO dispatcher. When no items result, it returns without showing anything. TraceLogger end is
 * called on both exit paths.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Wraps the provided panel item, if any, as a single quick share entry.
private fun channelsOrEmpty(provider: (() -> PanelItem<*, *>?)?): List<QuickShareChannelData> {
    val panelItem = provider?.invoke()
    return if (panelItem == null) emptyList() else listOf(QuickShareChannelData(panelItem))
}

class LoadCompleteTask(
    val view: QuickShareView,
    val contacts: List<IMContact>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("QuickShareManager@5ebc.onLoadComplete\$2\$1")
        val contactWrapper = ShareTouchGuard.getContactWrapper().value
        val panelProvider = ShareTouchGuard.getPanelProvider()
        val secondaryPanelProvider = ShareTouchGuard.getSecondaryPanelProvider()

        val items = ListFactory.createBuilder()

        // The mode decides how contacts and the channel entry are combined
        when (ShareModeProvider.getMode()) {
            1 -> items.addAll(QuickShareContactWrapper.wrapContacts(contactWrapper, contacts, 0, 6))
            2 -> items.addAll(QuickShareContactWrapper.wrapContacts(contactWrapper, contacts, 0, 4))
            3 -> {
                items.addAll(QuickShareContactWrapper.wrapContacts(contactWrapper, contacts, 0, 6))
                // Contacts are added first, and the channel entry is inserted at index 0 only when
                // fewer than 4 items were added, so 2 contacts give channel, contact, contact.
                if (items.size < 4) {
                    items.addAll(0, channelsOrEmpty(panelProvider))
                }
            }

            4 -> {
                items.addAll(channelsOrEmpty(panelProvider))
                // The third argument shrinks by the channel count: it is 3 when a channel entry
                // was added and 4 when the provider gave none.
                items.addAll(QuickShareContactWrapper.wrapContacts(contactWrapper, contacts, 4 - items.size, 2))
            }

            5 -> {
                items.addAll(QuickShareContactWrapper.wrapContacts(contactWrapper, contacts, 0, 6))
                if (items.size < 4) {
                    items.addAll(0, channelsOrEmpty(secondaryPanelProvider))
                }
            }

            6 -> {
                items.addAll(channelsOrEmpty(secondaryPanelProvider))
                items.addAll(QuickShareContactWrapper.wrapContacts(contactWrapper, contacts, 4 - items.size, 2))
            }

            else -> {}
        }
        val quickShareItems = ListFactory.build(items)
        // Also reached for modes outside 1 to 6, which add nothing; the view is unregistered only
        // when TuxDialogHelper resolves an activity from its context.
        if (quickShareItems.isEmpty()) {
            if (TuxDialogHelper.resolveActivity(view.context) != null) {
                ConfigurationObserverRegistry.unregister(view)
            }
            TraceLogger.end("QuickShareManager@5ebc.onLoadComplete\$2\$1")
            return
        }
        withContext(IoDispatcher.dispatcher, ShowQuickShareItemsTask(view, quickShareItems))
        TraceLogger.end("QuickShareManager@5ebc.onLoadComplete\$2\$1")
    }
}
