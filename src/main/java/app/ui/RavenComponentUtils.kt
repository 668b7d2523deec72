/*
 * Helpers that find a holder's page host, build its key, notify removal and register sources for a
 * component view.
 */
package app.ui

import android.view.View
import com.bytedance.hybrid.spark.raven.component.BaseComponentData

object RavenComponentUtils {

    fun <T : BaseComponentData> findHost(holder: ComponentHolder<T>): PageHost? {
        val fragment = ComponentFragmentHelper.findFragment(holder)
        // Any other fragment, or none, gives null.
        return if (fragment is PageHost) fragment else null
    }

    fun <T : BaseComponentData> buildKey(holder: ComponentHolder<T>): String {
        // Joins page type, component key and index with underscores. With a host whose pageType
        // and index are null and key "a", the result is "0_a_0". With no host, Kotlin prints null,
        // giving "null_a_null".
        return "${holder.pageHost?.let { it.pageType ?: 0 }}_${holder.componentKey ?: ""}_${holder.pageHost?.let { it.componentIndex(holder.componentKey) ?: 0 }}"
    }

    fun <T : BaseComponentData> notifyHostRemoved(holder: ComponentHolder<T>) {
        holder.pageHost?.let { host ->
            host.getDispatcherHub()?.notifyRemoved(holder, holder.componentData)
        }
    }

    fun <T : BaseComponentData> registerSources(
        holder: ComponentHolder<T>,
        componentView: View,
        checkResponse: ConfigCheckResponse
    ) {
        // Every PowerList under componentView is tagged with the response, then the component key
        // is registered as the default source.
        val powerLists = CardDeleteHelper.findViews(componentView) { it is PowerList }
        powerLists.forEach { card ->
            if (card is PowerList) {
                CellTagHelper.applyTo(card, checkResponse)
            }
        }
        SourceRegistry.register(
            checkResponse,
            InstanceSource(holder.componentKey),
            InstanceSource::class.java,
            "source_default_key"
        )
    }
}
