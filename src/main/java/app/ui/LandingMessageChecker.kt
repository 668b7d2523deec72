/*
 * Recognises landing disclaimer messages and script-scenario extras on chat messages, and both
 * checks answer false rather than throw.
 */
package app.ui

import okio.ByteString

object LandingMessageChecker {

    val disclaimerTypes: Set<String> = setOf(
        "user_disclaimer",
        "biz_disclaimer",
        "user_view_ad",
        "biz_view_ad"
    )

    /**
     * Any failure while decoding the bytes is swallowed and reported as false.
     */
    fun isScriptScene(ext: ByteString): Boolean {
        return try {
            val persistentExt = PersistentExtra.ADAPTER.decode(ext)
            persistentExt.b2c_info?.business_scenario == "script"
        } catch (e: Exception) {
            false
        }
    }

    fun isLandingMessage(message: ChatMessage4): Boolean {
        val type = when (message.msgType) {
            // Only type 1 reads the key, so type 1 with "biz_view_ad" gives true, while any other
            // type, or a missing key, gives false.
            1 -> message.ext["a:landing_msg_type"]
            else -> null
        } ?: return false
        return disclaimerTypes.contains(type)
    }
}
