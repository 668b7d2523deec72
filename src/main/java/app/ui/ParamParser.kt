/*
 * Turns a JSON request configuration into a ParsedBody, resolving values from literals, context
 * maps, context providers, expression rules and a user agent. parseParams walks the top-level
 * keys: "param" and "rule_param" hold nested blocks, and other keys are offered to the optional
 * KeyFilter, handled as user agent or url query options, or copied if primitive. Rules are
 * evaluated by parseRule against the body's contextValues as filled so far. The user agent comes
 * from the settings provider, or else from a Keva repo with an in-memory cache. Malformed entries
 * are logged through TraceLogger and skipped rather than thrown.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object ParamParser {

    private val expressionEngine = app.ui.ExpressionEngine()

    /**
     * Null means storage has not been read yet; an empty string means it was read and held
     * nothing.
     */
    private var userAgentCache: String? = null
    private val kevaLazy = lazy { Keva.getRepo("hybrid_user_agent") }

    /**
     * A non-blank provider value always wins and is also persisted, so later calls without a
     * provider still get it from storage.
     */
    fun getUserAgent(): String? {
        val userAgentFromProvider = SettingsStore.provider
            ?.getDeviceId()
            ?.takeIf { it.isNotBlank() }
        if (userAgentFromProvider != null) {
            setUserAgent(userAgentFromProvider)
            return userAgentFromProvider
        }
        // The first read returns the stored value directly and caches "" when none exists, so
        // later calls return null without touching storage again.
        if (userAgentCache == null) {
            val storedUserAgent = kevaLazy.value.getString("User-Agent", null)
            userAgentCache = storedUserAgent ?: ""
            return storedUserAgent
        } else if (userAgentCache == "") {
            return null
        }
        return userAgentCache
    }

    private fun setUserAgent(userAgent: String) {
        // Matching hash codes skip the write, so repeated calls with the same provider value do
        // not rewrite storage.
        if (userAgentCache?.hashCode() == userAgent.hashCode()) {
            return
        }
        userAgentCache = userAgent
        kevaLazy.value.storeString("User-Agent", userAgent)
    }

    fun parseParams(
        json: JsonObject,
        overrideUA: Boolean = false,
        contexts: Map<String, ContextInfo>? = null,
        filter: KeyFilter?,
        requestIgnore: Boolean,
    ): app.ui.ParsedBody {
        val body =
            app.ui.ParsedBody(requestIgnore)
        // Entries are handled in JSON order, and each one can only add to the body, so later keys
        // see what earlier ones contributed.
        for ((key, element) in json.entrySet()) {
            when {
                key == "param" -> {
                    runCatching { element.asJsonObject }
                        .onFailure {
                            app.ui.TraceLogger.e("ParamParser", "parse", "structure of param block is not json object")
                        }.getOrNull()?.also {
                            for ((k, v) in it.entrySet()) {
                                // The filter runs before any other handling, so a key it accepts
                                // is never added to the body.
                                if (filter != null && filter.applyConfigValue(k, v)) {
                                    continue
                                }
                                if (overrideUA && k == "user_agent_mode") {
                                    val ua = runCatching { v.asString }
                                        .getOrNull() ?: continue
                                    // Only "default" and "pia" are recognised; any other mode, a
                                    // non-string value or a missing provider for "pia" adds no
                                    // header.
                                    val userAgent = if (ua == "default") {
                                        getUserAgent()
                                    } else if (ua != "pia") {
                                        continue
                                    } else {
                                        (SettingsStore.provider ?: continue).getPiaUserAgent()
                                    }
                                    userAgent?.let { body.addString("User-Agent", it, false) }
                                } else if (k == "append_url_query" && runCatching { v.asBoolean }.getOrNull() == true) {
                                    (contexts?.get("query") as? QueryParams)
                                        ?.toMap()
                                        ?.forEach { (queryKey, queryValue) ->
                                            if (!body.containsKey(queryKey)) {
                                                // Query values are copied only for keys not already
                                                // in the body, so explicit parameters earlier in the
                                                // block take precedence.
                                                body.queryMap?.put(queryKey, queryValue)
                                                body.queryJson?.add(queryKey, JsonPrimitive(queryValue))
                                            }
                                        }
                                } else {
                                    // Arrays and JSON null are neither added nor logged here.
                                    when (v) {
                                        is JsonPrimitive -> body.addElement(k, v, false)
                                        is JsonObject -> {
                                            val requestIgnore = runCatching { v["request_ignore"]?.asBoolean }.getOrNull() == true
                                            val type = runCatching { v["type"]?.asString }.getOrNull()
                                            val key = runCatching { v["key"]?.asString }.getOrNull()
                                            // Example:
                                            // {"type":"query","key":"room_id","default_value":"0"}
                                            // looks up contexts["query"] by room_id, and falls
                                            // back to "0" when that lookup gives null.
                                            if (type != null && key != null) {
                                                val value = when (type) {
                                                    "context" -> {
                                                        val query = contexts?.get("query")
                                                        val globals = contexts?.get("globalProps")
                                                        // The "context" type ignores the contexts map for
                                                        // the value itself and asks the provider registered
                                                        // under key, giving it the query context.
                                                        app.ui.ContextProviders.providers[key]?.getValue(query)
                                                    }

                                                    else -> contexts?.get(type)?.get(key)
                                                }
                                                if (value != null) {
                                                    body.addString(k, value, requestIgnore)
                                                } else {
                                                    runCatching {
                                                        v["default_value"]?.let { body.addElement(k, it, requestIgnore) }
                                                    }
                                                }
                                                // Once type and key are present, the entry is
                                                // finished here, even if neither a value nor a
                                                // default was added.
                                                continue
                                            }
                                            // Without type and key, default_value is the only
                                            // source; an object lacking it is logged and dropped.
                                            val defaultValue = v["default_value"]
                                            if (defaultValue != null) {
                                                body.addElement(k, defaultValue, requestIgnore)
                                                continue
                                            }
                                            app.ui.TraceLogger.e(
                                                "ParamParser",
                                                "parser",
                                                "cannot get any valid info from config on $k"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                }

                key == "rule_param" -> {
                    runCatching { element.asJsonObject }
                        .onFailure {
                            app.ui.TraceLogger.e("ParamParser", "parse", "structure of rule_param block is not json object")
                        }.getOrNull()?.also {
                            // The label lets a matching rule inside an array skip straight to the
                            // next header key, bypassing the default.
                            rules@ for ((errHeaderKey, values) in it.entrySet()) {
                                if (values is JsonObject) {
                                    var defaultValue: JsonElement? = null
                                    val elementValue = values["rule"]
                                    if (elementValue != null) {
                                        if (elementValue is JsonObject) {
                                            // The first rule that adds a value wins; default_value
                                            // is only used when no rule produced one.
                                            if (parseRule(errHeaderKey, elementValue, body)) {
                                                continue
                                            }
                                        } else if (elementValue is JsonArray) {
                                            for (jsRule in elementValue) {
                                                if (jsRule is JsonObject && parseRule(errHeaderKey, jsRule, body)) {
                                                    continue@rules
                                                }
                                            }
                                        }
                                    }
                                    runCatching { values["default_value"] }
                                        .onFailure {
                                            app.ui.TraceLogger.e(
                                                "ParamParser",
                                                "parse",
                                                "default_value of $errHeaderKey is not a string"
                                            )
                                        }.getOrNull()?.also { defaultValue = it }
                                    // A default from rule_param is never marked as
                                    // request-ignored.
                                    defaultValue?.let { body.addElement(errHeaderKey, it, false) }
                                }
                            }
                        }
                }

                // Reached only for keys other than "param" and "rule_param", so the filter cannot
                // consume those two blocks.
                filter != null && filter.applyConfigValue(key, element) -> {}
                // Without overrideUA, a primitive user_agent_mode falls through and is copied into
                // the body like any other key.
                overrideUA && key == "user_agent_mode" -> {
                    val ua = runCatching { element.asString }
                        .getOrNull() ?: continue
                    val userAgent = if (ua == "default") {
                        getUserAgent()
                    } else if (ua != "pia") {
                        continue
                    } else {
                        (SettingsStore.provider ?: continue).getPiaUserAgent()
                    }
                    userAgent?.let { body.addString("User-Agent", it, false) }
                }

                // A false or non-boolean value falls through to the primitive branch and is copied
                // as a normal parameter.
                key == "append_url_query" && runCatching { element.asBoolean }.getOrNull() == true -> {
                    (contexts?.get("query") as? QueryParams)
                        ?.toMap()
                        ?.forEach { (key, value) ->
                            if (!body.containsKey(key)) {
                                body.queryMap?.put(key, value)
                                body.queryJson?.add(key, JsonPrimitive(value))
                            }
                        }
                }

                element is JsonPrimitive -> body.addElement(key, element, false)
                else -> {
                    // Top-level objects, arrays and nulls that no earlier branch took end up here.
                    app.ui.TraceLogger.e("ParamParser", "parse", "cannot parse jsonObject out param block, key: $key")
                }
            }
        }
        return body
    }

    /**
     * Returns true only when the rule actually added a value for key; a false, non-boolean or
     * missing expression returns false.
     */
    private fun parseRule(
        key: String,
        jsonObject: JsonObject,
        parsedBody: app.ui.ParsedBody
    ): Boolean {
        runCatching { jsonObject["expression"]?.asString }
            .onFailure {
                app.ui.TraceLogger.e("ParamParser", "parseRule", "expression of $key is not a string")
            }.getOrNull()?.also { expression ->
                val result = expressionEngine.evaluate(expression, parsedBody.contextValues, null, null)
                // Only a real Boolean true counts; a string "true" or a number does not match.
                if (result as? Boolean == true) {
                    var resultValue: JsonElement? = null
                    runCatching { jsonObject["result_value"] }
                        .onFailure {
                            app.ui.TraceLogger.e("ParamParser", "parseRule", "result_value of $key is not a string")
                        }.getOrNull()
                        ?.also { resultValue = it }
                    // A literal result_value takes priority over result_context_key.
                    if (resultValue != null) {
                        parsedBody.addElement(key, resultValue, false)
                        return true
                    } else {
                        runCatching { jsonObject["result_context_key"]?.asString }
                            .onFailure {
                                app.ui.TraceLogger.e("ParamParser", "parseRule", "result_context_key of $key is not a string")
                            }.onSuccess { contextKey ->
                                if (contextKey != null) {
                                    // The context value is added through its toString; an absent
                                    // entry is logged and the rule reports no match.
                                    parsedBody.contextValues[contextKey]
                                        ?.also { value ->
                                            parsedBody.addString(key, value.toString(), false)
                                            // Returns from parseRule itself, not just from the
                                            // lambda.
                                            return true
                                        } ?: app.ui.TraceLogger.e(
                                        "ParamParser",
                                        "parseRule",
                                        "result_context_key of $key is missing in the params"
                                    )
                                }
                            }
                    }
                }
            }
        return false
    }
}
