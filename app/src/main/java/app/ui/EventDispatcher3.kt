package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sends a tracking event from a view, holder, fragment or dialog: [fill] puts the event's params
 * into a fresh map, and the event goes to [EventLogger] under the event object's class name (no
 * file shows the events' own names).
 */
object EventDispatcher3 {
    @JvmStatic
    @JvmOverloads
    fun dispatch(host: Any?, event: Any, fill: (MutableMap<String, Any?>.() -> Unit)? = null) {
        val params = LinkedHashMap<String, Any?>()
        fill?.invoke(params)
        EventLogger.logEvent(event.javaClass.simpleName, params)
    }

    /** Sends the event from the holder's item view. */
    @JvmStatic
    fun dispatchFromHolder(holder: RecyclerView.ViewHolder, event: Any, fill: (MutableMap<String, Any?>.() -> Unit)?) =
        dispatch(holder.itemView, event, fill)

    /** Sends the event each time [view] is clicked. */
    @JvmStatic
    fun bind(view: View?, event: Any, fill: (MutableMap<String, Any?>.() -> Unit)?) {
        view?.setOnClickListener { dispatch(it, event, fill) }
    }
}
