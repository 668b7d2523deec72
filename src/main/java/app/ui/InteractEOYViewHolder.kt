/*
 * Binds an InviteItem into a co-host invite row whose layout supplies views that
 * BaseFeedViewHolder leaves null, such as the action, follow, error, empty, rank, thumbnail and
 * panel views. Each of those views is found by id on first read and cast in its getter. Co-host
 * status, data channel and listener are read from the binder on every call, so the holder keeps no
 * copy of them. bindItem wires the invite button and then passes the item and the full list to the
 * shared RoomCardBinder.delegate; detaching the row clears that delegate's bound item and holder.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ies.sdk.datachannel.DataChannel

class InteractEOYViewHolder(@JvmField val binder: InteractUserViewBinderForMultiCoHost, itemView: View) : BaseFeedViewHolder<InviteItem>(itemView) {
    @JvmField val actionContainer = LazyUtils.lazyNone { itemView.findViewById<View>(232) }
    @JvmField val followTextView = LazyUtils.lazyNone { itemView.findViewById<View>(233) }
    @JvmField val panelContainer = LazyUtils.lazyNone { itemView.findViewById<View>(222) }
    @JvmField val rankView = LazyUtils.lazyNone { itemView.findViewById<View>(230) }
    @JvmField val menuContainer = LazyUtils.lazyNone { itemView.findViewById<View>(224) }
    @JvmField val rightContainer = LazyUtils.lazyNone { itemView.findViewById<View>(223) }
    @JvmField val errorView = LazyUtils.lazyNone { itemView.findViewById<View>(231) }
    @JvmField val slideAnimator = LazyUtils.lazyNone { itemView.findViewById<View>(225) }
    @JvmField val fadeAnimator = LazyUtils.lazyNone { itemView.findViewById<View>(226) }
    @JvmField val loadingAnimator = LazyUtils.lazyNone { itemView.findViewById<View>(227) }
    @JvmField val layoutInfo = LazyUtils.lazyNone { itemView.findViewById<View>(220) }
    @JvmField val emptyView = LazyUtils.lazyNone { itemView.findViewById<View>(228) }
    @JvmField val infoContainer = LazyUtils.lazyNone { itemView.findViewById<View>(221) }
    @JvmField val labelView = LazyUtils.lazyNone { itemView.findViewById<View>(219) }
    @JvmField val thumbnailView = LazyUtils.lazyNone { itemView.findViewById<View>(229) }

    /**
     * showIfGone is not read by these lazy getters: the view is returned as found, whatever its
     * current visibility.
     */
    override fun getActionContainer(showIfGone: Boolean): View {
        return actionContainer.value as View
    }

    override fun getCohostStatus(): CoHostUserData {
        return binder.cohostStatus
    }

    override fun getDataChannel(): DataChannel {
        return binder.dataChannel
    }

    override fun getEmptyView(): TextView {
        return emptyView.value as TextView
    }

    override fun getErrorView(showIfGone: Boolean): TextView {
        return errorView.value as TextView
    }

    override fun getFadeAnimator(): AvatarIconView {
        return fadeAnimator.value as AvatarIconView
    }

    override fun getFollowTextView(showIfGone: Boolean): TextView {
        return followTextView.value as TextView
    }

    /**
     * Returns null like the base default, so this row type has no header container.
     */
    override fun getHeaderContainer(showIfGone: Boolean): ViewGroup? {
        return null
    }

    override fun getInfoContainer(showIfGone: Boolean): ViewGroup {
        return infoContainer.value as ViewGroup
    }

    override fun getLabelView(showIfGone: Boolean): TextView {
        return labelView.value as TextView
    }

    /**
     * Replaces the base lookup, so this row's ActionButton comes from its own id rather than
     * baseLayoutInfo.
     */
    override fun getLayoutInfo(): ActionButton {
        return layoutInfo.value as ActionButton
    }

    override fun getListener(): CohostItemListener {
        return binder.listener
    }

    override fun getLoadingAnimator(): AvatarIconView {
        return loadingAnimator.value as AvatarIconView
    }

    override fun getMenuContainer(showIfGone: Boolean): ViewGroup {
        return menuContainer.value as ViewGroup
    }

    override fun getName(): String {
        return "InteractEOYViewHolder"
    }

    override fun getPanelContainer(showIfGone: Boolean): ViewGroup {
        return panelContainer.value as ViewGroup
    }

    override fun getRankView(showIfGone: Boolean): TextView {
        return rankView.value as TextView
    }

    override fun getRightContainer(showIfGone: Boolean): ViewGroup {
        return rightContainer.value as ViewGroup
    }

    override fun getSlideAnimator(): AvatarIconView {
        return slideAnimator.value as AvatarIconView
    }

    override fun getThumbnailView(): ImageView {
        return thumbnailView.value as ImageView
    }

    /**
     * The cast throws when payload is null or not an InviteItem, and i is not read. The invite
     * button is bound before the delegate receives the item together with the whole list.
     */
    override fun bindItem(list: List<Any?>, i: Int, payload: Any?) {
        val item = payload as InviteItem

        InviteButtonDelegate.bindInviteButton(this, item)

        RoomCardBinder.delegate.bind(this, item, list)
    }

    /**
     * super runs first. The shared delegate's boundItem and boundHolder are then set to null
     * without checking that they refer to this holder.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()

        val binderDelegate = RoomCardBinder.delegate

        binderDelegate.boundItem = null

        binderDelegate.boundHolder = null
    }
}
