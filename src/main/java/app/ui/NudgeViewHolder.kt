/*
 * Binds an InviteItem into a nudge co-host list row that keeps BaseFeedViewHolder's fixed views
 * and fills in the optional getters its own layout provides, including the row container and
 * subtitle. Panel container, rank and thumbnail stay null for this row type. Co-host status, data
 * channel and listener come from the binder on each call. Binding and detach follow
 * InteractEOYViewHolder: the invite button is bound first, then RoomCardBinder.delegate receives
 * the item and list, and detaching clears the delegate's bound item and holder.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ies.sdk.datachannel.DataChannel

class NudgeViewHolder(@JvmField val binder: NudgeCoHostListUserViewBinder, itemView: View) : BaseFeedViewHolder<InviteItem>(itemView) {
    @JvmField val menuContainer = LazyUtils.lazyNone { itemView.findViewById<View>(175) }
    @JvmField val rightContainer = LazyUtils.lazyNone { itemView.findViewById<View>(172) }
    @JvmField val errorView = LazyUtils.lazyNone { itemView.findViewById<View>(180) }
    @JvmField val slideAnimator = LazyUtils.lazyNone { itemView.findViewById<View>(176) }
    @JvmField val fadeAnimator = LazyUtils.lazyNone { itemView.findViewById<View>(177) }
    @JvmField val loadingAnimator = LazyUtils.lazyNone { itemView.findViewById<View>(178) }
    @JvmField val layoutInfo = LazyUtils.lazyNone { itemView.findViewById<View>(170) }
    @JvmField val emptyView = LazyUtils.lazyNone { itemView.findViewById<View>(179) }
    @JvmField val infoContainer = LazyUtils.lazyNone { itemView.findViewById<View>(171) }
    @JvmField val labelView = LazyUtils.lazyNone { itemView.findViewById<View>(169) }
    @JvmField val rowContainer = LazyUtils.lazyNone { itemView.findViewById<View>(173) }
    @JvmField val subtitleView = LazyUtils.lazyNone { itemView.findViewById<View>(174) }
    /**
     * Built with LazyFactory.lazy(LazyMode.NONE) rather than LazyUtils.lazyNone, but read through
     * value and cast in its getter like the others.
     */
    @JvmField val actionContainer = LazyFactory.lazy(LazyMode.NONE) { itemView.findViewById<View>(181) }
    @JvmField val followTextView = LazyFactory.lazy(LazyMode.NONE) { itemView.findViewById<View>(182) }

    /**
     * showIfGone is not read here or in the other lazy getters of this class; the view is returned
     * whatever its visibility.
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

    override fun getInfoContainer(showIfGone: Boolean): ViewGroup {
        return infoContainer.value as ViewGroup
    }

    override fun getLabelView(showIfGone: Boolean): TextView {
        return labelView.value as TextView
    }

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
        return "NudgeViewHolder"
    }

    /**
     * Returns null, so callers of getPanelContainer and getRankView must handle rows of this type
     * that have no such view.
     */
    override fun getPanelContainer(showIfGone: Boolean): ViewGroup? {
        return null
    }

    override fun getRankView(showIfGone: Boolean): TextView? {
        return null
    }

    override fun getRightContainer(showIfGone: Boolean): ViewGroup {
        return rightContainer.value as ViewGroup
    }

    override fun getRowContainer(showIfGone: Boolean): ViewGroup {
        return rowContainer.value as ViewGroup
    }

    override fun getSlideAnimator(): AvatarIconView {
        return slideAnimator.value as AvatarIconView
    }

    /**
     * Overrides the base null so this row exposes the view under its own subtitle id; the base
     * getSubtitleLazy still returns subtitleText.
     */
    override fun getSubtitleView(): TextView {
        return subtitleView.value as TextView
    }

    override fun getThumbnailView(): ImageView? {
        return null
    }

    /**
     * The cast throws when payload is null or not an InviteItem, and i is not read. The invite
     * button is bound before the shared delegate receives the item and list.
     */
    override fun bindItem(list: List<Any?>, i: Int, payload: Any?) {
        val item = payload as InviteItem

        InviteButtonDelegate.bindInviteButton(this, item)

        RoomCardBinder.delegate.bind(this, item, list)
    }

    /**
     * After super, clears the shared delegate's boundItem and boundHolder without checking which
     * holder they belong to.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()

        val binderDelegate = RoomCardBinder.delegate

        binderDelegate.boundItem = null

        binderDelegate.boundHolder = null
    }
}
