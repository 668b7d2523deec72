/*
 * Answers component event queries for one feed item by reading priority data and the id and key
 * providers held by slotHolder, re-reading them on each call. Mob parameters start from the item's
 * client model for sceneKey under "anchor" and are overlaid with values from the first
 * IStandardConfigProvider service that claims the component key.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition.IStandardConfigProvider
import java.lang.ref.WeakReference

class AwemeComponentSource(
    val slotHolder: FeedAnchorPresenter,
    val videoItemParamsProvider: ()-> VideoItemParams,
    val sceneKey: String,
    val progressHolder: PreviewProgressHolder
) : EventSource4 {
    override fun getPreloadComponentKeys(): List<String>? {
        // Only entries whose enableLandingPagePreload is exactly true pass, so a null flag counts
        // as false, and a null componentKey becomes an empty string.
        return slotHolder.priorityDataProvider?.invoke()?.componentPreloadConfig?.filter {
            it.enableLandingPagePreload == true
        }?.map { it.componentKey.orEmpty() }
    }

    override fun getSourceId(): String? {
        return slotHolder.sourceIdProvider.invoke()
    }

    override fun getEventType(): String? {
        return slotHolder.keyProvider.invoke()
    }

    override fun getGlobalComponent(key: String?): String? {
        return (slotHolder.priorityDataProvider?.invoke()?.globalComponentMap?.get(key))?.let {
            GlobalComponentFormatter.format(it)
        }
    }

    override fun getMobParams(componentKey: String?, outer: String?): Map<String, String> {
        val model = videoItemParamsProvider()
            .aweme.standardComponentInfo?.getClientModel(sceneKey, "anchor")
        // A missing model, map or key yields an empty mutable map, so the merge below always has a
        // target.
        val result = model?.componentsMobMap?.get(componentKey)?.toMutableMap() ?: mutableMapOf()
        val config = ServiceManager.get()
            .getServices(IStandardConfigProvider::class.java)
            .firstOrNull { it.supportedComponentKey() == componentKey }
        val packet = config?.mobParamsProvider()
        val windowHolder = progressHolder.findChild(componentKey)
        val innerResult = packet?.invoke(WeakReference(windowHolder), outer)

        // putAll lets provider values replace base entries with the same key: base {a=1} merged
        // with {a=2, b=3} gives {a=2, b=3}.
        return result.apply {
            putAll(innerResult ?: emptyMap())
        }
    }
}
