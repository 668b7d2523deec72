/*
 * Decodes a push payload as UTF-8 JSON and parses a command from it. Only region_update commands
 * store the command and post a matching UpdateEvent, or UNKNOWN, to RegionStore.
 */
package app.ui

import org.json.JSONObject

object RegionPushHandler : PushPayloadListener {

    override fun onPayload(p: SyncPayload) {
        val text = String(p.bytes, Charsets.UTF_8)
        // Malformed JSON or a parse failure ends handling silently.
        val cmd = runCatching {
            CommandMessageParser.parse(JSONObject(text))
        }.getOrNull() ?: return

        if (cmd.command != "region_update") return

        val cb = ClearSessionCallback()
        RegionStore.pendingCallback = cmd
        val event = UpdateEvent.entries.find { it.value == cmd.eventValue }
        RegionStore.postEvent(event ?: UpdateEvent.UNKNOWN, cb)
    }
}
