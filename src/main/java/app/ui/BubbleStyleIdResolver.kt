/*
 * Returns a message's bubble style id, or null when chat customization is off. An id cached in the
 * message's local extras is used first. Otherwise the id is read from the persistent extra data,
 * cached, and a trace event is sent. Empty and "0" both mean no id.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.persistentext.adapter.PersistentExtraData

object BubbleStyleIdResolver {

    @JvmStatic
    fun getCustomizeId(message: Message2): String? {
        if (ChatCustomizeHelperHolder.getHelper()?.isCustomizeEnabled() != true) {
            return null
        }
        val cachedId = message.localExt["customizeId"] as String?
        if (cachedId != null) {
            // A cached "" or "0" returns null right away, without reading the persistent data
            // again.
            return if (cachedId.isEmpty() || cachedId == "0") null else cachedId
        }
        val persistentExtra: PersistentExtraData? = MessageUtils.getPersistentExtraData(message)
        val styleId = persistentExtra?.bubbleStyleId?.toString()

        if (!styleId.isNullOrEmpty() && styleId != "0") {
            message.localExt["customizeId"] = styleId
            TraceV3DSLKey.trackPushTriggerEvent(CardUpdateEvent("Bubble style cache"), message)
            return styleId
        }
        return null
    }
}
