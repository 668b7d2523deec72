/*
 * Obtains a resource for a GeckoRequest and converts it to the requested target class.
 * fetchNextProvider walks the request's fetcher names until one yields a fetcher, then dispatches
 * it. runProcessors then passes the fetcher's output through registered processors one step at a
 * time, each converting one class to another, until the target class is reached. execute starts
 * this work; for non-async chains it then blocks on completionLatch until deliverResponse counts
 * it down. tryReuse and performReuse let a second chain consume this chain's shared
 * ProcessorMappings, either waiting for a result or picking the latest usable intermediate result
 * and running only the remaining processors. deliverResponse is the common exit; it clears the
 * response holder before invoking the callback.
 */
package app.ui

import android.util.Log
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * 资源处理链
 * 依次尝试各资源提供器获取原始资源，再经已注册的处理器逐级转换为目标类型；支持同步与异步执行，并可复用其他处理链的中间结果。
 */
class ResourceProcessChain(
    @JvmField val allowAsync: Boolean,
    @JvmField val request: GeckoRequest,
    @JvmField val targetClass: Class<*>,
    @JvmField val skipListeners: Boolean,
    registry: ChainRegistry<FetchRequest>,
    responseHolder: (FetchRequest, ResponseStatus?) -> Unit,
) : ChainBase<ResourceProcessChain>(registry) {
    /**
     * Shared sentinels and the static helpers used on the reuse paths.
     */
    companion object {
        @JvmField
        val ANY_TYPE_PAIR = TypePair(Any::class.java, Any::class.java)

        /**
         * Sentinel stored in resourceProvider once every fetcher name is used up; tryReuse and
         * fetchNextProvider compare against it by equality to detect that no provider remains.
         */
        @JvmField
        val EMPTY_PROVIDER = FinishedState()

        /**
         * Continues a reuse from a result taken from a shared mapping. It clones the result for
         * the consuming request when needed, trims nodeChain to the processor that accepts the
         * result's type, and runs the rest on rootProcessor, which is the chain that receives the
         * response. If the result or its ref is null, it finishes every mapping with false and
         * delivers null with REQUEST.
         */
        @JvmStatic
        fun startReuse(
            needClone: Boolean,
            suppressEvent: Boolean,
            rootProcessor: ResourceProcessChain,
            nodeChain: LinkedList<Pair<ProcessorMapping, ResourceProcessor<*, *>>>,
            request: GeckoRequest,
            nextChain: ResourceProcessChain,
            processorMapping: ProcessorMapping,
            resourceResult: ResourceResult?,
            stageTrace: ParamBundle,
            async: Boolean,
        ) {
            // The result is cloned only when it has a ref and needClone is false, unless
            // suppressEvent is set, the type already equals rootProcessor's target and no
            // processors remain. Example: needClone=false, suppressEvent=true, matching type,
            // empty nodeChain means no clone, so the same object is delivered.
            var result = resourceResult
            if (result != null && result.ref != null && !needClone &&
                (!suppressEvent || rootProcessor.targetClass != result.targetType() || !nodeChain.isEmpty())
            ) {
                result = result.clone(request)
            }
            rootProcessor.trace.mark("reuse_execution")
            if (result != null && result.ref != null) {
                removeMismatched(nodeChain, result)
                // allowReuse=true skips the ownership and cancel checks in runProcessors;
                // removeLast=false lets it prepend a processor for the result's type.
                rootProcessor.runProcessors(stageTrace, async, processorMapping, result, true, false, nodeChain) {
                    rootProcessor.chainState.phase = ProcessPhase.NORMAL
                    rootProcessor.deliverResponse(it, ResponseStatus.REQUEST)
                }
            } else {
                // Without a usable result, the root mapping and each node mapping are finished
                // with false before null is delivered.
                processorMapping.finish(false)
                for ((first) in nodeChain) {
                    first.finish(false)
                }
                rootProcessor.chainState.phase = ProcessPhase.NORMAL
                rootProcessor.deliverResponse(null, ResponseStatus.REQUEST)
            }
        }

        /**
         * Drops entries from the front until it reaches the first processor whose inputType equals
         * the result's type. That entry is kept, because next() has already returned it when the
         * loop condition fails. Example: [A→B, B→C, C→D] with a result of type B removes A→B and
         * leaves [B→C, C→D]. If no entry matches, the list ends up empty.
         */
        @JvmStatic
        fun removeMismatched(
            nodeChain: LinkedList<Pair<ProcessorMapping, ResourceProcessor<*, *>>>,
            result: ResourceResult
        ) {
            val iterator = nodeChain.iterator()
            while (iterator.hasNext() && iterator.next().second.inputType != result.targetType()) {
                iterator.remove()
            }
        }
    }

    /**
     * Thread blocked in DelayedExecutor.await for this chain; it is set around those waits so
     * cancel can interrupt it when Globals.interruptOnCancel is on.
     */
    @JvmField
    @Volatile
    var worker: Thread? = null

    /**
     * Fetcher currently in use: null before the first one is created, EMPTY_PROVIDER after all
     * names fail. tryReuse re-reads it in its polling loop while fetchNextProvider may be
     * assigning it.
     */
    @JvmField
    @Volatile
    var resourceProvider: ResourceFetcher? = null

    /**
     * The last result handed to deliverResponse; performReuse's failure diagnostic reports its
     * sourceClass.
     */
    @JvmField
    var holdRef: ResourceResult? = null

    /**
     * Info attached to the null-ref result that fetchNextProvider delivers when no provider
     * remains.
     */
    @JvmField
    var fallbackTarget: ResourceInfo? = null

    @JvmField
    val chainState = ChainState(this)

    /**
     * Created only for non-async chains. execute blocks on it, and deliverResponse counts it down
     * before invoking the callback, so the waiting thread may resume while the callback is still
     * running.
     */
    @JvmField
    var completionLatch: CountDownLatch? = if (allowAsync) null else CountDownLatch(1)

    /**
     * Captured at construction; execute and performReuse treat running on any other thread as
     * asynchronous.
     */
    @JvmField
    var creatorThread: Thread = Thread.currentThread()

    /**
     * Maps a class to the ProcessorMapping holding the processors that take it as input (keyed by
     * output class) and the results produced for it. performReuse assigns this same map to the
     * consuming chain, so both chains then read and write shared mappings.
     */
    @JvmField
    var processorsByClass = HashMap<Class<*>, ProcessorMapping>()

    /**
     * Consumed one name per created fetcher by fetchNextProvider. It is set to null once
     * exhausted, so later calls skip the loop and go straight to the no-provider branch.
     */
    @JvmField
    var resourceProviderNames: Iterator<String>? = request.fetchers.iterator()

    /**
     * Handler names appended as each one is dispatched; the last entry is reported as
     * current_state on a reuse timeout when no edge output type is known.
     */
    @JvmField
    val executingStages = LinkedList<String>()

    /**
     * Slot that consuming chains in tryReuse block on or attach a callback to. It is completed
     * with null and cleared when no provider remains, or when a tryReuse call that created it
     * finds the provider null or empty.
     */
    @JvmField
    val providerPromise = AtomicReference<ProviderSlot<LocalSource<*>>?>(null)

    /**
     * Named marks with timings; the first timing's time is used to compute
     * produce_consume_duration in the reuse timeout logs.
     */
    @JvmField
    val trace: ParamBundle = if (!skipListeners) disabledTrace else ParamBundle()

    /**
     * Wraps the response callback; cancel and deliverResponse both clear its strong and weak
     * references.
     */
    @JvmField
    val responseHolder = RefHolder(responseHolder, false)

    /**
     * Clearing the holder makes any later deliverResponse return at its first line, so a cancelled
     * chain delivers nothing. The worker is interrupted only when the global flag is set, and the
     * method always returns true.
     */
    override fun cancel(): Boolean {
        // 立即停止接下来的响应分发
        responseHolder.strong = null
        responseHolder.weakRef = null
        if (Globals.interruptOnCancel) {
            runCatching { worker?.interrupt() }
        }
        worker = null
        chainState.pendingCall?.cancel()
        return true
    }

    /**
     * Reads the callback first and returns silently if it is gone. Otherwise it releases the
     * active registry handle, wraps the result into a FetchRequest, clears the holder, releases
     * the latch and invokes the callback. Global hooks run afterwards, but only when listeners are
     * not skipped.
     */
    fun deliverResponse(it: ResourceResult?, status: ResponseStatus?) {
        val holder = responseHolder.value() ?: return
        // Recorded even when null, so the diagnostic in performReuse reflects the most recent
        // delivery.
        holdRef = it
        chainState.activeRegistry?.let { active ->
            RegistryCleaner.release(active.handle)
            chainState.activeRegistry = null
        }
        trace.mark("response_generate")
        val it = FetchRequest(request, this, status, it)
        trace.mark("post_response")
        // The holder is cleared before the callback runs.
        responseHolder.strong = null
        responseHolder.weakRef = null
        completionLatch?.countDown()
        holder.invoke(it, status)
        if (!skipListeners) {
            // 通知全局响应钩子
            runCatching {
                for (hook in RequestHookRegistry.hooks) {
                    // Each hook has its own runCatching, so one throwing hook does not stop the
                    // following ones.
                    runCatching { hook.onResponse(it) }
                }
            }
        }
    }

    /**
     * Copies the request ref, skip flag, target type and processor map from this chain into
     * nextChain's state, keeping nextChain's own providerName if it has one. It also records a
     * PerformanceReporter for this chain under "reused_performance", creating the exceptionTrace
     * map if absent.
     */
    fun inheritState(nextChain: ResourceProcessChain) {
        nextChain.chainState.also {
            val reporter = PerformanceReporter(this)
            val reports = it.exceptionTrace ?: LinkedHashMap()
            reports["reused_performance"] = reporter
            it.exceptionTrace = reports
            it.providerName = nextChain.chainState.providerName ?: this.chainState.providerName
            it.requestRef = this.chainState.requestRef
            it.skipFlag = this.chainState.skipFlag
            it.targetType = this.chainState.targetType
            it.processorMap = this.chainState.processorMap
        }
    }

    fun findReusable(
        it: GeckoRequest,
        ownerClass: Class<*>,
        commit: Boolean?
    ): ResourceResult? {
        // The peek flag is the negation of commit, falling back to the request's allowOnline when
        // commit is null. Example: commit=true gives peek(false); commit=null with
        // allowOnline=false gives peek(true). A missing mapping or empty peek yields null.
        return processorsByClass[ownerClass]?.peek(!(commit ?: it.allowOnline))
            ?.clone(it)
    }

    /**
     * Returns false when this chain cannot serve nextChain. It returns true when nextChain's
     * response has been or will be produced from this chain, or when nextChain's registry is no
     * longer valid.
     */
    override fun tryReuse(nextChain: ResourceProcessChain): Boolean {
        var suppressEvent = false
        nextChain.trace.mark("reuse_start")
        val commit = nextChain.request.allowOnline && !nextChain.skipListeners
        // Fast path: a result of the consumer's target type is already available, so it is
        // delivered at once as CACHE.
        findReusable(nextChain.request, nextChain.targetClass, commit)?.let {
            inheritState(nextChain)
            nextChain.deliverResponse(it, ResponseStatus.CACHE)
            return true
        }

        var rp = resourceProvider
        // With all providers exhausted, reuse is possible only if the target mapping still has an
        // edge.
        if (rp == EMPTY_PROVIDER) {
            val mapping = processorsByClass[nextChain.request.targetClass]
            if (mapping == null || mapping.edge == null) {
                return false
            }
        }

        // 等待资源提供器就绪，或确认其可通过回调通知
        val isAsync = DelayedExecutor.isEnabled
        val isFireAndForget = nextChain.allowAsync
        var cnt = 0L
        // Polls every 10 ms while the consumer is valid, this chain still has a callback and the
        // provider is not exhausted. It stops once the provider is cacheable or uses
        // REGISTER_CALLBACK, and aborts if prepare refuses. Each pass marks suppressEvent, so a
        // result found later is not reported as CACHE.
        while (nextChain.registry.isValid() && responseHolder.value() != null && rp != EMPTY_PROVIDER) {
            if (rp != null) {
                if (!rp.prepare(nextChain)) {
                    return false
                }
                if (rp.isCacheable() || rp.callbackMode() == CallbackMode.REGISTER_CALLBACK) {
                    break
                }
            }

            runCatching { Thread.sleep(10L) }
            // The timeout counts only while DelayedExecutor is enabled; otherwise polling
            // continues until a loop condition changes. cnt reaches 3 after three passes, so the
            // fourth pass times out after about four 10 ms sleeps.
            if (isAsync) {
                // 轮询超过三次视为超时
                if (cnt >= 3) {
                    if (!nextChain.skipListeners) {
                        nextChain.request.eventLogger.appendDetail("waiting for resource provider but timeout")
                    }
                    // Milliseconds since this chain's first trace mark, or 0 in the log when there
                    // is no mark yet.
                    val lastReuse = trace.timings.getOrNull(0)?.let {
                        System.currentTimeMillis() - it.second
                    }
                    GeckoLogger.logger.logEvent(
                        "ResourceProcessChain",
                        "onReuse",
                        "waiting for resource provider but timeout",
                        extra = mapOf(
                            "res_src" to request.urlBundle.sourceName,
                            "current_state" to rp?.name.toString(),
                            "fetcher_sequence" to request.fetchers.toString(),
                            "is_consume_prefetch" to nextChain.request.allowOnline,
                            "is_produce_prefetch" to request.allowOnline,
                            "produce_consume_duration" to (lastReuse ?: 0L),
                        )
                    )
                    // Synchronous consumers give up on timeout; async consumers carry on to the
                    // reuse below, with suppressEvent set.
                    if (!isFireAndForget) {
                        return false
                    }
                    suppressEvent = true
                    break
                }
                cnt += 1
            }
            rp = resourceProvider
            suppressEvent = true
        }
        // Uses the last polled value, or the field if polling never saw one; if both are null,
        // reuse is refused.
        val provider = rp ?: this.resourceProvider ?: run {
            GeckoLogger.logger.warn {
                "onReuse exited unexpectedly in a potentially busy state"
            }
            return false
        }

        // Reports the request as handled without delivering anything, because the consumer's
        // registry is already invalid.
        if (!nextChain.registry.isValid()) {
            return true
        }

        nextChain.trace.mark("provider_check")

        if (provider != EMPTY_PROVIDER) {
            if (!provider.prepare(nextChain)) {
                GeckoLogger.logger.warn {
                    "provider ${provider.name} denied reusing through"
                }
                return false
            }
            // If no slot exists, one is installed by CAS; the spin repeats only while the CAS
            // fails and the slot is still null. lock stays null in that case, marking this call as
            // the slot's creator, and only the creator completes and clears it on the early exits
            // below.
            var lock = providerPromise.get()
            if (lock == null) {
                val slot = ProviderSlot<LocalSource<*>>()
                while (!providerPromise.compareAndSet(null, slot) && providerPromise.get() == null) {
                }
            }
            val rs = resourceProvider
            if (rs == null) {
                GeckoLogger.logger.logEvent("ResourceProcessChain", "onReuse", "resource provider is null")
                if (lock == null) {
                    providerPromise.getAndSet(null)?.complete(null)
                }
                return false
            }
            // The provider was exhausted after polling; waiters are released, and reuse proceeds
            // only if the target mapping has an edge.
            if (rs == EMPTY_PROVIDER) {
                if (lock == null) {
                    providerPromise.getAndSet(null)?.complete(null)
                }
                val mapping = processorsByClass[nextChain.request.targetClass]
                if (mapping == null || mapping.edge == null) {
                    return false
                }
                performReuse(suppressEvent, false, nextChain)
                return true
            }
            // `&&` binds tighter than `||`. A synchronous consumer always takes the blocking path;
            // an async one blocks only when the provider does not register callbacks and
            // DelayedExecutor is off. Every other case takes the callback path.
            if (!isFireAndForget || rs.callbackMode() != CallbackMode.REGISTER_CALLBACK && !isAsync) {
                nextChain.trace.mark("reuse_waiting")
                if (lock == null) {
                    // Re-read here, because the slot just installed above is not stored in lock.
                    lock = providerPromise.get()
                }
                if (lock != null) {
                    nextChain.worker = Thread.currentThread()
                    // Blocks until the slot completes or the consumer's registry becomes invalid;
                    // worker is published so cancel can interrupt this wait.
                    DelayedExecutor.await(lock.latch, nextChain.registry, null)
                    nextChain.worker = null
                    if (Globals.interruptOnCancel) {
                        // Clears any interrupt status left by cancel, so later blocking calls on
                        // this thread are not affected.
                        runCatching { Thread.interrupted() }
                    }
                    performReuse(true, false, nextChain)
                    return true
                }
            } else {
                nextChain.trace.mark("reuse_callback")
                if (lock == null) {
                    lock = providerPromise.get()
                }
                if (lock != null) {
                    // Registers the reuse to run once the slot completes and returns immediately.
                    lock.whenComplete(nextChain.registry) {
                        performReuse(true, false, nextChain)
                    }
                    return true
                }
            }
        }
        // Reached when no slot could be found on either path, or the provider was already empty at
        // the check above; the reuse runs directly on this thread.
        performReuse(suppressEvent, false, nextChain)
        return true
    }

    /**
     * Runs one processor step. It takes the first node from nodeChain, may short-circuit through
     * the resource supplier or yield to another owner, and otherwise dispatches the processor.
     * ProcessorCallback then continues with the remaining nodes and finally calls settle.
     */
    fun runProcessors(
        stageTrace: ParamBundle,
        async: Boolean,
        processorMapping: ProcessorMapping,
        resourceResult: ResourceResult,
        allowReuse: Boolean,
        removeLast: Boolean,
        nodeChain: LinkedList<Pair<ProcessorMapping, ResourceProcessor<*, *>>>,
        settle: (processResult: ResourceResult) -> Unit,
    ) {
        val source = resourceResult.ref
        var lastMapping = processorMapping
        if (!nodeChain.isEmpty()) {
            // Lookups start from the mapping of the last node, or from processorMapping when the
            // chain is empty.
            lastMapping = nodeChain.last().first
        }

        // 按当前结果类型从末端映射中补上对应的处理器
        val stripped = Ref.BooleanRef()
        // stripped ends true only when a processor was prepended below; a removeLast call always
        // leaves it false.
        stripped.element = removeLast
        if (!removeLast) {
            val processor = lastMapping.map?.get(resourceResult.targetType())
            if (processor != null) {
                nodeChain.addFirst(lastMapping to processor)
                stripped.element = true
            }
        } else {
            stripped.element = false
        }
        if (nodeChain.isEmpty()) {
            // No processors left: the result is stored in the mapping, the phase returns to NORMAL
            // and settle receives the result unchanged.
            processorMapping.settle(resourceResult, !request.allowOnline || skipListeners)
            chainState.phase = ProcessPhase.NORMAL
            settle(resourceResult)
            return
        }
        val pair = nodeChain.pollFirst()
        if (pair == null) {
            GeckoLogger.logger.logError("ResourceProcessChain", "processProcessors", "list is empty")
            return
        }
        val (first, second) = pair
        // An invalid registry stops the chain here with no settle call, so nothing is delivered
        // from this path.
        if (!registry.isValid()) {
            GeckoLogger.logger.warn {
                """ProcessChain disabled"""
            }
            return
        }
        val commit = request.allowOnline && !skipListeners
        // Only type-changing steps store their input result and consult the supplier. If preload
        // accepts and refCount is 0 or 1, or is atomically swapped from 3 to 0, the chain ends
        // early: all mappings finish with false, the phase becomes INTERCEPT and settle receives
        // the unprocessed result. Example: refCount 2 skips this and continues.
        if (second.inputType != second.outputType) {
            first.settle(resourceResult, true)
            if (!skipListeners) {
                val supplier = request.resourceSupplier
                if (supplier != null &&
                    supplier.preload(request, source, resourceResult.info, chainState, registry.isFinished)
                ) {
                    val count = first.refCount.get()
                    if (count == 0 || count == 1 || count == 3 && first.refCount.compareAndSet(count, 0)) {
                        if (commit) {
                            // 由软引用恢复强引用，避免被回收
                            val holder = first.weakResult
                            if (holder != null && holder.strong == null) {
                                holder.weakRef?.get()?.let { holder.strong = it }
                            }
                        }
                        processorMapping.finish(false)
                        for ((mapping) in nodeChain) {
                            mapping.finish(false)
                        }
                        chainState.phase = ProcessPhase.INTERCEPT
                        settle(resourceResult)
                        return
                    }
                }
            }
            // Outside reuse, with commit and refCount above 1, the mapping has another owner. The
            // chain switches to PREEMPTED and waits for the target mapping's result instead of
            // running the processor; with no target mapping, nothing is delivered here.
            if (!allowReuse && commit && first.refCount.get() > 1) {
                GeckoLogger.logger.warn {
                    "cannot obtain ownership of ${second.name}"
                }
                chainState.phase = ProcessPhase.PREEMPTED
                processorsByClass[targetClass]?.waitFor(registry) {
                    deliverResponse(it, ResponseStatus.REQUEST)
                }
                return
            }
        }
        val type = second.name
        stageTrace.mark(type)
        // When listeners are skipped, a plain StageLogger is used instead of the request's error
        // tracker.
        val eventLogger = if (skipListeners) StageLogger() else request.errorTracker.createLogger(type)
        // The cancel check exists only for non-reuse runs where no processor was prepended.
        // checkAllowed evaluates it before running and treats false (refCount above 1) as
        // preemption.
        val cancel: (() -> Boolean)? =
            if (!allowReuse && !stripped.element) {
                { first.refCount.get() <= 1 }
            } else {
                null
            }
        dispatch(
            ResourceProcessArgs(stageTrace, request, eventLogger, chainState, resourceResult),
            second,
            async,
            cancel,
            ProcessorCallback(this, resourceResult, processorMapping, nodeChain, settle, stageTrace, allowReuse, stripped)
        )
    }

    /**
     * 派发启动
     */
    fun dispatch(
        input: Any?,
        handler: ResourceHandler<*, *>,
        async: Boolean,
        cancel: (() -> Boolean)?,
        complete: Function2<*, *, *>,
    ) {
        //启动加载器
        val stage = handler.name
        // Async chains post cacheable handlers to DelayedExecutor when the caller is not already
        // asynchronous; the DispatchTask carries the same arguments and this call returns at once.
        val commit = request.allowOnline && !skipListeners
        if (allowAsync && handler.isCacheable() && !async) {
            GeckoLogger.logger.warn { "execute loader: $stage while caller not available" }
            DelayedExecutor
                .post(
                    DispatchTask(
                        commit,
                        this,
                        handler,
                        cancel,
                        stage,
                        input,
                        complete,
                    )
                )
            return
        }
        // The permission check runs only when commit is set; otherwise the handler always runs.
        if (commit && !checkAllowed(handler, cancel)) return
        val thread = Thread.currentThread()
        executingStages.add(stage)
        // The handler receives a callback that knows the calling thread and async flag, and
        // forwards its output to complete.
        handler.run(AsyncCallback(this, complete, async, thread, handler), input)
    }

    /**
     * Creates and dispatches at most one fetcher per call; retryNextProvider calls it again to
     * move on to the next name. When no names remain, it marks the provider empty, wakes waiting
     * consumers with null and delivers a result with a null ref.
     */
    fun fetchNextProvider(async: Boolean) {
        // 依次尝试各资源提供器，直到有一个成功创建
        chainState.providerName = null
        while (resourceProviderNames?.hasNext() == true) {
            val providerName = resourceProviderNames?.next() ?: break
            val config = request.resourceManager

            // The three built-in names map to fixed loaders; any other name is looked up in the
            // request's factories.
            val provider: ResourceLoader? = when (providerName) {
                "gecko" -> GeckoResourceLoader
                "cdn" -> CdnUrlResolver
                "assets" -> BuiltinAssetLoader
                else -> config.factories[providerName]?.invoke()
            }
            if (provider == null) {
                request.eventLogger.appendDetail("failed to create fetcher: $providerName")
                continue
            }
            trace.mark(
                """${providerName}_fetch"""
            )
            val eventLogger = request.errorTracker.createLogger(providerName)
            // A loader that throws or returns null is skipped, and the next name is tried.
            val fetcher = runCatching {
                provider.load(trace, request, eventLogger, chainState)
            }.getOrNull() ?: continue
            chainState.providerName = chainState.providerName ?: providerName
            resourceProvider = fetcher
            // The fetcher is already recorded, but it is not dispatched when the registry has
            // become invalid.
            if (!registry.isValid()) {
                GeckoLogger.logger.warn {
                    """ProcessChain disabled"""
                }
                return
            }
            trace.mark(
                """${fetcher.name}_provide"""
            )
            // The completion lambda ignores both its arguments.
            dispatch(
                ResourceRequestArgs(trace, request, eventLogger, chainState), fetcher, async, null
            ) { _: Any?, _: Throwable? ->
            }
            return
        }
        resourceProviderNames = null
        GeckoLogger.logger.warn {
            """resource provider disabled"""
        }
        resourceProvider = EMPTY_PROVIDER
        request.eventLogger.report(Log.ERROR, "cannot fetch available ResourceProvider")
        // 结束同步，并传递null值
        trace.mark("synchronizer")
        // Waiting consumers are woken with null, so they stop blocking on a provider that will
        // never come.
        providerPromise.getAndSet(null)?.complete(null)
        trace.mark("callback")
        chainState.phase = ProcessPhase.NORMAL
        // Delivered with a null status and a result with no ref, carrying only fallbackTarget.
        deliverResponse(ResourceResult(null, fallbackTarget), null)
    }

    fun retryNextProvider(message: String, releaseResult: Boolean, result: ResourceResult?, async: Boolean) {
        request.eventLogger.appendDetail(message)
        // A released result also clears every mapping's edge, so tryReuse's edge checks fail and
        // performReuse's diagnostic shows those types as "unreachable".
        if (releaseResult) {
            runCatching { result?.ref?.release() }
            for ((_, mapping) in processorsByClass) {
                mapping.edge = null
            }
            GeckoLogger.logger.logEvent("ResourceProcessChain", "process", message)
        } else {
            GeckoLogger.logger.warn { message }
        }
        fetchNextProvider(async)
    }

    /**
     * 以当前处理链的结果为 nextChain 生成响应，必要时继续执行剩余的处理器
     */
    fun performReuse(
        suppressEvent: Boolean,
        async: Boolean,
        nextChain: ResourceProcessChain
    ) {
        // After inheriting state, both chains share one processorsByClass, so results and
        // refCounts written by either are visible to the other.
        nextChain.trace.mark("real_reuse")
        inheritState(nextChain)
        nextChain.processorsByClass = processorsByClass
        val nextRequest = nextChain.request
        // A consumer without its own interceptor gets a new one for its request, copying the
        // producer's source URL, stages and redirect target.
        var interceptor = nextRequest.interceptor
        if (interceptor == null) {
            val source = request.interceptor
            interceptor = if (source != null) {
                Interceptor(nextRequest, source.sourceUrl).also {
                    it.areaStage = source.areaStage
                    it.handleStage = source.handleStage
                    it.redirectTarget = source.redirectTarget
                }
            } else {
                null
            }
        }
        nextRequest.interceptor = interceptor
        val nextInterceptor = nextChain.request.interceptor
        // A consumer interceptor that has no redirect target inherits the producer's.
        if (nextInterceptor != null && nextInterceptor.redirectTarget == null) {
            nextInterceptor.redirectTarget = request.interceptor?.redirectTarget
        }
        nextChain.resourceProvider = this.resourceProvider
        val nextRegistry = nextChain.registry
        val commit = nextRequest.allowOnline && !nextChain.skipListeners
        // The first argument is true when the two chains want different target classes. A null
        // search means the target cannot be reached, and null is delivered.
        val search = ResourceDependencyResolver.resolve(
            nextChain.targetClass != this.targetClass, nextChain, false, processorsByClass
        )
        if (search == null) {
            val error =
                "failed to reuse chain: since ${nextChain.targetClass} is not reachable, original error: ${this.request.errorTracker.describe()}"
            if (!nextChain.skipListeners) {
                nextChain.request.eventLogger.report(Log.WARN, error)
            }
            nextChain.chainState.phase = ProcessPhase.NORMAL
            nextChain.deliverResponse(null, ResponseStatus.REQUEST)
            return
        }
        val (finalResult, nodeChain, rootProcessor) = search

        nextChain.trace.mark("calculation")
        // An invalid consumer registry ends the reuse with no response.
        if (!nextRegistry.isValid()) {
            return
        }
        nextChain.chainState.sequence = nodeChain
        // finalResult is used directly when it already has the consumer's type; otherwise the root
        // mapping's stored result is peeked.
        var candidate: ResourceResult? =
            if (nextChain.targetClass == finalResult?.targetType()) finalResult else rootProcessor.peek(!commit)
        // Nodes are walked from the last one toward the root, looking for the latest mapping that
        // already holds a usable result.
        val iterator = nodeChain.descendingIterator()
        var mapping: ProcessorMapping? = rootProcessor
        var lastMapping: ProcessorMapping? = null
        var fallback = false
        var exhausted = false
        var early = false
        var present = false
        var unreachable = false
        var source: LocalSource<*>? = null

        // 自末端向前查找可用的中间结果
        search@ while (true) {
            if (candidate != null) {
                source = candidate.ref
            }
            var settled = false
            if (source == null) {
                // With commit, a negative state stops the search on this mapping as present.
                // Without commit, 0 drops the mapping, 1 marks an early result, and any other
                // value falls back to the previous mapping, with -1 or -3 also setting fallback.
                val state = mapping!!.checkState(commit)
                if (commit) {
                    if (state < 0) {
                        unreachable = false
                        present = true
                        break
                    }
                } else {
                    if (state != 0) {
                        if (state != 1) {
                            if (lastMapping != null) {
                                mapping = lastMapping
                            }
                            early = false
                            if (state == -3 || state == -1) {
                                fallback = true
                            }
                        } else {
                            early = true
                        }
                    } else {
                        early = false
                        mapping = null
                    }
                    lastMapping = mapping
                    present = false
                }
            } else {
                val current = candidate!!
                // A candidate other than finalResult is cloned for the consumer's request; under
                // commit, this happens only when its type is not yet the target.
                if (current !== finalResult) {
                    if (commit) {
                        if (current.targetType() != nextChain.targetClass) {
                            candidate = current.clone(nextRequest)
                        }
                    } else {
                        val state = mapping!!.checkState(false)
                        if (state != -1) {
                            if (state != 1) {
                                candidate = current.clone(nextRequest)
                                early = false
                                present = false
                            }
                            lastMapping = null
                        } else {
                            if (lastMapping != null) {
                                unreachable = false
                                mapping = lastMapping
                                candidate = null
                                break
                            }
                            candidate = current.clone(nextRequest)
                        }
                    }
                }
                // With a usable ref, all earlier nodes are removed so processing resumes after
                // this result; otherwise the mapping's refCount is reset to 0.
                if (candidate?.ref != null) {
                    // 已得到可用结果，其余节点无需处理
                    while (iterator.hasNext()) {
                        iterator.next()
                        iterator.remove()
                    }
                    settled = true
                } else {
                    mapping!!.refCount.set(0)
                }
            }
            if (!settled) {
                while (iterator.hasNext()) {
                    val (pairMapping, processor) = iterator.next()
                    present = present || processor.canReuse()
                    mapping = pairMapping
                    // A processor that cannot serve the consumer removes itself and every earlier
                    // node. It leaves no mapping and marks the plan unreachable, so the failure
                    // branch finishes mappings without release.
                    if (!processor.canProcess(nextChain)) {
                        if (!nextChain.skipListeners) {
                            nextChain.request.eventLogger.appendDetail(
                                "processor ${processor.name} cannot process the request"
                            )
                        }
                        iterator.remove()
                        while (iterator.hasNext()) {
                            iterator.next()
                            iterator.remove()
                        }
                        mapping = null
                        unreachable = true
                        exhausted = true
                        break@search
                    }
                    // Each node's input is taken from finalResult when the types match, or else
                    // from the node's mapping; without fallback, the outer loop restarts to
                    // inspect that candidate.
                    candidate =
                        if (processor.inputType == finalResult?.targetType()) finalResult
                        else pairMapping.peek(!commit)
                    if (candidate != null && fallback) {
                        break
                    }
                    exhausted = true
                    source = null
                    if (!fallback) {
                        continue@search
                    }
                }
                exhausted = true
            }
            mapping = lastMapping
            unreachable = false
            break
        }
        val plan = ReusePlan(mapping, early, present, candidate, unreachable, exhausted)
        nextChain.trace.mark("reuse_dealing")

        // A chosen mapping means its result must be awaited. Async consumers with a pending step
        // register a ReuseCallback; the others block below, with a timeout only when
        // DelayedExecutor is enabled.
        if (mapping != null) {
            if (finalResult != null) {
                runCatching { finalResult.ref?.release() }
            }
            val truncate = plan.early
            if (nextChain.allowAsync && plan.present) {
                // 存在异步操作：等待结果后再继续
                mapping.waitFor(
                    nextChain.registry,
                    ReuseCallback(nextChain, async, this, truncate, commit, nodeChain, nextRequest, rootProcessor)
                )
                return
            }
            nextChain.worker = Thread.currentThread()
            val timeout = if (DelayedExecutor.isEnabled) Globals.reuseWaitTimeout else null
            val holder = mapping.weakResult
            // Uses weakResult if present. Otherwise it installs pendingSlot the same way as
            // providerPromise: if a value appeared meanwhile, the creator completes and clears the
            // slot; else it awaits the latch. finished stays true unless the await reports
            // otherwise.
            val pair: Pair<ResourceResult?, Boolean> = if (holder != null) {
                holder.value() to true
            } else {
                var slot = mapping.pendingSlot.get()
                if (slot == null) {
                    val created = ProviderSlot<ResourceResult>()
                    while (!mapping.pendingSlot.compareAndSet(null, created) && mapping.pendingSlot.get() == null) {
                    }
                }
                val value = mapping.weakResult?.value()
                if (value != null) {
                    if (slot == null) {
                        mapping.pendingSlot.getAndSet(null)?.complete(value)
                    }
                    value to true
                } else {
                    if (slot == null) {
                        slot = mapping.pendingSlot.get()
                    }
                    val finished = if (slot == null) null else DelayedExecutor.await(slot.latch, nextRegistry, timeout)
                    mapping.weakResult?.value() to (finished ?: true)
                }
            }
            val reused = pair.first
            val finished = pair.second
            nextChain.trace.mark("reuse_sync_invoke")
            nextChain.worker = null
            if (Globals.interruptOnCancel) {
                runCatching { Thread.interrupted() }
            }
            // On timeout, it first tries the supplier on the result stored for the edge's output
            // type. Failing that, async consumers run the ProcessorTask and synchronous ones
            // receive null.
            if (!finished) {
                val task = ProcessorTask(
                    mapping, nextChain, async, this, truncate, commit, nodeChain, nextRequest, rootProcessor
                )
                val output = mapping.edge?.processor?.outputType
                val lastReuse = trace.timings.getOrNull(0)?.let {
                    System.currentTimeMillis() - it.second
                }
                GeckoLogger.logger.logEvent(
                    "ResourceProcessChain",
                    "reuse",
                    "reuse timeout",
                    extra = mapOf(
                        "res_src" to request.urlBundle.sourceName,
                        "current_state" to (output?.name ?: executingStages.lastOrNull()).toString(),
                        "fetcher_sequence" to request.fetchers.toString(),
                        "is_consume_prefetch" to nextChain.request.allowOnline,
                        "is_produce_prefetch" to request.allowOnline,
                        "produce_consume_duration" to (lastReuse ?: 0L),
                    )
                )
                if (output != null) {
                    val result = processorsByClass[output]?.peek(!commit)
                    if (result != null) {
                        val ref = result.ref
                        if (ref != null) {
                            val supplier = nextChain.request.resourceSupplier
                            if (supplier != null &&
                                supplier.preload(request, ref, result.info, chainState, registry.isFinished)
                            ) {
                                nextChain.chainState.phase = ProcessPhase.NORMAL
                                nextChain.deliverResponse(result, ResponseStatus.REQUEST)
                                return
                            }
                        }
                    }
                }
                if (nextChain.allowAsync) {
                    task.invoke()
                    return
                }
                nextChain.chainState.phase = ProcessPhase.NORMAL
                nextChain.deliverResponse(null, ResponseStatus.REQUEST)
                return
            }
            val stageTrace = nextChain.trace
            stageTrace.mark("process")
            // Arguments are passed by position: truncate becomes needClone, commit becomes
            // suppressEvent and nextChain becomes the responding chain; rootProcessor is the
            // mapping the result came from.
            startReuse(truncate, commit, nextChain, nodeChain, nextRequest, this, rootProcessor, reused, stageTrace, false)
            return
        }
        // A candidate with a ref is reused directly: finalResult is released if it is a different
        // object, and only the processors from its type onward remain.
        if (candidate != null && candidate.ref != null) {
            val reuseResult: ResourceResult = candidate
            if (finalResult != null && finalResult !== reuseResult) {
                runCatching { finalResult.ref?.release() }
            }
            removeMismatched(nodeChain, reuseResult)
            if (nodeChain.isEmpty()) {
                if (reuseResult.targetType() != nextChain.targetClass) {
                    GeckoLogger.logger.logError(
                        "ResourceProcessChain",
                        "reuse",
                        "reuse cannot get targetType ${nextChain.targetClass}"
                    )
                    nextChain.chainState.phase = ProcessPhase.NORMAL
                    nextChain.deliverResponse(null, ResponseStatus.REQUEST)
                    return
                }
                nextChain.chainState.phase = ProcessPhase.NORMAL
                nextChain.deliverResponse(
                    reuseResult,
                    if (!plan.exhausted && !suppressEvent) ResponseStatus.CACHE else ResponseStatus.REQUEST
                )
                return
            }
            val stageTrace = nextChain.trace
            stageTrace.mark("process")
            nextChain.trace.mark("reuse_execution")
            val reusedDirectly = plan.exhausted || suppressEvent
            // Treated as async when called from any thread other than the consumer's creator. The
            // response is CACHE only if the final result is the very reused object and neither
            // exhausted nor suppressEvent is set.
            nextChain.runProcessors(
                stageTrace,
                async || Thread.currentThread() != nextChain.creatorThread,
                rootProcessor,
                reuseResult,
                true,
                false,
                nodeChain
            ) { result ->
                nextChain.deliverResponse(
                    result,
                    if (!reusedDirectly && result === reuseResult) ResponseStatus.CACHE else ResponseStatus.REQUEST
                )
            }
            return
        }
        val builder = StringBuilder().append("failed to reuse chain: since all resourceRef is unavailable")
        val diagnostic = JSONObject()
        for ((key, value) in processorsByClass) {
            // Each class is reported as "unreachable" when it has no edge, or else as its holder
            // state followed by its refCount, e.g. "weakHeld 2".
            val status = if (value.edge == null) {
                "unreachable"
            } else {
                val holder = value.weakResult
                val state = if (holder == null) {
                    "null"
                } else {
                    val reference = holder.weakRef
                    if (reference != null && reference.get() == null) {
                        "released"
                    } else if (holder.strong != null) {
                        "held"
                    } else if (holder.value() != null) {
                        "weakHeld"
                    } else {
                        "not assigned"
                    }
                }
                "$state ${value.refCount.get()}"
            }
            diagnostic.put(
                key.simpleName,
                JSONObject().put("status", status).put("data", value.peek(false).toString())
            )
        }
        holdRef?.ref?.sourceClass?.let {
            diagnostic.put("hold_type", it)
        }
        val diagnosticInfo = builder.append(diagnostic).toString()
        GeckoLogger.logger.logEvent("ResourceProcessChain", "reuse", diagnosticInfo)
        // Mappings are finished with release=true unless the scan found a processor that cannot
        // process the request.
        val release = !plan.unreachable
        rootProcessor.finish(release)
        for ((first) in nodeChain) {
            first.finish(release)
        }
        if (!nextChain.skipListeners) {
            nextChain.request.eventLogger.report(Log.WARN, diagnosticInfo)
        }
        nextChain.chainState.phase = ProcessPhase.NORMAL
        // The candidate may be null or have a null ref; the consumer still receives exactly this
        // response with REQUEST.
        nextChain.deliverResponse(plan.candidate, ResponseStatus.REQUEST)
    }

    /**
     * 注册处理器
     */
    fun <Input, Output> registerProcessor(processor: ResourceProcessor<Input, Output>) {
        // Ensures a mapping exists for the output class so results can be stored there, and stores
        // the processor under its output class in the input class's mapping. getOrPut keeps the
        // first processor registered for a given input/output pair.
        processorsByClass.getOrPut(processor.outputType) { ProcessorMapping() }
        val mapping = processorsByClass.getOrPut(processor.inputType) { ProcessorMapping() }
        val map = mapping.map ?: HashMap()
        mapping.map = map
        map.getOrPut(processor.outputType) { processor }
    }

    /**
     * Returns false and switches the chain to waiting for the target mapping's result in two
     * cases: the handler is not async (phase LIMITED), or the cancel predicate returns false
     * (phase PREEMPTED). With no target mapping, nothing is delivered from here.
     */
    fun checkAllowed(
        handler: ResourceHandler<*, *>,
        cancel: (() -> Boolean)?
    ): Boolean {
        val type = handler.name
        return when {
            !handler.isAsync() -> {
                GeckoLogger.logger.warn { "$type is not reachable" }
                this.chainState.phase = ProcessPhase.LIMITED // 阻断链
                this.request.eventLogger.appendDetail("blocked before $type")
                processorsByClass[targetClass]?.waitFor(registry) {
                    deliverResponse(it, ResponseStatus.REQUEST)
                }
                false
            }
            cancel != null && !cancel() -> {
                GeckoLogger.logger.warn { "$type manually cancelled" }
                this.chainState.phase = ProcessPhase.PREEMPTED
                this.request.eventLogger.appendDetail("preempted before $type")
                processorsByClass[targetClass]?.waitFor(registry) {
                    deliverResponse(it, ResponseStatus.REQUEST)
                }
                false
            }
            else -> true
        }
    }

    /**
     * Synchronous chains running with DelayedExecutor enabled turn off the gecko-update wait and
     * CDN online access before fetching.
     */
    override fun execute() {
        //开始任务
        if (!allowAsync && DelayedExecutor.isEnabled) {
            with(request) {
                waitGeckoUpdate = false
                disableCDNOnline = true
            }
        }
        // Fetching runs in async mode when online access is allowed, the caller is not the creator
        // thread, or a latch exists, which is always true for synchronous chains.
        fetchNextProvider(request.allowOnline || creatorThread != Thread.currentThread() || completionLatch != null)

        // 阻塞等待返回结果
        completionLatch?.let { DelayedExecutor.await(it, registry, null) }
    }
}
