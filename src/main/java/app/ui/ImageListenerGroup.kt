/*
 * Fans each image callback out to every non-null listener in the list, in list order, so a group
 * can be used wherever a single NimbleImageCallbacks is expected. Each override passes its
 * arguments unchanged through forEachListener.
 */
package app.ui

import android.view.View
import org.json.JSONObject

open class ImageListenerGroup (
    @JvmField val listeners: List<NimbleImageCallbacks?>
) : NimbleImageCallbacks {

    fun forEachListener(action: (NimbleImageCallbacks) -> Unit) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            // Null entries are skipped, so a list holding only nulls dispatches nothing.
            if (value != null) {

                action(value)
            }
        }
    }

    override fun onImageMetrics(data: JSONObject) {
        forEachListener { it.onImageMetrics(data) }
    }

    override fun onImageLoadStart(view: View) {
        forEachListener { it.onImageLoadStart(view) }
    }

    override fun onImageLoadSuccess(view: View) {
        forEachListener { it.onImageLoadSuccess(view) }
    }

    override fun onImageLoaded(updated: Boolean, action: String, data: JSONObject) {
        forEachListener { it.onImageLoaded(updated = updated, action, data) }
    }

    override fun onImageLoadFailed(view: View, params: Map<String, Any?>, src: Any?) {
        forEachListener { it.onImageLoadFailed(view, params, src) }
    }
}
