/*
 * Handles a click by opening a panel through SearchServiceDelegate with four maps built from the
 * action params and the template context's abilities. The request map copies params with their
 * values resolved through the context, then forces request_path and an integer initialIndex. Two
 * logging maps are built from the ITakoContextAbility signal state, and the second also needs a
 * TakoCardAbility; each falls back to an empty map when these are missing. The fourth map is read
 * from the message cache only while TakoFeatureSwitch is enabled. Nothing happens when no hosting
 * fragment is found.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import kotlin.jvm.internal.AwS265S0300000_19

class ProsConsClickHandler : NimbleActionHandler {
    override fun getName(): String = "takoExperienceProsConsClick"

    override fun handle(
        params: Map<String, Any?>?,
        context: NimbleActionContext,
        extraParams: Map<String, Any?>?,
        callback: NimbleActionCallback
    ) {
        // Find the Fragment that hosts the view
        val fragment = ViewTagHelper.findFragment(context.getView())

        // Fetch the FragmentManager from the found Fragment
        val fragmentManager: FragmentManager? = fragment?.getChildFragmentManager() // Using safe call in case fragment is null

        // Without a child fragment manager, no maps are built and no panel is shown.
        if (fragmentManager != null) {
            val replaceData: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
            if (params != null) {
                // An entry is kept only if its value is non-null and resolves to non-null, except
                // map values. These are replaced by a copy whose inner values are resolved, with
                // the raw value kept when resolving yields null. For example, {"a": {"b": 1}}
                // becomes {"a": {"b": resolved 1 or 1}}.
                for (eachEntry in params.entries) {
                    val value = eachEntry.value
                    if (value != null) {
                        val str = context.resolveValue(value)
                        if (str != null) {
                            replaceData.put(eachEntry.key, str)
                        }
                    }
                    // This check runs after the plain resolution above, so for map values it
                    // overwrites any resolved entry already stored under the same key.
                    if (value is Map<*, *>) {
                        val newMap: MutableMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()
                        for (element in value.entries) {
                            val keyValue = element.value
                            var resultValue: Any? = keyValue
                            if (keyValue != null) {
                                val strValue = context.resolveValue(keyValue)
                                if (strValue != null) {
                                    resultValue = strValue
                                }
                            }
                            newMap.put(element.key, resultValue)
                        }
                        replaceData.put(eachEntry.key, newMap)
                    }
                }
            }
            // Set after the copy, so a params entry named request_path is overwritten.
            replaceData.put("request_path", "/aweme/v2/search/loadmore/")

            // Ensure initialIndex is an integer
            val initialIndex = ValueParser.toInt(replaceData["initialIndex"])
            // initialIndex is always an Int when it reaches showPanel, and it is 0 whenever
            // ValueParser.toInt yields null.
            replaceData.put("initialIndex", initialIndex ?: 0) // Fallback to 0 if initialIndex is null

            val absDescription = AbilityRegistry.getAbility(context.getTemplateContext(), ITakoContextAbility::class.java, null)

            val mobParams: Map<String, Any?>

            // Safe handling of nullable `takoContextAbility`
            val takoContext: ITakoContextAbility? = absDescription
            val state1 = takoContext?.getSignalState()?.getValue()
            if (state1 == null) {
                mobParams = emptyMap<String, Any?>() // In case of a missing ability or state, set empty map
            } else {
                val newMap: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()

                // An exception thrown while filling newMap is caught and ignored, so newMap keeps
                // whatever entries it had when the exception was thrown.
                try {
                    AwS265S0300000_19(params, newMap, context, 26).invoke()
                } catch (e: Exception) {
                }

                // With Map plus, entries from newMap replace the fixed defaults that share a key,
                // so newMap decides item_unique_id and can even replace source.
                mobParams = mapOf(
                    Pair("enter_from", state1.enterFrom as Any? ?: ""),
                    Pair("enter_method", state1.enterMethod as Any? ?: ""),
                    Pair("item_unique_id", newMap.get("item_unique_id") ?: ""),
                    Pair("inside_page_name", newMap.get("inside_page_name") ?: ""),
                    Pair("source", "tako")
                ) + newMap
            }

            val updatedParams: Map<String, Any?>

            // Safe call for cardDescription
            val cardDescription = AbilityRegistry.getAbility(context.getTemplateContext(), TakoCardAbility::class.java, null)

            // The second logging map needs both a TakoCardAbility and a non-null signal state; if
            // either is missing, the map is empty.
            if (cardDescription == null) {
                updatedParams = emptyMap<String, Any?>() // Empty map if cardDescription is null
            } else {
                val takoContextAbility = AbilityRegistry.getAbility(context.getTemplateContext(), ITakoContextAbility::class.java, null)
                val state2 = takoContextAbility?.getSignalState()?.getValue()

                if (state2 != null) {
                    val newMap1: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()

                    try {
                        AwS265S0300000_19(params, newMap1, context, 27).invoke()
                    } catch (e: Exception) {
                    }

                    val newMap2: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()

                    try {
                        AwS265S0300000_19(params, newMap1, context, 28).invoke()
                    } catch (e: Exception) {
                    }

                    // Merging maps safely
                    updatedParams = mapOf(
                        Pair("enter_from", state2.enterFrom as Any? ?: ""),
                        Pair("enter_method", state2.enterMethod as Any? ?: ""),
                        Pair("process_id", state2.processId as Any? ?: ""),
                        Pair("message_id", cardDescription.getMessage().uuid),
                        Pair("card_type", "video"),
                        Pair("is_nimble", NullSafeUnboxing.unboxIntOrZero(cardDescription.getMaxLines()).toString()),
                        Pair("is_mixed_layout", ValidMessageTypes.typeName(cardDescription.getMessage().getMixFeed()?.cardType)),
                        Pair("item_unique_id", newMap1.get("item_unique_id") ?: ""),
                        Pair("situation", "review"),
                        Pair("page", "review_panel"),
                        Pair("source", "tako")
                    ) + newMap2
                } else {
                    updatedParams = emptyMap<String, Any?>()
                }
            }

            val cacheMap: Map<*, *>
            // The cache map is filled only when the switch is on, and only when the message
            // cache's user_content_list entry is itself a Map; otherwise it is empty.
            if (TakoFeatureSwitch.isEnabled()) {
                // Accessing the cacheMap safely
                val cardAbility = AbilityRegistry.getAbility(context.getTemplateContext(), TakoCardAbility::class.java, null)
                val messageCache = cardAbility?.getMessage()?.cacheMap
                val rawSourceList = if (messageCache != null) messageCache.get("user_content_list") else null as Any?
                cacheMap = ((rawSourceList as? Map<*, *>) ?: emptyMap<String, Any?>())
            } else {
                cacheMap = emptyMap<String, Any?>()
            }

            SearchServiceDelegate.instance
                .showPanel(fragmentManager, replaceData,
                    mobParams,
                    updatedParams,
                    cacheMap
                )
        }
    }
}
