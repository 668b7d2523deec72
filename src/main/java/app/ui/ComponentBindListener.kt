/*
 * Ties component bind events to entries in the registry's components map, using the holder's
 * componentKey as the lookup key. Binding and unbinding call onBind and onUnbind on the registered
 * entry. Recycling drops the entry from the map. Holders without a key are ignored by every
 * callback.
 */
package app.ui

import android.view.View
import com.bytedance.hybrid.spark.raven.component.BaseComponentData

class ComponentBindListener(
    @JvmField val registry: RavenPageRegistry
) : ComponentBindCallback {

    override fun onBindComponent(
        holder: ComponentHolder<*>,
        data: BaseComponentData
    ) {
        holder.componentKey?.let { key ->
            registry.components[key]?.onBind()
        }
    }

    override fun onUnbindComponent(holder: ComponentHolder<*>) {
        holder.componentKey?.let { key ->
            registry.components[key]?.onUnbind()
        }
    }

    override fun onViewAttached(holder: ComponentHolder<*>, view: View) {
    }

    override fun onViewDetached(holder: ComponentHolder<*>) {
    }

    /**
     * A recycled holder's entry is removed, so a later bind or unbind with the same key finds
     * nothing until something puts it back in the map.
     */
    override fun onRecycle(holder: ComponentHolder<*>) {
        holder.componentKey?.let { key ->
            RavenLog.logDebug(null) {
                "remove component: $key"
            }
            registry.components.remove(key)
        }
    }

    override fun onRebind(
        holder: ComponentHolder<*>,
        data: BaseComponentData
    ) {
    }
}
