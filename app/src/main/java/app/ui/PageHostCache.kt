package app.ui

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * The one page host kept for each page, so observers see the same host object for a page in every
 * callback. Entries whose page is gone are dropped as new ones come.
 */
object PageHostCache {
    /** Each key is also its own value; lock on the map to add. */
    @JvmField
    val hosts = HashMap<PageHostReference, PageHostReference>()

    /** The page host that saw a lifecycle step last. */
    @JvmField
    var last: WeakReference<ScenePageHost>? = null

    @JvmStatic
    fun record(host: ScenePageHost) {
        last = WeakReference(host)
        synchronized(hosts) {
            hosts.keys.removeAll { it.get() == null }
        }
    }

    /** The kept host of a fragment page, kept now if it had none. */
    @JvmStatic
    fun resolve(sceneHost: SceneHost5): ScenePageHost {
        val fragment = sceneHost as? Fragment ?: error("$sceneHost is not a Fragment!")
        val host = FragmentPageHost(fragment)
        val key = PageHostReference(host)
        synchronized(hosts) {
            val cached = hosts[key]?.get()
            if (cached != null) return cached
            hosts.remove(key)
            hosts[key] = key
        }
        return host
    }
}
