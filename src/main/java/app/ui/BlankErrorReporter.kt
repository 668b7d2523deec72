/*
 * Assigns content-derived ids to error events, records them per event type, and attaches them to
 * the blank-screen report. Each error event gets an id hashed from selected fields, with
 * digit-bearing words removed from messages and URLs shortened so that similar errors share an id.
 * The id is written back onto the event and appended to errorIdsByType. A "blank" event reads
 * those lists back as comma-joined payload fields, pushes them as trace properties and stamps the
 * event with category flags. After every accepted event, fatalBlankSeen may be latched on by the
 * issue rules.
 */
package app.ui

import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class BlankErrorReporter {
    /**
     * Adds bit 4 to blankCategoryFlags; nothing in this class sets it.
     */
    var blankFlagged = false
    /**
     * Sticky: once the rule check at the end of reportBlank sees level 7 it stays true and later
     * events skip that check. Feeds bit 1 of the category flags and the blank event's fatalBlank.
     */
    var fatalBlankSeen = false
    /**
     * Event type to recorded error ids; every read and write holds this map's own monitor.
     */
    val errorIdsByType = mutableMapOf<String, MutableList<String>>()
    /**
     * Joined with "-" into startSetKeys on a blank event; lynx category bit 2 depends on whether
     * it holds "set" or "upd".
     */
    val blankSetEvents = LinkedBlockingQueue<String>()
    val blankUpdateEvents = LinkedBlockingQueue<String>()
    /**
     * reportBlank waits on this for at most one second before reading the two event queues; after
     * a timeout the queues are read as they stand.
     */
    val initLatch = CountDownLatch(1)

    fun reportBlank(event: MonitorEvent6, hybridId: String?) {
        val config = BlankConfigHolder.config ?: return
        if (!config.enabled) return

        val eventReporter = event as? EventReporter50 ?: return
        val type = eventReporter.eventType
        // Any scope other than "web" is treated as lynx.
        val env = if (eventReporter.source.scope == "web") "web" else "lynx"

        when (type) {
            "static", "js_exception" -> {
                // On web the id goes into the event JSON as client_issue_id, otherwise into
                // nativeInfo.
                val errorId = computeErrorId(eventReporter, env)
                errorIdsByType.synchronizedAdd(type, errorId)
                if (env == "web") eventReporter.webJson?.let {
                    putJsonValue("client_issue_id", errorId, it)
                }
                else eventReporter.nativeInfo?.errorId = errorId
            }
            "containerError" -> {
                val errorId = computeErrorId(eventReporter, env)
                errorIdsByType.synchronizedAdd(type, errorId)
                eventReporter.issueExtra?.lastErrorId = errorId
            }
            "res_loader_error", "res_loader_error_template", "nativeError", "jsbError" -> {
                val errorId = computeErrorId(eventReporter, env)
                errorIdsByType.synchronizedAdd(type, errorId)
                eventReporter.nativeInfo?.errorId = errorId
            }
            "fetchError" -> {
                val errorId = computeErrorId(eventReporter, env)
                errorIdsByType.synchronizedAdd(type, errorId)
                eventReporter.nativeInfo?.errorId = errorId
            }
            "blank" -> {
                // Blank events without ExtraNativeInfo are ignored here but still go through the
                // fatal check below.
                val info = eventReporter.nativeInfo as? ExtraNativeInfo
                if (info != null) {
                    val payload = buildBlankPayload()
                    mergeJson(info.extraJson, payload)
                    // Keys are prefixed before use, e.g. "is_blank" becomes "blk_is_blank"; values
                    // merged from extraJson travel along with the collected id lists.
                    val props = IdGenerator2.jsonToMap(payload)
                    props["blank_category"] = blankCategoryFlags(env)
                    if (env == "web") props["is_blank"] =
                        info.extraJson.optInt("is_blank", 0)
                    else {
                        props["effective_percentage"] = info.extraFloat
                        props["max_blank_rect_radio"] = info.extraTimestamp
                    }
                    TraceManager.getInstance()
                        .setPropertiesWithDefaults(hybridId, props.mapKeysTo(mutableMapOf<String, Any?>()) {
                            "blk_${it.key}"
                        })

                    initLatch.await(1, TimeUnit.SECONDS)
                    info.startSetKeys = blankSetEvents.joinToString("-")
                    info.startUpdKeys = blankUpdateEvents.joinToString("-")
                    // Reflects only earlier events; this event's own level is resolved after the
                    // when block.
                    info.fatalBlank = fatalBlankSeen
                    info.blankCategory = blankCategoryFlags(env)
                }
            }
        }
        // Skipped once any earlier event reached level 7.
        if (!fatalBlankSeen) {
            val extra = JSONObject()
            JsonUtils2.fillAll(
                extra,
                eventReporter.issueExtra?.toJson(),
                eventReporter.nativeInfo?.toJson(),
                eventReporter.webJson
            )

            // Unknown env keys fall back to the lynx scope.
            val level = IssueRules.resolveLevel(type, extra, environments[env] ?: RuleScope.Lynx, "fatal_blank")
            if (level == 7) fatalBlankSeen = true
        }
    }

    /**
     * Bit 1 fatal seen, bit 2 lynx with "set" or "upd" queued, bit 4 blankFlagged; e.g. fatal and
     * flagged on web gives 1 or 4 = 5.
     */
    fun blankCategoryFlags(env: String): Int {
        var flag = if (fatalBlankSeen) 1 else 0
        if (env == "lynx" && listOf("set", "upd").any { blankSetEvents.contains(it) }) flag =
            flag or 2
        if (blankFlagged) flag = flag or 4
        return flag
    }

    fun buildBlankPayload(): JSONObject {
        val arr = JSONObject()
        synchronized(errorIdsByType) {
            errorIdsByType.forEach { (k, ids) ->
                errorIdKeys[k]?.let { r ->
                    arr.put(r, ids.toSet().joinToString(","))
                }
            }
        }
        return arr
    }

    // Appends under the map's lock, dropping the oldest ids once the configured limit is reached.
    private inline fun <reified K, reified V> MutableMap<K, MutableList<V>>.synchronizedAdd(
        key: K,
        value: V
    ) {
        synchronized(this) {
            val list = get(key)
            if (list != null) {
                // Trims to limit minus one before adding; with a limit of 3, [a, b, c] plus d
                // becomes [b, c, d].
                while (list.size >= (BlankConfigHolder.config?.maxBlankEvents ?: 64)) {
                    list.removeFirst()
                }
                list.add(value)
            } else {
                // A new list starts with one id and is not checked against the limit.
                put(key, mutableListOf(value))
            }
        }
    }

    companion object {

        val allowedUrlChars = (('a'..'z') + ('A'..'Z') + listOf('_', '-', '.', '/', '%', '?', '=', ':', '&', '@')).toSet()

        val digitChars = ('0'..'9').toSet()

        val errorIdKeys = mutableMapOf(
            "nativeError" to "native_error_ids",
            "containerError" to "container_error_ids",
            "jsbError" to "jsb_error_ids",
            "res_loader_error_template" to "res_template_error_ids",
            "res_loader_error" to "res_error_ids",
            "fetchError" to "fetch_error_ids",
            "js_exception" to "js_error_ids",
            "static" to "static_error_ids"
        )

        val environments = mapOf(
            "lynx" to RuleScope.Lynx,
            "web" to RuleScope.Web
        )

        fun sanitizeUrlList(str: String?): String {
            if (str.isNullOrEmpty()) return ""
            val sb = mutableListOf<String>()
            var sbx = ""
            var ns = 0
            for (j in str) {
                if (allowedUrlChars.contains(j)) {
                    sbx += j
                } else if (digitChars.contains(j)) {
                    sbx += j
                    ns += 1
                } else if (j != '\\' && sbx.isNotEmpty()) {
                    val value = sbx.trim(*"_-./%?=:&@".toCharArray())
                    if (value.isNotEmpty() && (ns == 0 || isHttpUrl(value))) {
                        sb += value
                    }
                    ns = 0
                    sbx = ""
                }
            }
            val value2 = sbx.trim(*"_-./%?=:&@".toCharArray())
            if (value2.isNotEmpty() && (ns == 0 || isHttpUrl(value2))) {
                sb += value2
            }
            return sb.mapNotNull { token ->
                when {
                    isHttpUrl(token) -> simplifyUrl(token)
                    token.isNotEmpty() -> token
                    else -> null
                }
            }.joinToString("")
        }

        fun isHttpUrl(value: String?): Boolean {
            return value != null && (value.startsWith("http://") || value.startsWith("https://"))
        }

        fun simplifyUrl(value: String?): String? {
            if (value.isNullOrEmpty()) return ""
            return runCatching {
                val url = URL(value)
                val pathText = url.path.split("/").map { part ->
                    if (part.endsWith(".js") || part.endsWith(".css") || part.count { it in digitChars } <= 6) {
                        part
                    } else {
                        "*"
                    }
                }.joinToString("/")
                "${url.protocol}://${url.host}$pathText"
            }.getOrDefault(value)
        }

        /**
         * Concatenates type-specific fields without separators and hashes the result; fields
         * missing from the JSON add empty text via optString, and unknown types hash an empty
         * string.
         */
        fun computeErrorId(eventReporter: EventReporter50, env: String): String {
            val raw = when (eventReporter.eventType) {
                "nativeError" -> {
                    eventReporter.nativeInfo?.toJson()?.let {
                        "${it.optString("error_code")}${sanitizeUrlList(it.optString("error_msg"))}${
                            it.optString("scene")
                        }${simplifyUrl(it.optString("error_url"))}"
                    }
                }

                "containerError" -> {
                    eventReporter.issueExtra?.toJson()?.let {
                        "${it.optString("container_load_error_code")}${
                            sanitizeUrlList(
                                it.optString(
                                    "container_load_error_msg"
                                )
                            )
                        }"
                    }
                }

                "res_loader_error", "res_loader_error_template" -> {
                    eventReporter.nativeInfo?.toJson()?.optJSONObject("res_info")?.let {
                        "${simplifyUrl(it.optString("res_src"))}${
                            it.optString(
                                "gecko_channel"
                            )
                        }${it.optString("gecko_bundle")}${it.optString("res_version")}"
                    }
                }

                "jsbError" -> {
                    eventReporter.nativeInfo?.toJson()
                        ?.let { "${it.optString("bridge_name")}${it.optString("error_code")}" }
                }

                "js_exception" -> {
                    // Parses error_msg as JSON and then its "error" field as JSON, preferring the
                    // first sentry exception value, then data.error_message, then the whole outer
                    // object; an unparsable error_msg yields an empty string. On web a missing
                    // exception name appears as the text "null".
                    if (env == "lynx") {
                        sanitizeUrlList(
                            eventReporter.nativeInfo?.toJson()?.optString("error_msg")?.let { msg ->
                                runCatching { JSONObject(msg) }.getOrNull()?.let { o ->
                                    val error = o.optString("error")
                                    val exception = runCatching { JSONObject(error) }.getOrNull()
                                    exception?.optJSONObject("sentry")?.optJSONObject("exception")
                                        ?.optJSONArray("values")?.optJSONObject(0)?.optString("value")
                                        ?.takeUnless { it.isNullOrEmpty() }
                                        ?: o.optJSONObject("data")?.optString("error_message")
                                            ?.takeUnless { it.isNullOrEmpty() } ?: o.toJsonString()
                                }
                            }
                        )
                    } else if (env == "web") {
                        "${eventReporter.webJson?.optJSONObject("exception")?.optString("name")}${
                            sanitizeUrlList(
                                eventReporter.webJson?.optJSONObject("exception")
                                    ?.optString("message")
                            )
                        }"
                    } else {
                        null
                    }
                }

                "fetchError" -> {
                    eventReporter.nativeInfo?.toJson()?.let {
                        "${it.optString("error_no")}${simplifyUrl(it.optString("url"))}${
                            it.optString(
                                "request_error_code"
                            )
                        }"
                    }
                }

                "static" -> {
                    if (env == "lynx") {
                        // Uses the src field of the parsed error_msg, or the whole object's text
                        // when src is empty; non-URL text passes through simplifyUrl unchanged.
                        eventReporter.nativeInfo?.toJson()?.optString("error_msg")
                            ?.let { msg -> runCatching { JSONObject(msg) }.getOrNull() }
                            ?.let { simplifyUrl(it.optString("src").takeIf { s -> s.isNotEmpty() } ?: it.toJsonString()) }
                    } else if (env == "web") {
                        simplifyUrl(eventReporter.webJson?.optString("st_src"))
                    } else {
                        null
                    }
                }

                else -> null
            } ?: ""
            return FileHashUtils.hash(raw) ?: "00000000000000000000000000000000"
        }
    }
}
