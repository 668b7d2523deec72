package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/**
 * Sends a tracking event from a view, holder, fragment or dialog: [fill] puts the event's params
 * into a fresh map, after the params that [bind] tied to the view and its parents for that kind of
 * event, and the event goes to [EventLogger] under the event object's class name (no file shows
 * the events' own names).
 */
object EventDispatcher3 {
    private val bound = WeakHashMap<View, MutableMap<Class<*>, (MutableMap<String, Any?>.() -> Unit)>>()

    @JvmStatic
    @JvmOverloads
    fun dispatch(host: Any?, event: Any, fill: (MutableMap<String, Any?>.() -> Unit)? = null) {
        val params = LinkedHashMap<String, Any?>()
        val views = ArrayList<View>()
        var view = host as? View
        while (view != null) {
            views.add(view)
            view = view.parent as? View
        }
        // The outermost view's params go in first, so that a nearer view's params win.
        synchronized(bound) {
            views.asReversed().mapNotNull { bound[it]?.get(event.javaClass) }
        }.forEach { it.invoke(params) }
        fill?.invoke(params)
        EventLogger.logEvent(event.javaClass.simpleName, params)
    }

    /** Sends the event from the holder's item view. */
    @JvmStatic
    fun dispatchFromHolder(holder: RecyclerView.ViewHolder, event: Any, fill: (MutableMap<String, Any?>.() -> Unit)?) =
        dispatch(holder.itemView, event, fill)

    /** Ties [fill] to [view]: events of [event]'s kind sent from it or its children take its params. */
    @JvmStatic
    fun bind(view: View?, event: Any, fill: (MutableMap<String, Any?>.() -> Unit)?) {
        if (view == null || fill == null) return
        synchronized(bound) {
            bound.getOrPut(view) { HashMap() }[event.javaClass] = fill
        }
    }
}
