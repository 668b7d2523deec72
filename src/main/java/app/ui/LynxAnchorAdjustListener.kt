/*
 * Tracks recycler children that expose an adjust ability. On attach it records the ability and
 * launches a job tied to the host's lifecycle owner. On detach it cancels that job and removes the
 * view from all three maps, which are keyed by child view and created lazily on first access.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.IAdjustAbility
import java.util.HashMap

class LynxAnchorAdjustListener(val host: LynxGridDecoration) : ChildAttachListener {
    val attachedJobs by lazy { HashMap<View, LifecycleJob>() }
    val abilities by lazy { HashMap<View, IAdjustAbility>() }
    val attachedListeners by lazy { HashMap<View, Any>() }

    override fun onChildAttached(child: View) {
        // Children whose holder is not adjustable, or that return no ability, are skipped and get
        // no map entries.
        val holder = host.recyclerView.getChildViewHolder(child) as? AdjustableViewHolder ?: return
        val adjustAbility = holder.getAdjustAbility() ?: return
        abilities[child] = adjustAbility
        attachedJobs[child] = LifecycleUtils.launchInLifecycle(
            host.lifecycleOwner,
            LifecycleLaunchContext,
            GridChildAttachAction(adjustAbility, this, child, null)
        )
    }

    override fun onChildDetached(view: View) {
        attachedJobs.remove(view)?.cancel(null)
        abilities.remove(view)
        attachedListeners.remove(view)
    }
}
