/*
 * Turns a Gson tree holding a page_info object and an optional extra string into a HybridInfo,
 * then stores the result in HybridInfoCache under its oid. Page fields fall back to defaults, and
 * parseResourceInfo handles each resource_infos entry while template and domain entries are built
 * inline. Each map entry is parsed inside runCatching, so a malformed entry is dropped and the
 * rest of the page still loads.
 */
package app.ui

import com.bytedance.lynx.hybrid.info.model.DomainInfo
import com.bytedance.lynx.hybrid.info.model.HybridInfo
import com.bytedance.lynx.hybrid.info.model.ResourceInfo
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.json.JSONObject

object HybridInfoParser {
    @JvmStatic
    fun parseHybridInfo(data: JsonObject): HybridInfo? {
        if ((data as Any) is JsonNull) return null
        val pageInfo = data.getAsJsonObject("page_info")
        val url = pageInfo.get("url")?.asString ?: ""
        val oid = pageInfo.get("oid")?.asString ?: ""
        val engineType = pageInfo.get("engine_type")?.asString ?: ""
        // A missing validity_period defaults to 604800, which is 7 * 24 * 3600.
        val validityPeriod =
            pageInfo.get("validity_period")?.asInt ?: (7L * 24 * 3600L).toInt()
        // LinkedHashMap keeps the JSON iteration order, and entries whose parse throws or returns
        // null are left out.
        val resourceInfos = LinkedHashMap<String, ResourceInfo>().apply {
            pageInfo.get("resource_infos")?.asJsonObject?.entrySet()
                ?.forEach { (nick, elem) ->
                    val resourceObj = elem?.asJsonObject
                    runCatching { parseResourceInfo(resourceObj) }
                        .getOrNull()
                        ?.let {
                            this[nick] = it
                        }
                }
        }
        val templateInfo = pageInfo.get("template_info")?.let {
            // An explicit JSON null gives no template, the same as an absent key, and a failed
            // Gson conversion also gives null.
            if (it == JsonNull.INSTANCE) {
                null
            } else {
                runCatching {
                    GsonProvider.getGson().fromJson(
                        it,
                        com.bytedance.lynx.hybrid.info.model.TemplateInfo::class.java
                    )
                }.getOrNull()
            }
        }
        val domainInfos = LinkedHashMap<String, DomainInfo>().apply {
            pageInfo.get("domain_infos")?.asJsonObject?.entrySet()
                ?.forEach { (domain, elem) ->
                    val domainObj = elem?.asJsonObject
                    runCatching {
                        domainObj?.let {
                            // A domain without source still gets a DomainInfo, with source -1.
                            val source = it.get("source")?.asInt ?: -1
                            DomainInfo(source)
                        }
                    }
                        .getOrNull()
                        ?.let { this[domain] = it }
                }
        }

        // extra holds JSON as text, so when it is missing or not valid JSON, extra is null and
        // entranceRate falls back to 0.0.
        val extra = runCatching {
            JSONObject(
                data.get("extra")?.asString ?: ""
            )
        }.getOrNull()
        val entranceRate = extra?.optDouble("entrance_rate", 0.0) ?: 0.0
        return HybridInfo(
            oid,
            url,
            engineType,
            validityPeriod,
            resourceInfos,
            domainInfos,
            templateInfo,
            entranceRate
        ).also {
            // Every HybridInfo built here is handed to HybridInfoCache, keyed by its oid.
            HybridInfoCache.put(oid, it)
        }
    }

    @JvmStatic
    fun parseResourceInfo(
        obj: JsonObject?
    ): ResourceInfo? {
        if (obj == null) return null
        // Missing numeric fields become -1 and is_mainframe becomes false, while absent string
        // fields stay null.
        val source = obj.get("source")?.asInt ?: -1
        val type = obj.get("type")?.asInt ?: -1
        val reqHeader =
            obj.get("req_header")?.asJsonObject?.run {
                val headers = LinkedHashMap<String, String>()
                // Each header is read with asString, so a nested object value throws and the
                // caller's runCatching drops that whole resource.
                keySet().forEach { headers[it] = this[it].asString }
                headers
            }
        val accessKey = obj.get("access_key")?.asString
        val channelName = obj.get("channel_name")?.asString
        val bundle = obj.get("bundle")?.asString
        val scene = obj.get("scene")?.asString
        val isMainframe = obj.get("is_mainframe")?.asBoolean ?: false
        return ResourceInfo(
            source,
            type,
            reqHeader,
            accessKey,
            channelName,
            bundle,
            scene,
            isMainframe
        )
    }
}
