/*
 * Checks the bottom-bar tab configuration, turns it into a map from slot index to tab keys,
 * resolves one tab key and protocol per slot, and builds cached tab nodes. validateBottomTab sets
 * validatedTabMap and filterRuleMap. resolveEnabledTabs reads both fields and falls back to lazily
 * built default maps when validation failed or the manager data is invalid. resolveTabList stores
 * the chosen protocols in enabledProtocols when asked to. createTabNode reuses nodes from a weakly
 * held cache keyed by protocol tag.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol
import com.ss.android.ugc.aweme.experiment.BottomTab
import com.ss.android.ugc.aweme.hometab.base.BottomTabNode
import com.ss.android.ugc.aweme.hometab.base.BottomTabNodeGroup
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * BottomTabOperator
 *
 * Validates, filters, and resolves the bottom bar tab configuration,
 * and creates cached tab nodes for bottom tab protocols.
 *
 * Validation:
 * - The configuration must have exactly 5 slots, each with at least one non-empty tab key
 * - The first slot must start with the home tab, the third slot must hold the shoot tab
 *   in its first or second position
 *
 * Tab list resolution:
 * - Without group V2: take the first enabled protocol of each slot
 * - With group V2: take the first protocol of each slot whose filter rules all pass
 *
 * Node creation:
 * - Return the cached node if it is still alive
 * - getGroupTabs() == null → BottomTabNode; otherwise BottomTabNodeGroup
 */
open class BottomTabOperator : BaseTabOperator() {

    /**
     * Maps a slot index to its ordered tab keys. It is set to null at the start of every
     * validation and assigned only when validation finds no error.
     */
    var validatedTabMap: Map<Int, List<String>>? = null
    /**
     * Maps a tab key to the names of its enabled filter rules. It is null when isNotGroupV3 is
     * true; otherwise it is recreated empty on each validation and filled only in group V2 mode.
     */
    var filterRuleMap: MutableMap<String, MutableList<String>>? = null
    /**
     * Holds the protocols chosen by the last resolveTabList(true) call, in the same order as the
     * key list that call returned.
     */
    var enabledProtocols: List<BottomTabProtocol>? = null

    /**
     * Keyed by protocol tag. Weak values let a node be collected, after which createTabNode builds
     * a fresh one under the same tag.
     */
    val tabNodeCache = ConcurrentHashMap<String, WeakReference<TabNode>>()

    override fun validateBottomTab(): Pair<Boolean, TabCheckResult?> {
        // In group V2 mode the raw config comes from the XTab config, otherwise from the tab
        // config provider. A null result from either ends in BOTTOM_TAB_SIZE_ERROR.
        val tabButtonMap: Map<String, ArrayList<BottomTab>>? = if (GroupV2Utils.isGroupV2()) {
            TabConfigManager.getXTabConfig().bottomTab
        } else {
            // The diagnostic text is built but not logged
            "getBottomTab value = ${TabConfigProvider.getTabConfig()?.isJsonIllegal}, ${TabConfigProvider.getTabConfig()?.bottomTab}"
            TabConfigProvider.getTabConfig()?.bottomTab
        }
        var checkResult: TabCheckResult? = null
        validatedTabMap = null
        // Reset before parsing, so rules from an earlier validation never survive into this one.
        this.filterRuleMap = if (GroupV2Utils.isNotGroupV3()) null else LinkedHashMap()
        var result = true
        // Exactly five slot keys are required. A null map or any other count returns (false,
        // BOTTOM_TAB_SIZE_ERROR) right away.
        if (tabButtonMap != null && tabButtonMap.keys.size == 5) {
            // Parsed into a local map and published to validatedTabMap only on success, so a
            // half-parsed config is never visible to resolveEnabledTabs.
            val destination: MutableMap<Int, List<String>> = LinkedHashMap()
            try {
                for ((tabOrder, buttonList) in tabButtonMap) {
                    // An empty slot, or a null or empty tab key, throws IllegalStateException,
                    // which the catch turns into BOTTOM_TAB_CONFIG_INVALID.
                    if (buttonList.isEmpty()) {
                        throw IllegalStateException()
                    }
                    // Any exception other than IllegalStateException raised from here down to the
                    // slot checks is reported as JSON_PARSE_ERROR.
                    val position = CastIntegerProtector.parseInt(tabOrder)
                    val buttonKeys = buttonList.map { bt ->
                        val key = bt.bottomTabKey
                        if (key == null || key.isEmpty()) {
                            throw IllegalStateException()
                        } else {
                            key
                        }
                    }
                    destination[position] = buttonKeys
                    // Every tab in the slot gets an entry, not only the one later chosen, and a
                    // tab with no enabled rules gets an empty list. A repeated tab key keeps the
                    // rules of its last occurrence. When filterRuleMap is null the put does
                    // nothing.
                    if (GroupV2Utils.isGroupV2()) {
                        for (bt in buttonList) {
                            val ruleList = mutableListOf<String>()
                            bt.filterRules?.forEach { (key, enabled) ->
                                if (enabled) {
                                    ruleList.add(key)
                                }
                            }
                            bt.bottomTabKey?.let { group ->
                                filterRuleMap?.put(group, ruleList)
                            }
                        }
                    }
                }
                // The home check runs first, so a config that fails both checks reports
                // WRONG_FIRST_BOTTOM_TAB.
                val homeKey = TabType.HOME.key
                val firstSlot = destination[0]
                if (homeKey != firstSlot?.get(0)) {
                    checkResult = TabCheckResult.WRONG_FIRST_BOTTOM_TAB
                } else if (!hasShootTab(destination[2])) {
                    checkResult = TabCheckResult.WRONG_THIRD_BOTTOM_TAB
                }
            } catch (e: Exception) {
                checkResult = if (e is IllegalStateException) {
                    TabCheckResult.BOTTOM_TAB_CONFIG_INVALID
                } else {
                    TabCheckResult.JSON_PARSE_ERROR
                }
            }
            // On any error validatedTabMap stays null, which makes resolveEnabledTabs use a
            // fallback map.
            if (checkResult != null) {
                result = false
            } else {
                validatedTabMap = destination
            }
            return Pair(result, checkResult)
        }
        return Pair(false, TabCheckResult.BOTTOM_TAB_SIZE_ERROR)
    }

    /**
     * Returns the ordered list of enabled tab keys for the resolved configuration.
     */
    override fun resolveTabList(findProtocols: Boolean): List<String> {
        val (tabList, protocols) = resolveEnabledTabs()
        // Only a protocol-finding call overwrites enabledProtocols, so a keys-only call keeps the
        // earlier protocols.
        if (findProtocols) {
            enabledProtocols = protocols
        }
        return tabList
    }

    /**
     * Iterates the slot map, picks one protocol per slot, and builds
     * both the key list and protocol list in parallel.
     */
    fun resolveEnabledTabs(): Pair<List<String>, List<BottomTabProtocol>> {
        val rawMap: Map<Int, List<String>>
        // Records that a fallback map was used. When set, the rule lookup below is rebuilt from
        // the filter configs instead of being read from filterRuleMap.
        var filteredByDefault = false

        val mgr = getTabManager()
        // Invalid manager data clears TabCompatHelper.dataValid and forces the fallback map, even
        // if validation succeeded.
        if (!mgr.isDataValid()) {
            TabCompatHelper.dataValid = false
            logger.value.logError("BottomTabOperator", "Illegal data")
            rawMap = if (GroupV2Utils.isGroupV2()) defaultTabMap.value else filteredTabMap.value
            filteredByDefault = true
        } else {
            val validated = validatedTabMap
            if (validated != null) {
                rawMap = validated
            } else {
                rawMap = if (GroupV2Utils.isGroupV2()) defaultTabMap.value else filteredTabMap.value
                filteredByDefault = true
            }
        }

        val tabList = mutableListOf<String>()
        val protocolList = mutableListOf<BottomTabProtocol>()

        // Non-V2 pass: each slot contributes the first key whose protocol exists and returns true
        // from enable(). With 5 slots, i runs from 0 to 5 and the absent slot 5 is skipped by the
        // null check. A slot with no enabled protocol adds nothing, so the lists can be shorter
        // than the slot count.
        if (!GroupV2Utils.isGroupV2()) {
            val size = rawMap.keys.size
            if (size >= 0) {
                var i = 0
                while (true) {
                    val keys = rawMap[i]
                    if (keys != null) {
                        // Only the first enabled protocol of a slot is taken
                        for (key in keys) {
                            val protocol = getTabManager().protocolRegistry().getProtocol(key)
                            if (protocol != null && protocol.enable()) {
                                protocolList.add(protocol)
                                tabList.add(key)
                                break
                            }
                        }
                    }
                    i++
                    if (i == size + 1) break
                }
            }
        }

        // Filter rule logic
        if (GroupV2Utils.isNotGroupV3() && !GroupV2Utils.isGroupV2()) {
            // Reached without group V2 when isNotGroupV3 is true, so the non-V2 pass result is
            // returned as is.
            return Pair(tabList, protocolList)
        }

        val map = if (!GroupV2Utils.isGroupV2()) buildDefaultTabMap() else rawMap
        // Rule source: if a fallback map was used, the rules come from the filter configs.
        // Otherwise filterRuleMap is used, and the configs only when it is null.
        val shouldFilter = if (filteredByDefault) {
            buildFilteredTabMap()
        } else {
            filterRuleMap ?: buildFilteredTabMap()
        }

        val resultTabList = mutableListOf<String>()
        val resultProtocolList = mutableListOf<BottomTabProtocol>()

        // V2 pass: each slot's keys are tried in order, and the first key that passes its rules
        // and has a protocol wins. Unlike the non-V2 pass, enable() is not checked here. Example:
        // slot 1 holds [a, b] and a's only rule returns false, so a is rejected; if b has no rule
        // entry and has a protocol, b is chosen.
        if (GroupV2Utils.isGroupV2()) {
            val filterResultMap = HashMap<String, HashMap<String, Boolean>>()
            // Slots are read as 0 until the number of map keys, so a map keyed 0..4 covers all
            // five slots.
            val slotCount = map.keys.size
            for (slot in 0 until slotCount) {
                val slotKeys = map[slot] ?: continue
                val keyCount = slotKeys.size
                for (idx in 0 until keyCount) {
                    val key = ListProtector.get(slotKeys, idx)
                    val protocol = getTabManager().protocolRegistry().getProtocol(key)
                    val logSb = StringBuffer()
                    logSb.append(StringBuilder().append("[Filter_Bottom_").append(key).append(' ').append(slot).append("] "))
                    if (shouldFilter[key] != null) {
                        val innerMap = HashMap<String, Boolean>()
                        val rules = shouldFilter[key]
                        val passed = if (rules != null) {
                            // Rule names not present in FilterRuleRegistry are skipped, so a list
                            // made only of unknown names passes. Every rule is evaluated even
                            // after one fails, so each outcome reaches innerMap and the log.
                            var pass = true
                            for (ruleKey in rules) {
                                logSb.append(StringBuilder().append(" rule:").append(ruleKey))
                                val fr = FilterRuleRegistry.ruleMap[ruleKey]
                                if (fr != null) {
                                    if (!fr.operatorInvoke()) {
                                        innerMap[ruleKey] = false
                                        logSb.append(",result:false")
                                        pass = false
                                    } else {
                                        innerMap[ruleKey] = true
                                        logSb.append(",result:true")
                                    }
                                }
                            }
                            pass
                        } else true
                        // Only keys that had at least one registered rule evaluated appear in the
                        // shared filter result.
                        if (innerMap.isNotEmpty()) {
                            filterResultMap[key] = innerMap
                        }
                        // A key whose rules pass but whose protocol is missing is rejected, and
                        // the next key in the slot is tried.
                        if (!passed || protocol == null) {
                            logSb.append(StringBuilder().append(",final enable:").append(passed).append(", final result:false"))
                            TabCompatHelper.logResult(logSb.toString())
                        } else {
                            resultProtocolList.add(protocol)
                            resultTabList.add(ListProtector.get(slotKeys, idx))
                            logSb.append(StringBuilder().append(",final enable:").append(passed).append(", final result:true"))
                            TabCompatHelper.logResult(logSb.toString())
                            break
                        }
                    } else {
                        logSb.append(",final result:true,no filter")
                        TabCompatHelper.logResult(logSb.toString())
                        if (protocol != null) {
                            logSb.append(StringBuilder().append(",final enable:").append(true).append(", final result:true"))
                            TabCompatHelper.logResult(logSb.toString())
                            resultProtocolList.add(protocol)
                            resultTabList.add(ListProtector.get(slotKeys, idx))
                            break
                        } else {
                            logSb.append(StringBuilder().append(",final enable:").append(true).append(", final result:false"))
                            TabCompatHelper.logResult(logSb.toString())
                        }
                    }
                }
            }
            // Merged into TabCompatHelper's shared map. Entries for keys not evaluated in this
            // pass are left as they were.
            TabCompatHelper.filterResultMap.putAll(filterResultMap)
            TabCompatHelper.logFilterResult("FilterResult[bottomTab]:$resultTabList")
            return Pair(resultTabList, resultProtocolList)
        }

        return Pair(tabList, protocolList)
    }

    fun createTabNode(context: Context, protocol: BottomTabProtocol): TabNode {
        val cacheKey = protocol.getTag()
        // A cache hit needs the weak reference to still hold its node; a cleared or missing entry
        // is replaced below.
        val cached = tabNodeCache[cacheKey]
        cached?.get()?.let { return it }
        // A protocol with group tabs becomes a group node, which also receives the manager's group
        // config.
        val node: TabNode = if (protocol.getGroupTabs() == null) {
            BottomTabNode(context, protocol)
        } else {
            BottomTabNodeGroup(context, protocol, getTabManager().groupConfig)
        }
        tabNodeCache[cacheKey] = WeakReference(node)
        return node
    }

    override fun getTabType(): TabOperatorType = TabOperatorType.BOTTOM_TAB

    /**
     * Returns true only when the shoot key is at index 0 or 1 of the slot. For example, [x, shoot]
     * gives true, while [x, y, shoot], null and an empty list give false.
     */
    open fun hasShootTab(slotKeys: List<String>?): Boolean {
        if (slotKeys.isNullOrEmpty()) return false
        return TabType.SHOOT.key == ListProtector.get(slotKeys, 0) || slotKeys.size >= 2 && TabType.SHOOT.key == ListProtector.get(slotKeys, 1)
    }

    companion object {
        /**
         * Maps each filter-config group number to its tab keys, in config order. checkNotNull
         * throws on a null key.
         */
        fun buildDefaultTabMap(): Map<Int, List<String>> {
            val result = mutableMapOf<Int, List<String>>()
            val configs = TabFilterConfig.filterConfigs
            for ((group, filters) in configs) {
                val keys = mutableListOf<String>()
                for ((key, _) in filters) {
                    keys.add(checkNotNull(key))
                }
                result[group] = keys
            }
            return result
        }

        /**
         * Maps each tab key to the rule names that pass FilterRuleChecker.isValid. A tab key
         * listed under several groups keeps the list from the last group iterated.
         */
        fun buildFilteredTabMap(): Map<String, List<String>> {
            val result = mutableMapOf<String, List<String>>()
            val configs = TabFilterConfig.filterConfigs
            for ((_, filters) in configs) {
                for ((group, keys) in filters) {
                    val filtered = keys.filter {
                        FilterRuleChecker.isValid(it)
                    }
                    result[group] = filtered
                }
            }
            return result
        }
    }

    /**
     * Lazy value supplier for the default tab map.
     */
    private class DefaultTabListSupplier : Function0<Map<Int, List<String>>> {
        override fun invoke(): Map<Int, List<String>> = buildDefaultTabMap()
    }

    /**
     * Lazy value supplier for the tab map used without group V2.
     */
    private class FilteredTabListSupplier : Function0<Map<Int, List<String>>> {
        /**
         * Builds the same map as DefaultTabListSupplier, so both fallback maps have identical
         * content.
         */
        override fun invoke(): Map<Int, List<String>> = buildDefaultTabMap()
    }

    /**
     * The Logger is created on first access and then shared by later calls.
     */
    val logger: Lazy<Logger> = lazy(LoggerSupplier())

    private class LoggerSupplier : Function0<Logger> {
        override fun invoke(): Logger = Logger()
    }

    /**
     * Built on first use and then reused, so later changes to the filter configs do not reach this
     * fallback.
     */
    val defaultTabMap: Lazy<Map<Int, List<String>>> = lazy(DefaultTabListSupplier())

    val filteredTabMap: Lazy<Map<Int, List<String>>> = lazy(FilteredTabListSupplier())

    /**
     * Returns its input unchanged in this class; subclasses may override it.
     */
    open fun toTypedTabMap(map: Map<String, List<BottomTab>>): Map<String, List<BottomTab>> = map
}
