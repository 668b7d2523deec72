/*
 * Ensures monitored request bodies carry a bcm chain string at each monitor location, inserting a
 * generated backup chain where one is missing and stripping listed keys from chains over the size
 * limit. dispatchBody and wrapBody read the body as UTF-8, and parseChain turns it into a Gson
 * tree. fillChain then mutates that tree along every location. The tree is written back only if it
 * parsed cleanly and no location already held an untouched chain. matchMonitor picks the monitor
 * for a request path, and logChain reports broken routes.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ies.ugc.statisticlogger.btm.MonitorItem
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.mime.TypedOutput
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

object BcmChainUtils {

    /**
     * Returns true only when the leaf already held a string chain that trimChain left alone; an
     * insert, a trim or a broken route returns false, and dispatchBody and wrapBody stop at the
     * first true. Example: "data.items[].bcm" enters data, then each element of the items array,
     * then fills each element's bcm field. A "[]" segment is true only if every element is, so an
     * empty array yields true.
     */
    fun fillChain(
        chain: JsonElement?,
        path: String?,
        nodePath: String,
        fillList: MutableList<String>?,
        monitor: MonitorItem?,
    ): Boolean {
        var success = true
        if (chain == null || nodePath.isEmpty()) {
            logChain(path, "route broken", null)
            return false
        }
        val nodeName = ListProtector.get(nodePath.split("."), 0) as String
        val afterName = nodePath.substring(nodePath.indexOf('.') + 1)
        if (chain !is JsonObject) {
            logChain(path, "route broken", null)
            return false
        }
        val jo = chain.asJsonObject

        // a path without '.' names the leaf field holding the chain string
        val isFirst = !nodePath.contains(".")
        // Used only for non-leaf segments, so a "[]" suffix on the leaf is read as a plain field
        // name.
        val isChain = nodeName.endsWith("[]")
        if (isFirst) {
            val node = jo.get(nodePath)
            if (node != null && node is JsonPrimitive && node.asJsonPrimitive.isString) {
                val content = node.asJsonPrimitive.asString
                val trimmedContent = trimChain(content, monitor)
                if (trimmedContent != null) {
                    jo.addProperty(nodePath, trimmedContent)
                    fillList?.add(trimmedContent)
                    success = false
                } else {
                    fillList?.add(content)
                    success = true
                }
            } else {
                // A missing or non-string leaf gets a generated backup chain, which is trimmed
                // first if it is over the monitor's limit; when none can be built, "" is recorded
                // and the result is still false.
                var chainStr = backupChain()?.toJsonString()
                if (!chainStr.isNullOrEmpty()) {
                    chainStr = trimChain(chainStr, monitor) ?: chainStr
                    jo.addProperty(nodePath, chainStr)
                    logChain(path, "fill bcm chain successful", chainStr)
                } else {
                    logChain(path, "fill bcm chain fail, cannot generate back up chain", chainStr)
                }
                fillList?.add(chainStr ?: "")
                success = false
            }
        } else {
            if (isChain) {
                val pureName = nodeName.substring(0, nodeName.length - 2)
                val node = jo.get(pureName)
                if (node is JsonArray) {
                    val ja = jo.get(pureName).asJsonArray
                    for (i in 0 until ja.size()) {
                        if (!fillChain(ja.get(i), path, afterName, fillList, monitor)) {
                            success = false
                        }
                    }
                    return success
                }
                logChain(path, "route broken", null)
                success = false
                return success
            }
            return fillChain(jo.get(nodeName), path, afterName, fillList, monitor)
        }
        return success
    }

    /**
     * The flag is 1 when the Gson parse threw and DEFAULT_FLAG otherwise. After a throw or a null
     * result, the fallback runs: pieces without '=' are dropped and text after a second '=' is
     * lost, so "a=1&b&c=x=y" yields {a:1, c:"x"}. The returned tree is never null, but callers
     * write it back only when the flag is DEFAULT_FLAG.
     */
    fun parseChain(rawChain: String): Pair<JsonElement?, Int> {
        var result: JsonElement? = null
        var errorFlag = DEFAULT_FLAG
        try {
            result = GsonProtectorUtils.parse(GsonProtectorHolder.parser.value, rawChain)
        } catch (e: Throwable) {
            errorFlag = 1
        }
        if (result == null) {
            // fall back to a form-encoded body: key=value pairs joined by '&'
            result = JsonObject().also { rootJo ->
                rawChain.split("&").map {
                    it.split("=")
                }.filter {
                    it.getOrNull(1) != null
                }.forEach {
                    val key = ListProtector.get(it, 0) as String
                    val value = it[1]
                    try {
                        rootJo.add(key, GsonProtectorHolder.parser.value.parse(value))
                    } catch (e: Exception) {
                        rootJo.addProperty(key, value)
                    }
                }
            }

        }
        return result to errorFlag
    }

    /**
     * Returns true only after setting the re-serialized tree as the builder's body, keeping the
     * original mime type and method. It returns false without touching the builder in four cases:
     * a null monitor, a location that already holds an unchanged chain, a body that failed to
     * parse, or empty output. In the unchanged-chain case later locations are skipped, though
     * earlier ones may already be mutated in the tree.
     */
    fun dispatchBody(
        builder: RequestBodyBuilder,
        request: Request,
        monitor: MonitorItem?,
        fillList: MutableList<String>?,
    ): Boolean {
        if (monitor == null) return false
        val bos = ByteArrayOutputStream()
        request.body.writeTo(bos)
        val (chain, errorFlag) = parseChain(bos.toString("UTF-8"))
        monitor.location.forEach { path ->
            val filled = fillChain(chain, request.path, path, fillList, monitor)
            // Because forEach is inline, this return leaves dispatchBody itself.
            if (filled) return false
        }
        if (errorFlag == DEFAULT_FLAG) {
            val content = chain.toString().also {
                if (it.isEmpty()) return false
            }
            val mimeType = request.body.mimeType()?.toMediaType()
            builder.setBody(
                TypedBodyWrapper(content.toRequestBody(mimeType)),
                request.method
            )
            return true
        }
        return false
    }

    /**
     * Marks a clean parse in parseChain and "nothing removed" in trimChain.
     */
    const val DEFAULT_FLAG = 0

    /**
     * Follows the same flow as dispatchBody but returns the rebuilt body. With no monitor passed
     * to fillChain, trimChain returns null, so chains are filled but never shortened.
     */
    fun wrapBody(
        path: String?,
        content: TypedOutput?,
        monitor: MonitorItem?,
    ): TypedBodyWrapper? {
        if (monitor == null || content == null || path == null) return null
        val bos = ByteArrayOutputStream()
        content.writeTo(bos)
        val (chain, errorFlag) = parseChain(bos.toString("UTF-8"))
        monitor.location.forEach { location ->
            val filled = fillChain(chain, path, location, null, null)
            if (filled) return null
        }
        if (errorFlag == DEFAULT_FLAG) {
            val contentBody = chain.toString().also {
                if (it.isEmpty()) return null
            }
            val mimeType = content.mimeType()?.toMediaType()
            return TypedBodyWrapper(contentBody.toRequestBody(mimeType))
        }
        return null
    }

    /**
     * Null means "leave the chain as is". The method acts only when removeBcmKeys is non-empty and
     * the UTF-8 size exceeds maxLength. It then deletes those keys from every
     * chain[i].content.page and .unit and lists them in bcm_chain_debug.remove_bcm_keys, keeping
     * any other debug fields. Null also results when there is no chain array, nothing was removed,
     * or parsing throws.
     */
    fun trimChain(
        chain: String,
        monitor: MonitorItem?,
    ): String? {
        try {
            if (monitor != null && monitor.removeBcmKeys.isNotEmpty() && chain.toByteArray(
                    Charsets.UTF_8).size > monitor.maxLength) {
                val jo = JSONObject(chain)
                val chainList = jo.optJSONArray("chain") ?: return null

                var bcmLegal = DEFAULT_FLAG

                repeat(chainList.length()) {
                    val node = chainList.optJSONObject(it)
                    val content = node?.optJSONObject("content")
                    val page = content?.optJSONObject("page")
                    if (page != null) {
                        monitor.removeBcmKeys.forEach { bcmKey ->
                            if (page.remove(bcmKey) != null) {
                                bcmLegal = 1
                            }
                        }
                    }
                    val unit = content?.optJSONObject("unit")
                    if (unit != null) {
                        monitor.removeBcmKeys.forEach { bcmKey ->
                            if (unit.remove(bcmKey) != null) {
                                bcmLegal = 1
                            }
                        }
                    }
                }

                if (bcmLegal == DEFAULT_FLAG) {
                    return null
                }

                val debugJo = jo.optJSONObject("bcm_chain_debug") ?: JSONObject()
                debugJo.putOpt("remove_bcm_keys", JSONArray(monitor.removeBcmKeys))
                jo.putOpt("bcm_chain_debug", debugJo)

                return jo.toJsonString()
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Tags the report "injectChain:<path>"; when content is null, a freshly generated backup chain
     * is logged instead.
     */
    fun logChain(
        path: String?,
        message: String,
        content: String?,
    ) {
        val chainContent = content ?: backupChain()?.toJsonString()
        BtmErrorReporter.report(
            3022,
            "message: $message chain: $chainContent",
            BtmSDK.getCurrentResumedPage(),
            null,
            true
        ) {
            tag = "injectChain:$path"
        }
    }

    /**
     * Picks the first monitor whose rules all match: "[start]x" tests a prefix, "[end]x" a suffix,
     * and anything else tests equality, so a monitor with no rules matches every path. Example:
     * ["[start]/api/", "[end]/feed"] matches "/api/v1/feed". The flag is true when path starts
     * with any addChainToHeader prefix.
     */
    fun matchMonitor(path: String?): BackupMatchResult {
        if (path == null) return BackupMatchResult(null, false)
        val matchItem = BackupConfigHolder.config.value.monitorList.firstOrNull { monitorItem ->
            monitorItem.rules.all {
                if (it.startsWith("[start]")) {
                    // 7 and 5 are the lengths of the "[start]" and "[end]" markers.
                    path.startsWith(it.substring(7))
                } else if (it.startsWith("[end]")) {
                    path.endsWith(it.substring(5))
                } else path == it
            }
        }
        return BackupMatchResult(matchItem,
            BackupConfigHolder.config.value.addChainToHeader.any { path.startsWith(it) })
    }

    /**
     * Marks debug_params.generated_by_backup as 0 when the SDK chain lacks a "chain" key and 1
     * when it has one. JSONObject.put returns the same object, so the chain itself is returned.
     */
    fun backupChain(): JSONObject? {
        val debugParams = JSONObject()
        val chain = JSONObject(
            BtmSDK.getBcmChainStandardStringByFinder("c0.d0", PageFinder.via(null as Any?), null)
        )
        return if (chain.opt("chain") == null) {
            debugParams.put("generated_by_backup", 0)
            chain.put("debug_params", debugParams)
        } else {
            debugParams.put("generated_by_backup", 1)
            chain.put("debug_params", debugParams)
        }
    }
}
