package app.ui

import com.ss.android.ugc.aweme.longpress.LPPProtocol
import com.ss.android.ugc.aweme.longpress.LongPressComponent

/**
 * Looks up components in the long-press protocol config.
 */
object LongPressComponentFinder {
    /**
     * Finds IM contact component in config.
     *
     * @return LongPressComponent of type "im_contact", or null if not found
     */
    fun findImContactComponent(): LongPressComponent? {
        // Returns the first "im_contact" entry in the map's iteration order. If several exist,
        // which one wins depends on that order.
        var foundComponent: LongPressComponent? = null
        val protocol: LPPProtocol? = LongPressConfigHelper.getProtocol()
        // A null protocol or null component map yields null, the same as no match.
        if (protocol != null) {
            val componentMap = protocol.componentMap
            if (componentMap != null) {
                val entries = componentMap.entries
                for (entry in entries) {
                    if (entry.value.type == "im_contact") {
                        foundComponent = entry.value
                        break
                    }
                }
            }
        }
        return foundComponent
    }

    /**
     * Finds action component by id.
     *
     * @param componentId The component ID to match
     * @return LongPressComponent of type "action" with matching id, or null
     */
    fun findActionComponent(componentId: String): LongPressComponent? {
        var foundComponent: LongPressComponent? = null
        val protocol: LPPProtocol? = LongPressConfigHelper.getProtocol()
        if (protocol != null) {
            val componentMap = protocol.componentMap
            if (componentMap != null) {
                val entries = componentMap.entries
                for (entry in entries) {
                    // Both the "action" type and the actionId must match. Only the first such
                    // entry in iteration order is returned.
                    if (entry.value.type == "action" &&
                        entry.value.actionId == componentId
                    ) {
                        foundComponent = entry.value
                        break
                    }
                }
            }
        }
        return foundComponent
    }
}
