/*
 * Turns a JSON request description into a RequestConfig4 and exposes it through the CodeCacheHooks
 * callbacks. parseInput reads a required url and method, then optional query, preferred_type,
 * body, body_base_64, disable_redirect and header fields. While the query is parsed, a callback
 * picks out four control keys that decide how query parameters are matched. parseIdentity admits a
 * config only when a default store exists and its name is whitelisted. createTask wraps the config
 * in a NetOperation, and adjustResult sets the policy to ONLY_ONCE for TypedInput bodies.
 */
package app.ui

import com.bytedance.retrofit2.mime.TypedInput
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import kotlin.jvm.functions.Function2
import kotlin.reflect.KClass

class RequestParser : CodeCacheHooks {
    val strictMatchKey = "strict_match"
    val ignoredAllKeys = "ignored_all_keys"
    val ignoredMatchKeys = "ignored_match_keys"
    val needCommonParamsKey = "need_common_params"
    /**
     * Control keys recognised inside the query; any other key makes the callback return false.
     */
    val supportedKeys = hashSetOf(ignoredMatchKeys, ignoredAllKeys, needCommonParamsKey, strictMatchKey)

    override fun createTask(
        spec: CacheSpec,
        notify: FetchTask3,
        ctx: ChainBase<*>?,
        block: Function2<KClass<out ArtifactRecord18>, Throwable, *>
    ): ChainBase<*>? {
        // The cast throws ClassCastException unless spec is a RequestConfig4, as produced by
        // parseInput.
        return NetOperation(spec as RequestConfig4, notify, block)
    }

    override fun prepare(spec: CacheSpec, callback: FetchTask3) { }

    override fun parseIdentity(config: Any, fullMatchMode: Boolean): CacheSpec? {
        val config = config as RequestConfig4

        // Rejects the config when there is no default store or its name is not in the whitelist.
        if (ResourceHostRegistry.defaultStore == null || !WhiteList.entries.contains(config.name)) return null

        return config
    }

    override fun parseInput(jsonly: JsonElement, bundle: ParamBundle, gigaContext: MutableMap<String, Any>?): Any? {
        if (jsonly is JsonObject) {
            val jobj = jsonly.asJsonObject

            val tmp = runCatching {
                // A missing or non-string url throws inside runCatching, becomes null, and ends
                // parsing with a warning.
                jobj.LJJIIJ("url").asString
            }.getOrNull() as? String
            val url = if (tmp != null) {
                tmp
            } else {
                Logger38.logger.warn(
                    "NetService",
                    "parseInput",
                    "cannot get url, which is required"
                )
                return null
            }

            val tmp1 = runCatching {
                jobj.LJJIIJ("method")?.asString
            }.getOrNull() as? String
            val rawMehtod = if (tmp1 != null) {
                tmp1
            } else {
                Logger38.logger.warn(
                    "NetService",
                    "parseInput",
                    "cannot get method, which is required"
                )
                return null
            }
            // The method is normalised, so "GET" becomes "get".
            val method = rawMehtod.lowercase()

            // Defaults are strict matching with common params; the query callback may change all
            // four flags.
            var needCommonParams = true
            var needStrictMatch = true
            var ignoredMatchKeys: Set<String>? = null
            var needIgnoreQuery = false
            val callback = object : UserField {
                override fun received(k: String, sfxConfig: JsonElement?, tag: ParamSpecial): Boolean? {
                    // Returns true after applying a supported primitive query or form key, null
                    // for a supported key with a non-primitive value, and false for everything
                    // else.
                    if (tag == ParamSpecial.QUERY_OR_FORM && k in supportedKeys && sfxConfig is JsonPrimitive) {
                        when (k) {
                            this@RequestParser.ignoredMatchKeys -> {
                                val list = sfxConfig.asString as? String ?: return null
                                // Blank entries are dropped but entries are not trimmed, so "a,
                                // ,b" gives {"a","b"} while "a, b" gives {"a"," b"}.
                                val webUriQueryKeys = list.split(',').filter { it.isNotBlank() }.toSet()
                                // The keys are kept only if strict_match=false was already seen,
                                // so this key must come after strict_match in the query or it is
                                // ignored.
                                if (!needStrictMatch) {
                                    ignoredMatchKeys = webUriQueryKeys
                                }
                            }
                            ignoredAllKeys -> {
                                val toBeIgnored = sfxConfig.LJ() as? Boolean ?: return null
                                // This flag also depends on order and takes effect only after
                                // strict matching has been turned off.
                                needIgnoreQuery = toBeIgnored && !needStrictMatch
                            }
                            needCommonParamsKey -> {
                                needCommonParams = sfxConfig.LJ() ?: return null
                            }
                            strictMatchKey -> {
                                needStrictMatch = sfxConfig.LJ() ?: return null
                                // Turning strict matching back on discards any ignored keys or
                                // ignore-all setting applied earlier.
                                if (needStrictMatch) {
                                    ignoredMatchKeys = null
                                    needIgnoreQuery = false
                                }
                            }
                        }
                        return true
                    } else if (k in supportedKeys && sfxConfig !is JsonPrimitive) {
                        return null
                    }
                    return false
                }
            }

            var queryMap: Map<String, String>? = null
            val queryObj =
                jobj.LJJIIJ("query") as? JsonObject
            if (queryObj != null) {
                bundle.record("parse_query")
                queryMap = ParamParser.instance.parse(
                    queryObj, false, gigaContext,
                    callback, false
                ).fields()
            }

            // parse the preferred type
            val preferredType = runCatching {
                jobj.LJJIIJ("preferred_type")?.asString
            }.getOrNull() as? String
            val justRaw: Boolean
            val bodyType: Class<*>
            // A null preferredType compares false in both checks, so it falls through to the
            // String branch.
            if (preferredType.equals("protobuf", ignoreCase = true)) {
                bodyType = TypedInput::class.java
                justRaw = true
            } else if (preferredType.equals("type_input", ignoreCase = true)) {
                bodyType = TypedInput::class.java
                justRaw = false
            } else {
                bodyType = String::class.java
                justRaw = true
            }

            // a primitive body is sent as a string, an object is parsed, anything else is passed on as it is
            val stagebackBody = jobj.LJJIIJ("body")
            var justBody: String? = null
            var jsonly: JsonElement? = stagebackBody
            if (stagebackBody != null) {
                if (stagebackBody is JsonPrimitive) {
                    justBody = runCatching { stagebackBody.asString }.getOrNull() as? String
                    // A primitive body travels only as justBody, so the JSON body is cleared.
                    jsonly = null
                } else if (stagebackBody is JsonObject) {
                    val spaths = stagebackBody.asJsonObject
                    val tuple =
                        ParamParser.instance.parse(spaths, false, gigaContext, null, true)
                    // If the parser yields no JSON body, the form fields are copied into a JSON
                    // object of string primitives, which is empty when there are none.
                    if (tuple.jsonBody != null) {
                        jsonly = tuple.jsonBody
                    } else {
                        val jobj1 = JsonObject()
                        tuple.formFields?.forEach { (t, u) ->
                            jobj1.add(t, JsonPrimitive(u))
                        }
                        jsonly = jobj1
                    }
                }
            }

            val bodyRestful = runCatching {
                jobj.LJJIIJ("body_base_64")?.LJ()
            }.getOrNull() as? Boolean ?: false
            val disableRedirection = runCatching {
                jobj.LJJIIJ("disable_redirect")?.LJ()
            }.getOrNull() as? Boolean ?: false

            val stagebackHeader = jobj.LJJIIJ("header")
            var headerMap: Map<String, String>? = null
            // Headers are parsed with true as the second argument, whereas the query and body use
            // false.
            if (stagebackHeader != null && stagebackHeader is JsonObject) {
                bundle.record("parse_header")
                headerMap = ParamParser.instance.parse(
                    stagebackHeader,
                    true, gigaContext, null, false
                ).fields()
            }

            // Strict wins over everything else. For example, strict_match=false followed by
            // ignored_all_keys=true gives IGNORE, and strict_match=false alone gives FUZZY.
            return RequestConfig4(
                ResourceUris.build(
                    url,
                    ignoredMatchKeys, queryMap,
                    if (needStrictMatch) ParamMode.STRICT else if (needIgnoreQuery) ParamMode.IGNORE else ParamMode.FUZZY
                ),
                method,
                bodyType,
                disableRedirection,
                needCommonParams,
                headerMap ?: mutableMapOf(),
                justBody,
                bodyRestful,
                jsonly,
                rawMode = justRaw,
            )
        }
        // Input that is not a JSON object produces no config.
        return null
    }

    override fun isEnabled(meme: FetchTask3) = true

    override fun onTaskFinish(
        draft: CacheResult6,
        bundle: ParamBundle,
        meme: FetchTask3
    ) {
    }

    override fun adjustResult(res: Any, spec: CacheSpec, origin: CachePolicy5?): CachePolicy5? {
        val config = res as RequestConfig4
        val mods = origin

        // Mutates the passed policy in place. A null origin is returned unchanged as null.
        if (mods != null && config.bodyClass == TypedInput::class.java) mods.code = CacheMode2.ONLY_ONCE

        return mods
    }

    /**
     * Any two specs are treated as reusable for each other.
     */
    override fun canReuse(a: CacheSpec, b: CacheSpec): Boolean = true

}
