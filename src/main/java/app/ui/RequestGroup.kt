/*
 * Groups resource fetches under one name and sends them through the shared
 * ResourceProvider.resourceStrategy manager held in loader. The name falls back to
 * defaultAccessKey, then to the config's default source plus "-group", so a source "x" gives
 * "x-group". fetch, fetchSync and prefetch first copy defaultAccessKey into the caller's params
 * when those carry no access key. Each then wraps the input in a ResourceRequest and passes it to
 * the inherited fetchTask or prefetch. fetch and prefetch execute the resulting task at once,
 * while fetchSync only stores it in a SyncHolder. release runs the inherited release, then closes
 * the channel callbacks and notifies hooks.
 */
package app.ui

import com.tiktok.forestx.RequestParamsX

/**
 * A [PrefetchGroup] that fetches resources through a [ResourceProvider].
 * Requests made through this group fall back to [defaultAccessKey] when they carry no access key,
 * and releasing the group closes its channel callbacks.
 */
class RequestGroup(
    public var provider: ResourceProvider,
    groupName: String? = null,
    defaultAccessKey: String? = null,
    cacheable: Boolean = true,
    groupTranceId: String? = null
) : PrefetchGroup(
    groupName ?: defaultAccessKey ?: "${provider.config.defaultSource}-group",
    cacheable, groupTranceId
), ResourceFetcher {
    /**
     * Mutable and read again on every call, so a change affects only later requests.
     */
    public var defaultAccessKey: String? = defaultAccessKey
    /**
     * Each entry is closed on release, but the map is not emptied afterwards.
     */
    val channelCallbacks = mutableMapOf<String, Closeable>()
    val loader: RequestManager<ResourceRequest, ResourceResponse> = ResourceProvider.resourceStrategy

    init {
        // Each hook runs in its own runCatching, so one failing hook neither stops the rest nor
        // fails construction.
        runCatching { HookRegistry.hooks.forEach { it.runCatching { onRequestGroupCreated() } } }
    }

    override fun fetch(
        input: String,
        params: RequestParamsX,
        callback: ((resp: ResourceResponse?) -> Unit)?
    ): FetchTask<ResourceResponse>? {
        // Writes into the caller's params object, and only when it has no access key of its own.
        defaultAccessKey?.let { params.accessKey = params.accessKey ?: it }
        return if (!BackgroundExecutor.isMainThread()) {
            fetchTask(
                request = ResourceRequest(provider, input, params, true),
                manager = loader,
                defaultGroupId = params.source,
                defaultSessionId = null,
                defaultExtra = null,
                callback = callback
            )?.also { it.execute() }
        } else {
            // Only the callback differs from the branch above: on the main thread it is wrapped in
            // a lambda that forwards only when a callback was given.
            fetchTask(
                request = ResourceRequest(provider, input, params, true),
                manager = loader,
                defaultGroupId = params.source,
                defaultSessionId = null,
                defaultExtra = null,
                callback = { r ->
                    callback?.invoke(r)
                })?.also { it.execute() }
        }
    }

    override fun fetchSync(
        input: String,
        params: RequestParamsX
    ): SyncHolder? {
        defaultAccessKey?.let { params.accessKey = params.accessKey ?: it }
        // The task is not executed here; the holder keeps it, and its result is written into the
        // holder when the callback fires.
        val ht = SyncHolder()
        return fetchTask(
            request = ResourceRequest(provider, input, params, false),
            manager = loader,
            defaultGroupId = params.source,
            defaultSessionId = null,
            defaultExtra = null,
            callback = { r -> ht.result = r })?.also { ht.task = it }
    }

    override fun prefetch(
        input: String,
        params: RequestParamsX,
        callback: ((resp: ResourceResponse?) -> Unit)?
    ): FetchTask<ResourceResponse>? {
        defaultAccessKey?.let { params.accessKey = params.accessKey ?: it }
        // The group id falls back to the group name when params has no source, and the policy copy
        // gets maxAge 300000 before the task is executed.
        return prefetch(
            request = ResourceRequest(provider, input, params, true),
            manager = loader,
            defaultGroupId = params.source ?: groupName,
            policy = loader.copyDefaultPolicy().also { it.maxAge = 300000L },
            callback = callback
        )?.also { it.execute() }
    }

    override fun release(key: String?, callCloseCallback: Boolean): Map<RequestManager<*, *>, CounterRef> {
        // The inherited release runs before any callback is closed, and its result is returned
        // unchanged.
        val r = super.release(key, callCloseCallback)

        channelCallbacks.forEach {
            // A failing close is caught per entry, so the remaining callbacks still close.
            it.runCatching {
                value.close()
            }
        }
        runCatching { HookRegistry.hooks.forEach { it.runCatching { onRelease() } } }
        return r
    }

    fun fetchRequest(
        item: ResourceItem,
        type: ResourceType,
        groupId: String?,
        sessionId: String?,
        source: String?
    ) {
        val key = item.key
        val params = RequestParamsX(type).also {
            // Example: memoryCache true with LYNX_IMAGE leaves consumeType unset and forces
            // disableCdn true, while the same item with any other type consumes a ByteArray.
            val needBytes = item.memoryCache && type != ResourceType.LYNX_IMAGE
            if (needBytes) {
                // memory-cached resources other than Lynx images are consumed as bytes
                it.consumeType = ByteArray::class.java
            }
            it.enableMemoryCache = item.memoryCache
            it.disableCdn = item.cdnDisabled || type == ResourceType.LYNX_IMAGE

            // groupId keeps its default when null, whereas sessionId and source are overwritten
            // even with null.
            if (groupId != null) it.groupId = groupId
            // Extra params are merged into any existing custom params, and equal keys take the
            // item's value.
            item.extraParams?.let { m ->
                val map = it.customParams ?: mutableMapOf()
                map.putAll(m)
                it.customParams = map
            }
            it.sessionId = sessionId
            it.source = source
        }
        // Going through prefetch applies defaultAccessKey and the 300000 maxAge, and no callback
        // is passed.
        prefetch(key, params, null)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
