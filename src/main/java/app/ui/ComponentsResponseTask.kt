/*
 * Applies a component response to a SerialLoadPlugin, and SerialLoadPlugin.onComponentsResponse
 * creates and runs it. It stores the response on the plugin and rebuilds loadStates from the
 * components it keeps. Each instance keeps its earlier state. It then starts the serial async
 * loads. For server responses it schedules runFinalChunk as the plugin's parentJob.
 */
package app.ui

internal class ComponentsResponseTask(
    private val needsRequest: Boolean,
    private val type: SlashCallback,
    private val plugin: SerialLoadPlugin,
    private val response: PoiResponseWrapper?
) : Runnable {

    private fun processComponents() {
        // Only a REQUEST callback that needed a request changes anything; other calls leave
        // pageResponse and loadStates untouched.
        if (!needsRequest || type != SlashCallback.REQUEST) return

        plugin.pageResponse = response

        val pageData = response?.slashPageData
        val body = pageData?.body
        val filteredComponents = if (body != null) {
            body
                .filterNotNull()
                .filter { component ->
                    if (component.componentData?.isSkeleton == true) return@filter false

                    val shouldCache = SlashComponentRegistry.dispatch(component, false)

                    shouldCache
                }
        } else {
            null
        }

        // States are keyed by instanceId before clearing so reused instances keep progress: an old
        // LOAD_FINISH for id "a" stays finished, a new id starts NOT_LOAD, and a null body leaves
        // the list empty.
        val oldLoadStates = plugin.loadStates.associate { it.instanceId to it.state }
        plugin.loadStates.clear()

        filteredComponents?.forEach { newComponent ->
            val instanceId = newComponent.instanceId
            val currentState = oldLoadStates[instanceId] ?: LoadState.NOT_LOAD
            plugin.loadStates.add(
                SlashPendingData(
                    instanceId = instanceId,
                    state = currentState,
                    component = newComponent
                )
            )
        }

        plugin.startAsyncLoads()

        response?.takeIf { it.isLoadFromServer }?.let { resp ->
            if (plugin.loadStates.isEmpty() || plugin.loadStates.all { it.state == LoadState.LOAD_FINISH }) {
                return
            }

            plugin.parentJob?.cancel()
            plugin.parentJob = null
            plugin.parentJob = CoroutineLauncher4.launch(scope = plugin.scope) {
                plugin.runFinalChunk(resp)
            }
        }
    }

    override fun run() {
        TraceLogger.begin("SlashSerialLoadPlugin@753b.onComponentsResponse$1")
        try {
            processComponents()
        } catch (th: Throwable) {
            if (!ExceptionFilter.shouldIgnore(th)) throw th
        }
        TraceLogger.end("SlashSerialLoadPlugin@753b.onComponentsResponse$1")
    }
}
