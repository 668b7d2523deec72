/*
 * Attaches an engine view to a container id and detaches it again. bind sends each provided param
 * through reportParam and records the view in the shared session registry. It links the view in
 * tracing and stores derived container context params (engine type, runtime level, reinstall
 * flag). unbind removes the tracing properties, the id-keyed registry entries and the cached
 * params for the same id. The registry holds the view only through a weak reference keyed by
 * container id, while viewMetas is keyed by the view itself.
 */
package app.ui

import android.view.View
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Binds an engine view to a container id and reports the container's context params.
 */
internal class ContainerBinding2(
    /** Container id used for tracing and the view registry. */
    val containerId: String,
    /** Supplies the params reported on [bind]. */
    private val paramsProvider: () -> Map<String, Any?>,
) {
    init {
        TraceManager.createProperties(containerId = containerId)
    }

    /** Attach the engine view. Emit context params and register the container. */
    fun bind(engineView: View?, engineTypeRaw: String) {
        // A null view makes bind a no-op, so no params are reported and nothing is registered.
        engineView ?: return
        val params = paramsProvider()
        var pageType = ""
        // Every provided param is reported, and the page key's value also becomes the page type,
        // falling back to an empty string when it is not a String.
        for ((key, value) in params) {
            reportParam(key, value)
            if (key == ContextParams.CONTEXT_PAGE_KEY.getKey()) {
                pageType = value as? String ?: ""
            }
        }
        val engineType = ViewEngineResolver.resolve(engineTypeRaw)
        val registry = ViewSessionManager.registry
        registry.viewRefs[containerId] = WeakReference(engineView)
        registry.engineTypes[containerId] = engineType
        // viewMetas is written under its own lock, while the two id-keyed maps above are written
        // without one.
        synchronized(registry.viewMetas) {
            registry.viewMetas[engineView] = ViewMeta(containerId, engineType, pageType)
        }


        TraceManager.updateLink(
            key = KeyNormalizer.normalizeKey(engineView),
            id = containerId,
            action = ExtendAction.EXTEND
        )

        val currentTimeMillis = System.currentTimeMillis()
        // If the launch time cannot be read, it falls back to now, which gives 0 seconds and
        // runtime level "0".
        val launchTime = try {
            AppContextProvider4.getLaunchTime()
        } catch (_: Throwable) {
            currentTimeMillis
        }
        // For example, 12,500 ms since launch truncates to 12 seconds, which falls in level "3".
        val runtimeSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis - launchTime)
        // Buckets the seconds since launch; anything else (60s and more, or negative) is "5".
        val runtimeLevel = when (runtimeSeconds) {
            in 0L until 3L -> "0"
            in 3L until 5L -> "1"
            in 5L until 10L -> "2"
            in 10L until 30L -> "3"
            in 30L until 60L -> "4"
            else -> "5"
        }
        val contextParams = mapOf<String, Any?>(
            ContextParams.CONTAINER_TYPE.getKey() to engineType.getType(),
            ContextParams.CONTEXT_APP_RUNTIME.getKey() to runtimeLevel,
            ContextParams.CONTEXT_IS_REINSTALL.getKey() to ReinstallDetector.detect()
        )
        // The derived params go into both the cached per-container params and the trace properties
        // before the engine's listener, if one is registered, is told about the attach.
        ContextParams.putAll(containerId, contextParams)
        TraceManager.setProperties(containerId, contextParams)
        (ViewSessionManager.providers[engineType] as HybridContextListener?)
            ?.onHybridContextAttached(
                containerId,
                engineView
            )
        // The key is normalized again after the listener has run, and the link is extended with
        // that fresh key.
        val finalKey = KeyNormalizer.normalizeKey(engineView)
        TraceManager.updateLink(
            key = finalKey,
            id = containerId,
            action = ExtendAction.EXTEND
        )
    }

    /** Tear down. Unregisters the container from tracing, the registry and the cached context params. */
    fun unbind() {
        TraceManager.releaseProperties(containerId)
        val registry = ViewSessionManager.registry
        registry.viewRefs.remove(containerId)
        registry.engineTypes.remove(containerId)
        ContextParams.cachedEntries.remove(containerId)
    }

    /**
     * Every param is set on the trace properties, including null ones. Only non-null values reach
     * the page and the cached params, and a container id param also overwrites the open page's id
     * and refreshes it.
     */
    fun reportParam(key: String, value: Any?) {
        TraceManager.setPropertyWithDefaults(containerId, key, value)
        if (value == null) return
        val page = ViewSessionManager.getContainerPage(containerId)
        if (page != null) {
            if (key == ContextParams.CONTAINER_ID.getKey()) {
                page.containerId = value as? String ?: ""
                page.refresh()
            }
        }
        ContextParams.putAll(containerId, mapOf(key to value))
    }
}
