package app.ui

import java.lang.ref.WeakReference

/**
 * A weak reference to a page host that is equal to another one for the same page, so it serves
 * as the key under which that page's host is kept. It does not keep the page alive.
 */
class PageHostReference(host: ScenePageHost) : WeakReference<ScenePageHost>(host) {
    private val page = WeakReference(host.host)
    private val hash = System.identityHashCode(host.host)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageHostReference) return false
        val mine = page.get()
        return mine != null && mine === other.page.get()
    }

    override fun hashCode(): Int = hash
}
