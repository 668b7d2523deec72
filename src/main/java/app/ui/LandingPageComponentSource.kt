/*
 * Serves the same component event queries for a landing page. The event type and source id are
 * fixed constructor values, while preload keys and global components are read from the
 * priority-data provider on every call. Mob parameters come from the client model stored for
 * pageId and are overlaid with the output of the first IStandardConfigProvider service that claims
 * the component key.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition.IStandardConfigProvider
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData
import java.lang.ref.WeakReference

class LandingPageComponentSource(
        @JvmField val eventType: String,
        @JvmField val sourceId: String,
        val component: FcpComponent3,
        val pageId: String,
        val policyHolder: PolicyHolder,
        val priorityDataProvider: ()-> FeedComponentPriorityData?
) : EventSource4 {
    override fun getPreloadComponentKeys(): List<String>? {
        return priorityDataProvider()?.componentPreloadConfig?.filter {
            it.enableLandingPagePreload == true
        }?.map { it.componentKey.orEmpty() }
    }

    override fun getSourceId(): String? {
        return sourceId
    }

    override fun getEventType(): String? {
        return eventType
    }

    override fun getGlobalComponent(key: String?): String? {
        return (priorityDataProvider()?.globalComponentMap?.get(key))?.let {
            GlobalComponentFormatter.format(it)
        }
    }

    override fun getMobParams(componentKey: String?, outer: String?): Map<String, String> {
        // The cast to TagKey throws if the lazy context holds another type, and a missing model or
        // key gives an empty mutable map.
        val result = (component.lazyContext.value as TagKey).modelStore.getClientModel(pageId)
            ?.componentsMobMap?.get(componentKey)?.toMutableMap() ?: mutableMapOf()
        val config = ServiceManager.get()
            .getServices(IStandardConfigProvider::class.java)
            .firstOrNull { it.supportedComponentKey() == componentKey }
        val packet = config?.mobParamsProvider()
        // When policyHolder.ready is null, the provider still receives a WeakReference, but it
        // holds null.
        val windowHolder: PreviewProgressHolder? = policyHolder.ready?.findChild(componentKey)
        val innerResult = packet?.invoke(WeakReference(windowHolder), outer)

        // Entries from the provider overwrite base entries that share a key.
        return result.apply {
            putAll(innerResult ?: emptyMap())
        }
    }
}
