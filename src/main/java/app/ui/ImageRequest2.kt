/*
 * Represents one image load for a scene and key, holding its drawable and callback; deliver looks
 * up the listeners that PdpDataStore.registerListener stored under the same scene and key, posts
 * the drawable on the main dispatcher to each holder still bound to this key, then removes
 * matching listeners.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS580S0100000_18

class ImageRequest(
    val scene: String,
    val key: String,
    val url: String,
    val isHeader: Boolean,
    val scope: CoroutineContextHolder,
    val context: Context,
) {

    var drawable: Drawable? = null
    var callback: Function0<Unit>? = null

    fun deliver(drawable: Drawable?) {
        // Same lock as registerListener, so registration and delivery cannot interleave.
        synchronized(PdpDataStore.listeners) {
            // 通知仍绑定该图片标识的视图
            val listeners = PdpDataStore.listeners[scene] ?: return
            val listener = listeners[key] ?: return
            listener.forEach {
                val holder = it.holderRef.get()
                // registerListener tags each holder with its key; a holder reused for another key
                // carries a different tag and is skipped.
                if (holder != null && holder.getTag(-1420091667) == key) {
                    CoroutineCompat.launch(
                        scope,
                        MainDispatcherHolder.dispatcher,
                        null,
                        DeliverDrawableCoroutine(this, holder, drawable, it, null),
                        2,
                    )
                }
            }
            listeners[key]?.removeMatching(AwS580S0100000_18(this, 193), true)
        }
    }
}
