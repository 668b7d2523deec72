/*
 * Keeps one preload controller per context, with weak keys and weak values so the cache keeps
 * neither alive. Cleared entries are pruned on each lookup and replaced with a new controller.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommercelive.audience.common.preload.NativePreloadController
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class NativePreloadCache {
    companion object {
        @Volatile
        var instance: NativePreloadCache? = null
    }

    val controllers = WeakHashMap<Context, WeakReference<NativePreloadController>>()

    fun getController(context: Context): NativePreloadController {
        // Drop entries whose controller has already been collected.
        controllers.entries.retainAll { it.value.get() != null }

        val reference = controllers[context]
        val cached = reference?.get()
        if (cached != null) {
            return cached
        }

        // Reached for a new context, or for one whose controller was already collected.
        val newController = NativePreloadController(context)
        controllers[context] = WeakReference(newController)
        return newController
    }
}
