/*
 * Keeps per-component style state for a protocol-driven layout: each component's latest style
 * list, its default style serialized to JSON, the JSON merged from default and override, and
 * parsed style objects. fillProtocolParams is the only writer of that state. For components whose
 * style list changed, it merges the override into the default and stores the result. For known
 * components absent from the protocol, it drops the list and restores the default JSON. The card
 * component also has its merged JSON parsed into a StringComponentStyle, placed in the same map
 * that getComponentStyle reads, and every map is concurrent and created lazily on first access.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.MuralProtocol
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.IMuralStyleHandler
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

abstract class MuralStyleHandlerBase : IMuralStyleHandler {

    /**
     * Parsed style objects read by getComponentStyle; filled by putComponentStyle and by the card
     * parsing in fillProtocolParams.
     */
    private val componentStyles by lazy { ConcurrentHashMap<String, AbsMuralComponentStyle<*>>() }

    /**
     * Exposed through styleMap; nothing in this class writes to it.
     */
    private val styleMapHolder by lazy { ConcurrentHashMap<String, AbsMuralComponentStyle<*>>() }

    // save default style json
    private val styleJsonCache by lazy { ConcurrentHashMap<String, String>() }

    /**
     * Last style list seen per component. Comparing its joined form with the incoming one decides
     * whether a merge is redone, and removing an entry makes toStyleKey return null.
     */
    private val styleListCache by lazy { ConcurrentHashMap<String, List<String>>() }

    /**
     * Merged JSON per component: either the default merged with an override or, after a reset, the
     * default alone.
     */
    private val mergedStyleJsonHolder by lazy { ConcurrentHashMap<String, String>() }

    val styleMap: ConcurrentHashMap<String, AbsMuralComponentStyle<*>> get() = styleMapHolder

    val mergedStyleJson: ConcurrentHashMap<String, String> get() = mergedStyleJsonHolder

    override fun toStyleKey(componentName: String): String? {
        // Null until fillProtocolParams has seen a non-empty style list for this component, and
        // again after a later protocol resets it to its default style.
        return styleListCache[componentName]?.joinList()
    }

    override fun getMergedStyleJsonFor(componentName: String): String? {
        return mergedStyleJson[componentName]
    }

    override fun getComponentStyle(componentName: String): AbsMuralComponentStyle<*>? {
        // A miss builds a fresh style through createComponentStyle but does not store it, so
        // repeated misses create a new object each time.
        val style = componentStyles[componentName]
        return style ?: createComponentStyle(componentName)
    }

    override fun putComponentStyle(componentName: String, style: AbsMuralComponentStyle<*>) {
        componentStyles[componentName] = style
    }

    /**
     * Each call covers the whole protocol. Components listed with a non-empty style list are
     * merged if their list changed, and every key of MuralComponentTables.componentStyleMap left
     * out of that set is reset to its default. muralParams is only read, for the status attached
     * to monitor reports.
     */
    override fun fillProtocolParams(protocol: MuralProtocol, muralParams: HashMap<String, Any?>) {
        // Names handled in the first pass; the second pass resets every table key missing from
        // here, including components present with an empty or null style list.
        val existColumns = mutableListOf<String>()
        protocol.components?.values?.forEach { component ->
            component.styleList?.apply {
                if (isNotEmpty() && component.componentName.isNotNullOrEmpty()) {
                    val componentName = component.componentName
                    existColumns.add(componentName)
                    // put returns the previous list, so one step stores the new list and yields
                    // the old one for comparison. Example: on the first call there is no entry,
                    // the old string is null and differs, so a merge runs; a later call with the
                    // same list joins to the same string and leaves the stored merged JSON
                    // untouched.
                    val oldStyleList = styleListCache.put(componentName, component.styleList)
                    val oldStyleStr = oldStyleList?.joinList()
                    val styleStr = component.styleList.joinList()
                    if (oldStyleStr != styleStr) {
                        // The default JSON is built by serializing createComponentStyle with the
                        // default Gson and is cached per component; when no style or no JSON comes
                        // back, the fallback is not cached, so the next call tries again.
                        val defaultJson = styleJsonCache[componentName]
                            ?: createComponentStyle(componentName)?.let { style ->
                                GsonProtectorUtils.toJson(GsonProvider.getDefaultGson(), style)?.also {
                                    styleJsonCache[componentName] = it
                                }
                            } ?: ""

                        // Starts as the default, so any failure inside runCatching, including the
                        // JSONObject cast, stores the unmerged default.
                        var resultJson = defaultJson
                        runCatching {
                            // A default that fails to parse is reported and replaced by an empty
                            // object, so the merge still runs on the override alone.
                            val defaultJsonObject = try {
                                JSONObject(defaultJson)
                            } catch (e: Throwable) {
                                MuralLogger.log("mergerJson default error: $defaultJson ----- ${e.message}")
                                MuralMonitor.report(
                                    protocol.strategy,
                                    1001,
                                    "default style is not json",
                                    componentName,
                                    muralParams["mural_status"] as? MuralStatus
                                )
                                JSONObject()
                            }
                            // The joined style list is parsed as one JSON object; if that fails,
                            // it is reported and an empty object is used, leaving only the
                            // default's content.
                            val styleJsonObject = try {
                                JSONObject(styleStr)
                            } catch (e: Throwable) {
                                MuralLogger.log("mergerJson override error: $styleStr ----- ${e.message}")
                                MuralMonitor.report(
                                    protocol.strategy,
                                    1000,
                                    "dynamic style is not json",
                                    componentName,
                                    muralParams["mural_status"] as? MuralStatus
                                )
                                JSONObject()
                            }
                            // The result depends on merger.mergeOption; a result that is not a
                            // JSONObject makes the cast throw and lands in onFailure.
                            val merger = JsonMerger()
                            val mergedJson =
                                merger.merge(
                                    defaultJsonObject,
                                    styleJsonObject,
                                    merger.mergeOption
                                ) as JSONObject
                            val mergedJsonString = mergedJson.toJsonString()
                            MuralLogger.log("mergerJson: $defaultJson -----  $styleStr ----- $mergedJsonString")
                            resultJson = mergedJsonString
                        }.onFailure {
                            MuralLogger.log("mergerJson error: $defaultJson ----- $styleStr ----- ${it.message}")
                            MuralMonitor.report(
                                protocol.strategy,
                                1005,
                                "merge error: ${it.message}",
                                componentName,
                                muralParams["mural_status"] as? MuralStatus
                            )
                        }

                        mergedStyleJson[componentName] = resultJson

                        // Only the card component has its merged JSON turned into a typed style
                        // here; other components keep just the JSON string.
                        if (componentName == "component_card") {
                            val cardJson = mergedStyleJson[componentName]
                            if (cardJson != null) {
                                val style: Any? = try {
                                    val gson = GsonProvider.getDefaultGson()
                                    val typeConfig = GsonTypeConfig.getConfig()
                                    // GsonTypeConfig chooses between a plain Class and a TypeToken
                                    // type as the target; with no config the TypeToken path is
                                    // used.
                                    GsonProtectorUtils.fromJson(
                                        gson,
                                        cardJson,
                                        if (typeConfig != null && typeConfig.useClassType) {
                                            StringComponentStyle::class.java
                                        } else {
                                            object : TypeToken<StringComponentStyle>() {}.type
                                        }
                                    )
                                } catch (e: s) {
                                    // If fromJson throws s, the loop moves on to the next
                                    // component and the previous card style object stays in
                                    // componentStyles.
                                    return@forEach
                                }
                                // A null or differently typed result also leaves the old style in
                                // place.
                                if (style !is StringComponentStyle) return@forEach
                                componentStyles[componentName] = style
                                MuralLogger.log("StyleHandler: parse card style: $componentName, $style")
                            }
                        }
                    }
                }
            }
        }

        // Keys are copied to a list before iteration, and a name is kept only if the first pass
        // did not handle it.
        MuralComponentTables.componentStyleMap.keys.toList().mapNotNull {
            if (!existColumns.contains(it)) {
                it
            } else {
                null
            }
        }.forEach { componentName ->
            styleListCache.remove(componentName)
            // Same cached default lookup as in the first pass.
            val defaultJson = styleJsonCache[componentName]
                ?: createComponentStyle(componentName)?.let { style ->
                    GsonProtectorUtils.toJson(GsonProvider.getDefaultGson(), style)?.also {
                        styleJsonCache[componentName] = it
                    }
                } ?: ""
            // put returns the previous merged JSON, so the card is re-parsed only when the stored
            // value actually changes, e.g. on the first reset after an override was merged;
            // repeated resets to the same default skip parsing.
            val oldStyleList = mergedStyleJson.put(componentName, defaultJson)
            if (oldStyleList != defaultJson) {
                if (componentName == "component_card") {
                    // return@forEach skips to the next missing component.
                    val cardJson = mergedStyleJson[componentName] ?: return@forEach
                    val style: Any? = try {
                        val gson = GsonProvider.getDefaultGson()
                        val typeConfig = GsonTypeConfig.getConfig()
                        GsonProtectorUtils.fromJson(
                            gson,
                            cardJson,
                            if (typeConfig != null && typeConfig.useClassType) {
                                StringComponentStyle::class.java
                            } else {
                                object : TypeToken<StringComponentStyle>() {}.type
                            }
                        )
                    } catch (e: s) {
                        return@forEach
                    }
                    if (style !is StringComponentStyle) return@forEach
                    componentStyles[componentName] = style
                    MuralLogger.log("StyleHandler: parse card style end: $componentName, $style")
                }
            }
        }
    }
}
