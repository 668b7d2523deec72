/*
 * Base for publish option cell factories. Subclasses create view holders and bind item data, state
 * and actions. observe subscribes to a LiveState through the current owner and stores the returned
 * cleanup under its view holder, so the manager can run them all when that holder is recycled.
 * owner must be set before bind runs.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.ui.state.LiveState
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.isItemSelected

abstract class PublishOptionViewFactory<VIEW_HOLDER : isItemSelected, STATE, ACTION> {

    /**
     * Set by the manager just before bind and cleared to null on recycle.
     */
    var owner: LifecycleOwner? = null
    // 收集每个 view holder 的 cleanup，回收时统一执行
    val cleanups = mutableMapOf<DelegateViewHolder2, MutableList<() -> Unit>>()

    /**
     * Shortcut that observes at STARTED.
     */
    fun <T : Any> LiveState<T?>.observeWithOwner(viewHolder: DelegateViewHolder2, observer: (value: T?) -> Unit) {
        observe(this, viewHolder, Lifecycle.State.STARTED) {
            observer(it)
        }
    }

    fun <T> observe(
        state: LiveState<T>,
        viewHolder: DelegateViewHolder2,
        lifecycleState: Lifecycle.State,
        observer: (T) -> Unit
    ) {
        // With no owner, nothing is subscribed and no cleanup is recorded for the holder.
        val lifecycleOwner = owner ?: kotlin.run {
            ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen()
            log("PublishOptionViewFactory $this lifecycleOwner is null")
            return
        }
        (cleanups.getOrPut(viewHolder) { mutableListOf() })
            .add(state.observeWithState(lifecycleOwner, lifecycleState, observer))
    }

    /**
     * No-op by default. The manager calls it after running and removing this holder's cleanups.
     */
    open fun onViewRecycled(holder: VIEW_HOLDER) {

    }

    /**
     * No-op by default. Called by the manager's unbindCell.
     */
    open fun onViewAttached(holder: VIEW_HOLDER) {

    }

    abstract fun createViewHolder(context: Context, parent: ViewGroup): VIEW_HOLDER

    abstract fun bind(
        viewHolder: DelegateViewHolder2,
        item: PublishOptionItemData,
        state: StateHolder17<STATE>,
        action: ACTION?
    )

}
