/*
 * Decides per share-panel item whether it stays in the long-press panel, using the cached
 * long-press protocol and the held controller's scene key.
 */
package app.ui

import com.ss.android.ugc.aweme.longpress.LongPressStructure

class ActionFilterFunction
    (
    val controller: app.ui.ActionFilterController
) : FunctionReferenceExtension(1, LongPressActionHandler::class.java,
    "actionFilter",
    "handleActionsByLPP\$actionFilter(Lcom/ss/android/ugc/aweme/feed/share/action/SheetActionController;Lcom/ss/android/ugc/aweme/share/base/model/SheetAction;)Z",
    0
),
    Function1<app.ui.SharePanelItem, Boolean> {
    override fun invoke(
        action: app.ui.SharePanelItem
    ): Boolean {
        // Access-controlled actions always decide for themselves through enable(), whatever the
        // protocol holds.
        return if (action is AclShareAction)
            action.enable()
        else if (action is app.ui.ShareChannelItem) {
            val key = controller.sceneKey
            val protocol = LongPressConfigHelper
                .getProtocol()
            // A channel item is kept only when the scene's root structure lists share_container
            // among its children. A missing protocol, scene map, root entry or children list
            // yields false.
            val structures = protocol?.let { it.structures.value as HashMap<*, *>? }
            ((structures?.get(key)
                    as
                    Map<*, *>?)?.get(
                LongPressConfigHelper
                    .getProtocol()
                    ?.rootKey
            ) as LongPressStructure?)
                ?.children?.contains(
                    "share_container"
                ) ?: false
        } else if (action.key() !=
            "clear_mode"
        ) {
            val value = LongPressConfigHelper
                .getProtocol()
                ?.longPressPanelConfig
                ?.styleConfig
                ?.actionShowStrategy
            // Only an actionShowStrategy of true defers to enable(). False or a missing config
            // keeps the item, and clear_mode is always kept.
            if (value == true)
                action.enable()
            else
                true
        } else {
            true
        }
    }
}
