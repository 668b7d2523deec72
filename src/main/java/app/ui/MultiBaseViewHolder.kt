/*
 * Base view holder for inbox rows. innerOnBind stores the item in boundData and passes it to
 * onBindData. While attached, the holder observes the view model's entrance and notice live data.
 * A change in either, or attaching itself, asks requestCellState to refresh the row and then calls
 * reportShowEvent. Subclasses override onBindData, onStateChanged and reportShowEvent.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel

abstract class MultiBaseViewHolder<T : InboxItemBase>(itemView: View) : RecyclerView.ViewHolder(itemView),
    AttachableListener<Any>, FriendsTabDotProvider {
    var fragment: InboxFragmentV2? = null
    val itemContext: Context by lazy {
        this.itemView.context
    }
    val multiViewModel: MultiViewModel? by lazy {
        MultiViewModelProvider.of(itemView)
    }
    lateinit var boundData: T
    var itemConfig: BubbleStyle2? = null


    final override fun bindContent(itemConfig: BubbleStyle2) {
        // Skips a config equal to the current one, so onStateChanged runs only on a real change.
        if (this.itemConfig == itemConfig) return

        this.itemConfig = itemConfig

        onStateChanged(itemConfig)
    }

    open fun onStateChanged(itemConfig: BubbleStyle2) {

    }

    /**
     * Kept as fields so onDetach removes the same observer instances that onAttach registered.
     */
    val entranceObserver = Observer<Any> { t ->
        refresh(0)
    }

    val noticeObserver = Observer<Any> {
        refresh(1)
    }

    open fun refresh(type: Int) {
        // Does nothing until innerOnBind has set boundData; the type argument is not used here.
        if (this::boundData.isInitialized) {
            multiViewModel?.requestCellState(boundData) {
                reportShowEvent()
            }
        }
    }

    override fun onAttach() {
        // Observers are registered only when a fragment has been set, yet refresh runs either way.
        fragment?.let {
            multiViewModel?.entranceLiveData?.observe(it, entranceObserver)
            multiViewModel?.noticeLiveData?.observe(it, noticeObserver)
        }
        refresh(0)
    }

    override fun onDetach() {
        multiViewModel?.entranceLiveData?.removeObserver(entranceObserver)
        multiViewModel?.noticeLiveData?.removeObserver(noticeObserver)
    }

    var pendingCallback: (() -> Unit)? = null

    val activity: Activity?
        get() = ActivityResolver.findActivity(itemView.context)


    fun innerOnBind(position: Int, data: Any?) {
        if (data is InboxItemBase) {
            // Only the InboxItemBase bound is checked here; because of type erasure the cast to T
            // is not verified at runtime.
            boundData = data as T
            onBindData(boundData)
        } else {
            ViewUtils.setVisibility(8, itemView)
            Logger.error("MultiBaseVH", "MultiBaseVH innerOnBind data type is not match!")
        }
    }


    open fun onBindData(data: T) {}



    open fun reportShowEvent() {}


    override fun onCustomEvent(
        eventKey: String?,
        data: String?,
        fromOwner: Boolean,
        fromChild: Boolean,
        args: Bundle?,
        channel: String?
    ) {

    }

}
