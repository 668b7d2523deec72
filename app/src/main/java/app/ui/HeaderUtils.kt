/*
 * Rewrites a request header set held in a JSONObject. It first strips the four fixed
 * x-metasec/x-ttnet headers and Referer/User-Agent, matching names case-insensitively. Depending
 * on a frontend feature flag or the scene, it then either writes the four fixed headers back with
 * fixed values or leaves them out. buildHeaders is the entry point: it converts the JSON to a map,
 * picks addBypassHeaders or withoutSensitiveHeaders, and rebuilds a JSONObject.
 */
package app.ui

import org.json.JSONException
import org.json.JSONObject

object HeaderUtils {
    val sensitiveHeaderNames = mapOfPairs(
        Pair("x-metasec-bypass-ttnet-features", "1"),
        Pair("x-ttnet-bypass-cookie", "0"),
        Pair("x-metasec-bypass-api-log", "1"),
        Pair("x-metasec-network-zone", "2")
    )

    val identityHeaderNames = listOf("Referer", "User-Agent")

    /**
     * Stripping runs first so a differently cased copy of a fixed header is not left beside the
     * one written afterward; Referer and User-Agent are dropped and not restored.
     */
    fun addBypassHeaders(headers: Map<String, Any?>): Map<String, Any?> {
        val result = withoutSensitiveHeaders(headers).toMutableMap()
        sensitiveHeaderNames.forEach { result[it.key] = it.value }
        return result
    }

    fun withoutSensitiveHeaders(headers: Map<String, Any?>): MutableMap<String, Any?> {
        val result = headers.toMutableMap()
        // Both sides are lowercased, so user-agent and USER-AGENT are both removed. Keys are
        // collected first and removed from the copy, leaving the input map untouched.
        val keysToRemove = headers.keys.filter { k ->
            val isSensitive = sensitiveHeaderNames.keys.any { it.lowercase() == k.lowercase() }
            val isIdentity = identityHeaderNames.any { it.lowercase() == k.lowercase() }
            isSensitive || isIdentity
        }
        keysToRemove.forEach { result.remove(it) }
        return result
    }

    /**
     * Copies top-level entries as they are, so nested objects stay JSONObject; a key whose get
     * throws is reported and skipped without aborting the copy.
     */
    fun JSONObject.toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val keysItr = this.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            try {
                val value = this.get(key)
                map[key] = value
            } catch (e: JSONException) {
                e.reportError()
            }
        }
        return map
    }

    fun buildHeaders(headersJsonObj: JSONObject, frontendFeatureJson: JSONObject?, scene: Int): JSONObject {
        val headersMap = headersJsonObj.toMap()
        val mutableMap: MutableMap<String, Any?>

        // An explicit forceAddUntrustedZone key overrides the scene. true, or a value optBoolean
        // cannot read (falling back to true), adds the fixed headers; false only strips them.
        if (frontendFeatureJson != null && frontendFeatureJson.has("forceAddUntrustedZone")) {
            val forceAddUntrustedZone = frontendFeatureJson.optBoolean("forceAddUntrustedZone", true)
            mutableMap = if (forceAddUntrustedZone) addBypassHeaders(headersMap).toMutableMap()
                        else withoutSensitiveHeaders(headersMap)
        } else {
            // Without that key, scene 1 adds the fixed headers and any other scene, e.g. 0, only
            // strips them.
            if (scene == 1) {
                val headersMapTemp = headersJsonObj.toMap()
                mutableMap = addBypassHeaders(headersMapTemp).toMutableMap()
            } else {
                val headersMapTemp2 = headersJsonObj.toMap()
                mutableMap = withoutSensitiveHeaders(headersMapTemp2)
            }
        }

        val headers = JSONObject()
        // A put that throws, e.g. for a non-finite Double, is reported and that header is left
        // out.
        mutableMap.forEach { (key, value) ->
            try {
                headers.put(key, value)
            } catch (e: JSONException) {
                e.reportError()
            }
        }
        return headers
    }
}
