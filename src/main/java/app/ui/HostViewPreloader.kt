/*
 * Thin wrapper over the host performance service that requests layout preloads, records which
 * layout ids were requested, and inflates layouts through the host.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt

object HostViewPreloader {

    val hostOpt by lazy {
        ServiceManager.getService(IHostPerformanceOpt::class.java)
    }

    /**
     * Records requests only; an id stays here even if the host preload did nothing, and entries
     * are never removed.
     */
    val preloadedIds = mutableSetOf<Int>()

    fun preload(viewId: Int, context: Context?) {
        preloadedIds.add(viewId)
        hostOpt.preloadLayout(viewId, context)
    }

    fun isPreloaded(viewId: Int): Boolean = preloadedIds.contains(viewId)

    fun createView(context: Context?, viewId: Int, parent: ViewGroup?, attachToRoot: Boolean): View? {
        return hostOpt.inflateLayout(context, viewId, parent, attachToRoot)
    }

    /**
     * Always attaches the inflated view to the given parent.
     */
    fun obtainView(parent: ViewGroup, viewId: Int): View? {
        return createView(parent.context, viewId, parent, true)
    }
}
