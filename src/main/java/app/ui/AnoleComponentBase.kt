/*
 * Base for ad-only components that mount a named slot through an IAnoleManager. bind stores the
 * context, aweme and tag. bindContainer and onUnbind then look up the manager through
 * resolveManager, which returns null unless the aweme and tag are bound, the aweme is ad traffic
 * and its slot ids contain getSlotName. With a manager, bindContainer empties the container and
 * mounts the slot; onUnbind unmounts it. Each path without a manager, and onDetach as well, ends
 * in clearState, so bind must run again before the next bindContainer.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.api.IFeedService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

abstract class AnoleComponentBase : AnoleComponent {
    var context: Context? = null
    var aweme: Aweme? = null
    var tag: String? = null
    var container: ViewGroup? = null

    abstract fun getSlotName(): String

    fun resolveManager(): IAnoleManager? {
        // The mutable fields are copied to locals so that the null checks below hold for the rest
        // of the method.
        val aweme = aweme
        val tag = tag
        if (aweme == null || tag == null) {
            return null
        }

        if (!aweme.isAdTraffic) {
            return null
        }

        if (!AnoleSlotUtils.containsSlotId(aweme, getSlotName())) {
            return null
        }

        // This yields null when the feed service, its ad controller or the manager is missing.
        return pluggableSpi(IFeedService::class.java)?.getAdController(context, aweme, tag, true)?.anoleManager
    }

    override fun bind(context: Context, aweme: Aweme, tag: String) {
        this.context = context
        this.aweme = aweme
        this.tag = tag
    }

    override fun bindContainer(container: ViewGroup?) {
        // If bind has not run, or clearState has wiped its values, the manager is null and the
        // container is cleared rather than mounted.
        val manager = resolveManager()
        if (manager == null) {
            clearState()
            return
        }

        // The container is stored only once a manager is found; clearState later empties and hides
        // this stored reference.
        this.container = container
        container?.let {
            // Old child views are removed first so that the slot mounts into an empty container.
            ViewUtils2.removeAllViews(it)
            // The callback gets this component and the container, so later margin changes for this
            // slot land on this container.
            manager.mount(it, getSlotName(), AnoleMountCallback2(this, it))
        }
    }

    override fun onUnbind() {
        val manager = resolveManager()
        if (manager == null) {
            clearState()
            return
        }

        // The slot is unmounted before clearState drops the bound aweme and tag.
        manager.unmount(getSlotName())
        clearState()
    }

    override fun onDetach() {
        clearState()
    }

    /**
     * Resets everything bind and bindContainer set; the container is emptied and hidden before the
     * reference is dropped, and a null container skips both steps.
     */
    fun clearState() {
        context = null
        tag = null
        aweme = null
        container?.let { ViewUtils2.removeAllViews(it) }
        container?.let { ViewVisibility.hide(it) }
        container = null
    }
}
