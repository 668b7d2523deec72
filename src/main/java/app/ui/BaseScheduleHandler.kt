/*
 * Runs one step of a scheduling pipeline: it sorts incoming items into ready and not ready, asks
 * the subclass for a connect id, and uses that id to pick the next handlers from its HandlerGroup
 * or to end the run with a result or a PPError. For each next handler, the item strategy splits
 * the items and the group strategy merges the matched ones with requests already pending for that
 * handler. It then either dispatches batches of items or parks them until more arrive. Pending
 * requests live in the PipelineContext, keyed by handler, and both merge and clear happen while
 * synchronized on that set.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseScheduleHandler : PipelineHandler {
    @JvmField var group: HandlerGroup? = null
    @JvmField var providers: AbilityProviderManager? = null
    @JvmField var threadType: Int = 0

    /**
     * The thread type doubles as the id, which dispatchHandler reads to pick where process runs;
     * for example, a threadType of 2 runs process on Dispatchers.IO.
     */
    override fun getId(): Int = threadType

    /**
     * Once set by markEnd, runHandlerLoop swaps any routed id for "_GROUP_INNER_END", and every
     * PPError this handler raises carries the flag.
     */
    @JvmField var finished: Boolean = false
    /**
     * Each default strategy is looked up in its registry first; if no factory is registered under
     * that key, the matching built-in None or OneByOne strategy is created instead.
     */
    @JvmField var itemStrategy: AbstractRuleFilter = (HandlerRegistry5.factories["schedule_handler_none"]?.create() ?: HandlerNone.create())
    @JvmField var groupStrategy: GroupStrategy = (ItemTypeRegistry.factories["schedule_item_one_by_one"]?.create() ?: ItemTypeOneByOne.create())

    /**
     * hasCancelKey guards cancelKey, so an id is only compared against it after setCancelKey has
     * run.
     */
    @JvmField var hasCancelKey: Boolean = false
    @JvmField var cancelKey: String? = null

    /**
     * Maps logical keys such as "pp_data_key_error_code" to the property keys under which values
     * are stored on each ScheduleItem; a logical key with no entry makes the item extra helpers do
     * nothing.
     */
    @JvmField val extraParams = ErrorKeyMap()

    /**
     * This returns true only after attachProviders has been called.
     */
    final override fun isInitialized(): Boolean = providers != null
    final override fun getItemStrategy(): AbstractRuleFilter = itemStrategy
    final override fun getGroupStrategy(): GroupStrategy = groupStrategy
    final override fun markEnd() { finished = true }

    /**
     * When chooseNextKey later returns this key, runHandlerLoop clears the result of every item
     * before routing; routing itself still goes ahead with that key.
     */
    final override fun setCancelKey(key: String) {
        cancelKey = key
        hasCancelKey = true
    }

    final override fun getGraphBuilder(): HandlerGroup? = group
    final override fun setGraphBuilder(config: DefaultHandlerGroup) {
        this.group = config
    }

    /**
     * Requests are held by the context per handler rather than in the handler, so each pipeline
     * run keeps its own pending set.
     */
    final override fun getRequests(context: PipelineContext2): MutableSet<ScheduleItem> = context.getRequestsFor(this)

    /**
     * This empties the pending set once the group strategy has released a batch, so the same items
     * are not merged again.
     */
    final override fun onFinished(context: PipelineContext2) {
        context.getRequestsFor(this).clear()
    }

    final override fun attachProviders(providerManager: AbilityProviderManager) {
        this.providers = providerManager
    }

    /**
     * Parks matched items in the pending set while the group strategy is still waiting for more.
     */
    final override fun onItems(context: PipelineContext2, list: List<ScheduleItem>) {
        context.getRequestsFor(this).addAll(list)
    }

    fun putExtra(key: String, value: String) {
        this.extraParams.put(key, value)
    }

    /**
     * Each value is written only if its logical key is mapped in extraParams. Note that
     * ScheduleItem.putExtra takes the value first and the property key second.
     */
    fun reportErrorExtras(item: ScheduleItem, code: Int, msg: String, info: String, extra: String, source: ErrorSource) {
        val codeKey = extraParams.get("pp_data_key_error_code")
        val msgKey = extraParams.get("pp_data_key_error_msg")
        val infoKey = extraParams.get("pp_data_key_error_handler")
        val extraKey = extraParams.get("pp_data_key_error_extra")
        val sourceKey = extraParams.get("pp_data_key_error_source")
        if(codeKey != null) item.putExtra(code, codeKey)
        if(msgKey != null) item.putExtra(msg, msgKey)
        if(infoKey != null) item.putExtra(info, infoKey)
        if(extraKey != null) item.putExtra(extra, extraKey)
        if(sourceKey != null) item.putExtra(source, sourceKey)
    }

    /**
     * If the key is not mapped, this returns null without touching the item; otherwise it reads
     * the item extra stored under the mapped property key.
     */
    fun <T> readItemExtra(item: ScheduleItem, key: String): T? {
        return extraParams.get(key)?.let { propKey ->
            item.getExtra(propKey)
        }
    }

    fun <T> writeItemExtra(item: ScheduleItem, key: String, value: T) {
        extraParams.get(key)?.let { propKey ->
            item.putExtra(value, propKey)
        }
    }

    override suspend fun process(context: PipelineContext2, list: List<ScheduleItem>, resultCache: TaskResultCache) {
        runHandlerChain(this, context, list, resultCache)
    }

    /**
     * Replaces the group strategy, falling back to one-by-one for an unknown key, and names it
     * after this handler's toString(); type becomes the strategy's level.
     */
    fun resetItemState(type: Int, key: String) {
        this.groupStrategy = ItemTypeRegistry.factories[key]?.create() ?: ItemTypeOneByOne.create()
        getName()
        this.groupStrategy.name = toString()
        this.groupStrategy.level = type
    }

    /**
     * Every handler gets an empty-string predicate. A null list becomes a null map, which leaves
     * ruleParams empty.
     */
    fun resetHandlerGroup(key: String, list: List<PipelineHandler>?) {
        val map = list?.associateWith { _ -> "" }
        resetHandlerGroupWithMap(key, map)
    }

    /**
     * Rule params are keyed by each handler's toString(), so two handlers with the same string
     * collapse into one entry. A handler missing from the map gets "".
     */
    fun resetHandlerGroupWithMap(key: String, map: Map<PipelineHandler, String>?) {
        this.itemStrategy = (HandlerRegistry5.factories[key]?.create() ?: HandlerNone.create())
        getName()
        this.itemStrategy.name = toString()
        val predicates = map?.keys?.associate { handler -> handler.toString() to (map[handler] ?: "") } ?: LinkedHashMap<String, String>()
        this.itemStrategy.ruleParams = predicates
    }

    /**
     * This runs after readiness and the trace are recorded but before routing, so only routing
     * sees the filtered list; the default passes every item through.
     */
    open fun filterItems(context: PipelineContext2, list: List<ScheduleItem>): List<ScheduleItem> = list

    abstract suspend fun chooseNextKey(
        context: PipelineContext2,
        notReady: List<ScheduleItem>,
        items: List<ScheduleItem>
    ): String

    abstract fun isItemReady(item: ScheduleItem, resultCache: TaskResultCache): Boolean
    abstract fun onItemDone(item: ScheduleItem, resultCache: TaskResultCache)

    /**
     * Readiness is tested per item. chooseNextKey sees both the not-ready subset and the full
     * list, and onItemDone is then called only for the not-ready items. For example, items [a, b]
     * with only a ready give readyItems=[a] and onItemDone(b).
     */
    suspend fun dispatchItems(
        context: PipelineContext2,
        list: List<ScheduleItem>,
        resultCache: TaskResultCache
    ): KeyedItems {
        val notReadyItems = ArrayList<ScheduleItem>()
        val readyItems = ArrayList<ScheduleItem>()
        for (item in list) {
            if (isItemReady(item, resultCache)) {
                readyItems.add(item)
            } else {
                notReadyItems.add(item)
            }
        }
        val key = chooseNextKey(context, notReadyItems, list)
        val itemsWithReady = KeyedItems(key)
        itemsWithReady.readyItems = readyItems
        for (item in notReadyItems) {
            onItemDone(item, resultCache)
        }
        return itemsWithReady
    }

    companion object {
        suspend fun runHandlerChain(
            self: BaseScheduleHandler,
            context: PipelineContext2,
            list: List<ScheduleItem>,
            resultCache: TaskResultCache
        ) {
            // A cancelled context stops the chain silently. A context that reports isReady is
            // instead routed through the cancel id, which ends the run with error code -1.
            if (context.isCancelled()) return
            if (context.isReady()) {
                runHandlerLoop(self, "_CONNECT_ID_CANCEL_ERROR", context, list, resultCache)
                return
            }
            val chain = context.getChain()
            val trace = RequestTrace(self.getName(), self.toString())
            trace.startTime = System.currentTimeMillis()
            // Phase 0 tells the chain each item has entered this handler, before any readiness
            // check.
            for (item in list) {
                item.bindHandler(self)
                item.attachTrace(trace)
                chain.notifyItem(item, self, 0, null, null)
            }
            val itemsWithReady = self.dispatchItems(context, list, resultCache)
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("currentHandlerId ").append(self.getName())
                .append(", itemIds = {").append(ItemLogger.format(list)).append("}, nextConnectId = ").append(itemsWithReady.key))
            ProviderManagerHolder.ensureManager()

            trace.connectId = itemsWithReady.key
            trace.extras = null
            trace.endTime = System.currentTimeMillis()
            // One trace is reused for every item; each item records its own copy with flagged set
            // to whether it was ready, so later changes to the shared trace do not reach it. Phase
            // 1 then reports the chosen id and readiness.
            for (item in list) {
                trace.flagged = itemsWithReady.readyItems.contains(item)
                item.recordTrace(trace.copy())
                item.attachTrace(null)
                chain.notifyItem(item, self, 1, itemsWithReady.key, itemsWithReady.readyItems.contains(item))
            }
            val filteredItems = self.filterItems(context, list)
            runHandlerLoop(self, itemsWithReady.key, context, filteredItems, resultCache)
        }

        suspend fun runHandlerLoop(
            self: BaseScheduleHandler,
            currentId: String,
            context: PipelineContext2,
            list: List<ScheduleItem>,
            resultCache: TaskResultCache
        ) {
            var nextConnectId = currentId
            // Clearing results here does not stop routing; the loop continues with the same id.
            if (self.hasCancelKey && currentId == self.cancelKey) {
                for (item in list) {
                    item.clearResult()
                }
            }

            val chain = context.getChain()
            // The fixed ids are checked before the group, so cancel (-1) and termination (-2) end
            // the run even when no group is set.
            if (nextConnectId == "_CONNECT_ID_CANCEL_ERROR") {
                ProviderManagerHolder.ensureManager()
                chain.dispatchResult(false, PPError(-1, self.getName(), nextConnectId, "", "Run Time Cancel!", list, self.finished), context)
                return
            }
            if (nextConnectId == "_CONNECT_ID_TERMINATION_ERROR") {
                ProviderManagerHolder.ensureManager()
                chain.dispatchResult(false, PPError(-2, self.getName(), nextConnectId, "", "Run Time Termination!", list, self.finished), context)
                return
            }
            // Without a group, only "_GROUP_TOTAL_END" counts as success; any other id is reported
            // as an assembly error with code -2.
            if (self.group == null) {
                 if (nextConnectId == "_GROUP_TOTAL_END") {
                     ProviderManagerHolder.ensureManager()
                     chain.dispatchResult(true, null, context)
                 } else {
                     val msg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(nextConnectId).append(" can't find next handler! Handler Assemble Error!"))
                     ProviderManagerHolder.ensureManager()
                     chain.dispatchResult(false, PPError(-2, self.getName(), nextConnectId, "", msg, list, self.finished), context)
                 }
                 return
            }
            if (nextConnectId != "_CONNECT_ID_IGNORE_ERROR") {
                val handlerGroup = requireNotNull(self.group)
                // A finished handler ignores the id it was given and routes to its group's inner
                // end instead.
                if (self.finished) nextConnectId = "_GROUP_INNER_END"
                val nextHandlers = handlerGroup.getHandlersFor(nextConnectId)
                if (nextHandlers.isNullOrEmpty()) {
                    ProviderManagerHolder.ensureManager()
                    val msg = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(nextConnectId).append(" can't find next handler! Handler Runtime Error!"))
                    val keys = handlerGroup.getKeys()
                    // The error lists every key the group knows, joined with commas, so the
                    // missing id can be compared against them.
                    val formatNodes = if (keys.isEmpty()) "" else keys.joinToString(",")
                    chain.dispatchResult(false, PPError(-2, self.getName(), nextConnectId, formatNodes, msg, list, self.finished), context)
                    return
                }

                for (nextHandler in nextHandlers) {
                    nextHandler.getName()
                    ProviderManagerHolder.ensureManager()

                    // The next handler's item strategy decides which items it accepts. Items in
                    // remaining are only logged, and other next handlers in the loop still see the
                    // full list.
                    val split = nextHandler.getItemStrategy().split(list)
                    if(split.matched.isNotEmpty()) {
                        val set = nextHandler.getRequests(context)

                        // Merging, resolving and clearing or parking happen under the set's lock,
                        // so two upstream handlers feeding the same next handler cannot
                        // interleave. Dispatch happens after the lock is released.
                        val items = synchronized(set) {
                            val sets = mutableSetOf<ScheduleItem>()
                            nextHandler.getName()
                            ItemLogger.format(set.toList())
                            ProviderManagerHolder.ensureManager()

                            nextHandler.getName()
                            ItemLogger.format(split.matched)
                            ProviderManagerHolder.ensureManager()

                            // Using a set removes duplicates when an item is both newly matched
                            // and already pending.
                            sets.addAll(split.matched)
                            sets.addAll(set)
                            val resolved = nextHandler.getGroupStrategy().resolve(context, sets.toList())

                            // A non-null result is a collection of batches ready to run, so the
                            // pending set is cleared. A null result parks the matched items and
                            // registers the handler with the context so the ignore path can drain
                            // it later.
                            if (resolved != null) {
                                nextHandler.onFinished(context)
                            } else {
                                nextHandler.onItems(context, split.matched)
                                context.addHandler(nextHandler)
                                ItemLogger.format(sets.toList())
                                nextHandler.getName()
                                ProviderManagerHolder.ensureManager()
                            }
                            resolved
                        }

                        if (items != null) {
                            // Each resolved batch is dispatched separately according to the next
                            // handler's thread type.
                            for (item in items) {
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("nextHandler.getThreadType:").append(nextHandler.getId()))
                                ProviderManagerHolder.ensureManager()
                                dispatchHandler(nextHandler, context, item, resultCache)
                            }
                        }
                    } else {
                        ItemLogger.format(list)
                        self.getName()
                        nextHandler.getName()
                        ProviderManagerHolder.ensureManager()
                    }

                    if(split.remaining.isNotEmpty()) {
                        ItemLogger.format(split.remaining)
                        self.getName()
                        nextHandler.getName()
                        ProviderManagerHolder.ensureManager()
                    }
                }
                return
            }
            // The ignore id marks this handler's items as ignored and then retries the parked
            // handlers instead of routing onward.
            ProviderManagerHolder.ensureManager()
            for (item in list) {
                item.markIgnored()
            }
            val items = context.getItems()
            // If the context holds no items, or none is still valid, the run ends with a
            // termination error.
            if(items.isEmpty() || items.none { it.isValid() }) {
                ProviderManagerHolder.ensureManager()
                chain.dispatchResult(false, PPError(-2, self.getName(), nextConnectId, "", "Run Time Termination By All Item Ignored!", list, self.finished), context)
                return
            }

            // Each drained handler re-resolves only what it already has pending. Batches released
            // this way are dispatched after its pending set is cleared.
            val drainedHandlers = context.drainSteps()
            for (handler in drainedHandlers) {
                drainedHandlers.size
                drainedHandlers.size
                for (item in drainedHandlers) {
                    item.getName()
                }
                ProviderManagerHolder.ensureManager()

                val set = handler.getRequests(context)
                val list2 = synchronized(set) {
                    val resolved = handler.getGroupStrategy().resolve(context, set.toList())
                    if (resolved != null) {
                        handler.onFinished(context)
                    }
                    resolved
                }

                list2?.let {
                    handler.getName()
                    ProviderManagerHolder.ensureManager()

                    for(item2 in list2) {
                        dispatchHandler(handler, context, item2, resultCache)
                    }
                }
            }
        }

        // Thread type: 0 runs in place, 1 on Default, 2 on IO, 3 on Main, 4 launched as a separate job
        suspend fun dispatchHandler(
            handler: PipelineHandler,
            context: PipelineContext2,
            list: List<ScheduleItem>,
            resultCache: TaskResultCache
        ) {
            // For a BaseScheduleHandler, getId is its threadType. Any value outside 0 to 4 matches
            // the else branch, so process is not called.
            when(handler.getId()) {
                0 -> handler.process(context, list, resultCache)
                1 -> withContext(Dispatchers.Default) { handler.process(context, list, resultCache) }
                2 -> withContext(Dispatchers.IO) { handler.process(context, list, resultCache) }
                3 -> withContext(Dispatchers.Main) { handler.process(context, list, resultCache) }
                // This branch does not wait for the job: process runs in a new Default scope, and
                // the Job is handed to the context through addJob.
                4 -> context.addJob(CoroutineScope(Dispatchers.Default).launch {
                        handler.process(context, list, resultCache)
                    }
                )
                else -> {}
            }
        }
    }
}
