/*
 * An event carrying a non-null file path. It posts itself through EventBus2 and compares by that
 * path.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class DownloadedPathEvent( val path: String) : IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    /**
     * The sticky counterpart of post, which also returns this.
     */
    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadedPathEvent) return false
        if (path != other.path) return false
        return true
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }


    /**
     * Prints under the label DownloadedPath rather than the full class name.
     */
    override fun toString(): String {
        return "DownloadedPath(path=$path)"
    }
}
