/*
 * Fetches resources through one RequestManager shared by every provider and every RequestGroup,
 * created once in the companion and registered in PrefetchRegistry under "resource". Each path
 * wraps the input in a ResourceRequest bound to this provider and uses params.source as the group
 * id, falling back to config.defaultSource. fetch executes its task at once and fetchSync hands
 * the unexecuted task to a SyncHolder. prefetch returns the manager's prefetch result without
 * executing it. Unlike RequestGroup, no access key is filled in.
 */
package app.ui

import com.tiktok.forestx.RequestParamsX
import java.util.Locale

class ResourceProvider(public val config: ResourceConfig) : ResourceFetcher {

    public val defaultSource = config.defaultSource

    val loaderFactories: MutableMap<String, () -> ResourceLoader> = mutableMapOf()
    val deferredLoader = lazy { }

    companion object {
        /**
         * Built when the companion is first loaded, and registered in the same expression, so it
         * is registered as soon as it exists.
         */
        @JvmField
        val resourceStrategy: RequestManager<ResourceRequest, ResourceResponse> = RequestManager<ResourceRequest, ResourceResponse>(
            "resource",
            true,
            Long.MAX_VALUE,
            CacheMode.REMOVE_ON_CONSUME,
            ResourceRequestParser()
        ).also { PrefetchRegistry.registry["resource".lowercase(Locale.ROOT)] = it }

        /**
         * Maps a preferred_type name from parsed JSON to the class to consume; names not found
         * here fall back to File.
         */
        @JvmField
        val consumeTypes = HashMap<String, Class<*>>()
    }

    init {
        runCatching { HookRegistry.hooks.forEach { it.runCatching { onProviderCreated() } } }
    }

    override fun fetch(
        input: String,
        params: RequestParamsX,
        callback: ((resp: ResourceResponse?) -> Unit)?
    ): FetchTask<ResourceResponse>? {
        // Only the callback differs between the branches: on the main thread it is wrapped in a
        // forwarding lambda.
        return (if (!BackgroundExecutor.isMainThread()) {
            resourceStrategy.createTask(
                request = ResourceRequest(this, input, params, true),
                defaultGroupId = params.source ?: config.defaultSource,
                defaultSessionId = null, defaultExtra = null, callback = callback
            )

        } else {
            resourceStrategy.createTask(
                request = ResourceRequest(this, input, params, true),
                defaultGroupId = params.source ?: config.defaultSource,
                defaultSessionId = null, defaultExtra = null,
                callback = { r -> callback?.invoke(r)}
            )

        })?.also {
            it.execute()
        }
    }


    override fun fetchSync(
        input: String,
        params: RequestParamsX
    ): SyncHolder? {
        val ht = SyncHolder()
        // Passes false as the request's last flag, where fetch and prefetch pass true; the holder
        // receives the result through the callback.
        return resourceStrategy.createTask(
            request = ResourceRequest(this, input, params, false),
            defaultGroupId = params.source ?: config.defaultSource,
            defaultSessionId = null, defaultExtra = null,
            callback = { r -> ht.result = r })?.also { ht.task = it }
    }

    override fun prefetch(
        input: String,
        params: RequestParamsX,
        callback: ((resp: ResourceResponse?) -> Unit)?
    ): FetchTask<ResourceResponse>? {
        // Uses a copy of the default policy with maxAge 300000; unlike fetch, the returned task is
        // not executed here.
        return resourceStrategy.prefetch(
            ResourceRequest(this, input, params, true),
            defaultGroupId = params.source ?: config.defaultSource,
            resourceStrategy.copyDefaultPolicy().also { it.maxAge = 300000L },
            callback = callback
        )

    }

}
