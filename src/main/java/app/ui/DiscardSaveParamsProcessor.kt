/*
 * Filters the query of the shared LinkHolder.link by a command of the form "action:key1,key2" and
 * stores the rebuilt link back. apply parses the current link, splits its encoded query into a
 * key-value map, keeps or drops keys by the action, then reassembles the scheme, authority, path,
 * filtered query and fragment.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector

object DiscardSaveParamsProcessor : EventListener3 {
    override val name: String
        get() = "discard_save_params"

    override fun apply(params: String?) {
        params ?: return
        val uri = UriProtector.parse(LinkHolder.link.toString())
        val queryParamsMap = uri.encodedQuery?.split("&")?.mapNotNull { param ->
            val keyValue = param.split("=")
            // Pieces without exactly one '=', such as "a" or "a=b=c", are dropped, and a repeated
            // key keeps its last value.
            if (keyValue.size == 2) keyValue[0] to keyValue[1] else null
        }?.toMap() ?: mapOf()

        val action = params.split(":").getOrNull(0)
        val paramKeys = params.split(":").getOrNull(1)?.split(",") ?: emptyList()

        val filteredParams = when (action) {
            "discard" -> {
                // With the link ?a=1&b=2, "discard:a" leaves b=2, "save:a" leaves a=1 and
                // "discard:@all" drops every key; any other action keeps the whole map.
                if (paramKeys.contains("@all")) mapOf()
                else queryParamsMap.filterKeys { !paramKeys.contains(it) }
            }

            "save" -> {
                queryParamsMap.filterKeys { paramKeys.contains(it) }
            }

            else -> queryParamsMap
        }

        val queryString =
            filteredParams.entries.joinToString("&") { (key, value) -> "$key=$value" }
        val modifiedLink = buildString {
            append(uri.scheme)
            append("://")
            append(uri.authority)
            if (!uri.path.isNullOrBlank()) {
                append(uri.path)
            }
            if (queryString.isNotBlank()) {
                append("?")
                append(queryString)
            }
            if (!uri.fragment.isNullOrBlank()) {
                append("#")
                append(uri.fragment)
            }
        }

        LinkHolder.link = UriProtector.parse(modifiedLink)
    }
}
