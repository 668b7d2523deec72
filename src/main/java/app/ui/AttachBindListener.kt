/*
 * Keeps a per-key registry of views and their binders in a ViewBindingCache, and shares that cache
 * through boundRef. Attaching a view registers it. Detaching removes it and calls onUnbind. The
 * attach handler creates a cache when none was passed and stores it in boundRef. The detach
 * handler then reads that same cache from boundRef. When the whole registry empties and
 * removeListener is true, the cache's itemListener is also removed from the layout with id dip.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R

/**
 * 来自ViewBindings
 */

class AttachBindListener(
    private val boundRef: ObjectRef<ViewBindingCache>,
    private val cache: ViewBindingCache?,
    private val activity: HostActivity,
    private val key: Int,
    private val boundView: View,
    private val binder: ViewBinder5,
    private val removeListener: Boolean
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        val ref = boundRef
        val bindingCache = cache ?: ViewBindingCache(activity)
        val bindKey = key
        val view = boundView
        val viewBinder = binder
        // Collects just the views already registered under the key, dropping their binders; the
        // result is null when the key has no entry yet.
        val list = bindingCache.map[bindKey]?.let {
            val capacity = CollectionUtils.listCapacity(it, 10)
            val destination = ArrayList<View>(capacity)
            for (item in it) {
                destination.add(item.first)
            }
            destination
        }
        // Duplicate guard: the pair is added only when the view is absent, so repeated attaches of
        // one view keep a single entry. The check ignores the binder.
        if (list?.contains(view) != true) {
            bindingCache.map.getOrPut(bindKey) { mutableListOf() }.add(Pair(view, viewBinder))
        }
        // Stores the cache so the detach handler works on the same map.
        ref.element = bindingCache
    }

    override fun onViewDetachedFromWindow(v: View) {
        val activity = activity
        val element = boundRef.element
        val bindKey = key
        val view = boundView
        val viewBinder = binder
        val shouldRemove = removeListener
        val list = element.map[bindKey]
        if (list != null) {
            // Iterates a copy because matching entries are removed from list inside the loop, and
            // changing a list while iterating it breaks the iteration.
            val new = arrayListOf<Pair<View, ViewBinder5>>()
            new.addAll(list)
            for (it in new) {
                // An entry matches on either the view or the binder, so an entry with a different
                // view but the same binder is also removed and unbound.
                if (it.first == view || it.second == viewBinder) {
                    list.remove(it)
                    if (list.isEmpty()) {
                        element.map.remove(bindKey)
                    }
                    // The touch listener is removed only once no key has any entries left, and
                    // only when removeListener was true.
                    if (element.map.isEmpty()) {
                        if (shouldRemove) {
                            activity.findViewById<InterceptTouchConstraintLayout>(R.id.dip)
                                ?.listeners
                                ?.remove(element.itemListener)
                        }
                    }
                    it.second.onUnbind()
                }
            }
        }
    }
}
