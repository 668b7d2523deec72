/*
 * Binds InviteItem3 rows in a feed list and exposes this row's child views and helpers through the
 * overridden interfaces. Most view slots start as the inherited placeholderView, placeholderText,
 * placeholderGroup or placeholderImage. Each resolve method passes a slot's current value, its
 * start value, a factory, a resource id and an inflate flag to ViewSlotResolver, then writes the
 * result back into the field. Helper objects are held in NoneLazyFactory wrappers and cast to
 * their interface types when they are read. bindData hands the item to three delegates, and
 * detaching from the window clears the references held by the shared RoomCardBinder delegate.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS562S0100000_35

class InteractViewHolder(@JvmField val data: CoHostUpgradeViewBinder, host: View) :
    BaseFeedViewHolder<InviteItem3>(host), NudgeHolderBase, NudgeHolder {
    /**
     * Created once per holder. It is the start value of badgeStyleView and the value passed as the
     * fallback in resolveBadgeStyleView, so that slot uses this instance rather than
     * placeholderView.
     */
    @JvmField val primaryView: CoHostGalleryBadgeView = CoHostGalleryBadgeView(host.context, null, 6)
    @JvmField var actionView: View? = placeholderView
    @JvmField var titleView: TextView? = placeholderText
    /**
     * Each wrapper like this is read only through a getter that casts .value to a fixed interface
     * type. If the produced object does not match that type, the getter throws ClassCastException.
     */
    @JvmField val headerLayout = NoneLazyFactory.lazyNone(AwS562S0100000_35(host, 215))
    @JvmField var primaryGroup: ViewGroup? = placeholderGroup
    @JvmField var badgeStyleView: CoHostGalleryBadgeView? = primaryView
    @JvmField var footerGroup: ViewGroup? = placeholderGroup
    /**
     * The non-null slots (contentGroup, panelContainer, leadIcon, subtitleView, backgroundImage,
     * iconImage and infoContainer) are overwritten only when a resolve call returns non-null. They
     * therefore never become null.
     */
    @JvmField var contentGroup: ViewGroup = placeholderGroup
    @JvmField var panelContainer: ViewGroup = placeholderGroup
    @JvmField var leadIcon: ImageView = placeholderImage
    @JvmField var subtitleView: TextView = placeholderText
    @JvmField var rowContainer: ViewGroup? = placeholderGroup
    @JvmField var backgroundImage: ImageView = placeholderImage
    @JvmField var secondaryLabel: TextView? = placeholderText
    @JvmField var iconImage: ImageView = placeholderImage
    @JvmField var rightContainer: ViewGroup? = placeholderGroup
    @JvmField var headerContainer: ViewGroup? = placeholderGroup
    @JvmField var extraTextView: TextView? = placeholderText
    @JvmField val slideAnimator = NoneLazyFactory.lazyNone(AwS562S0100000_35(host, 183))
    @JvmField val labelHelper = NoneLazyFactory.lazyNone(AwS562S0100000_35(host, 185))
    @JvmField val loadingAnimator = NoneLazyFactory.lazyNone(AwS562S0100000_35(host, 187))
    @JvmField var cornerGroup: ViewGroup? = placeholderGroup
    @JvmField var trailingGroup: ViewGroup? = placeholderGroup
    @JvmField var titleTextView: TextView? = placeholderText
    @JvmField val nameHelper = NoneLazyFactory.lazyNone(AwS562S0100000_35(host, 191))
    @JvmField val avatarHelper = NoneLazyFactory.lazyNone(AwS562S0100000_35(host, 193))
    @JvmField val hintView = NoneLazyFactory.lazyNone(AwS562S0100000_35(host, 195))
    @JvmField val layoutInfo = NoneLazyFactory.lazyNone(AwS562S0100000_35(host, 213))
    @JvmField val viewLazy = NoneLazyFactory.lazyNone(AwS562S0100000_35(host, 214))
    @JvmField val emptyView = NoneLazyFactory.lazyNone(AwS562S0100000_35(host, 189))
    @JvmField var infoContainer: ViewGroup = placeholderGroup
    @JvmField var summaryView: TextView? = placeholderText
    @JvmField var messageView: TextView? = placeholderText
    /**
     * Starts as NUDGABLE. Only setNudgeStatus changes it, and getNudgeStatus returns it unchanged.
     */
    @JvmField var nudgeStatus = NudgeState.NUDGABLE

    /**
     * The nullable slots store whatever the resolver returns, including null. The next call then
     * passes null as the current value, together with placeholderText and the inflate flag.
     */
    override fun resolveMessageView(inflate: Boolean): TextView? {
        messageView = ViewSlotResolver.resolve(messageView, placeholderText, AwS562S0100000_35(this, 210), R.id.zia, inflate)
        return messageView
    }

    override fun getHintView(): TextView = hintView.value as TextView

    override fun resolvePrimaryGroup(inflate: Boolean): ViewGroup? {
        primaryGroup = ViewSlotResolver.resolve(primaryGroup, placeholderGroup, AwS562S0100000_35(this, 184), R.id.lpu, inflate)
        return primaryGroup
    }

    /**
     * Reads through to the binder on every call rather than caching, so replacing data.userData is
     * seen at once. The same holds for the handler, listener and dataChannel getters.
     */
    override fun getCohostStatus(): CoHostUserData = data.userData

    override fun resolveActionView(inflate: Boolean): View? {
        actionView = ViewSlotResolver.resolve(actionView, placeholderView, AwS562S0100000_35(this, 211), R.id.yzy, inflate)
        return actionView
    }

    override fun resolveFooterGroup(inflate: Boolean): ViewGroup? {
        footerGroup = ViewSlotResolver.resolve(footerGroup, placeholderGroup, AwS562S0100000_35(this, 206), R.id.luz, inflate)
        return footerGroup
    }

    override fun resolveSummaryView(inflate: Boolean): TextView? {
        summaryView = ViewSlotResolver.resolve(summaryView, placeholderText, AwS562S0100000_35(this, 186), R.id.ysz, inflate)
        return summaryView
    }

    override fun resolveTitleView(inflate: Boolean): TextView? {
        titleView = ViewSlotResolver.resolve(titleView, placeholderText, AwS562S0100000_35(this, 212), R.id.yzz, inflate)
        return titleView
    }

    override fun getHolderView(): View = itemView

    override fun getLayoutInfo(): InteractWidget = layoutInfo.value as InteractWidget

    override fun getLazyView(): View = viewLazy.value as View

    override fun getLoadingAnimator(): InteractComponent = loadingAnimator.value as InteractComponent

    override fun resolveExtraTextView(inflate: Boolean): TextView? {
        extraTextView = ViewSlotResolver.resolve(extraTextView, placeholderText, AwS562S0100000_35(this, 209), R.id.zgv, inflate)
        return extraTextView
    }

    override fun resolveSecondaryLabel(inflate: Boolean): TextView? {
        secondaryLabel = ViewSlotResolver.resolve(secondaryLabel, placeholderText, AwS562S0100000_35(this, 204), R.id.z7w, inflate)
        return secondaryLabel
    }

    override fun resolveCornerGroup(inflate: Boolean): ViewGroup? {
        cornerGroup = ViewSlotResolver.resolve(cornerGroup, placeholderGroup, AwS562S0100000_35(this, 201), R.id.lz6, inflate)
        return cornerGroup
    }

    override fun getEmptyView(): TextView = emptyView.value as TextView

    /**
     * A null result returns null but keeps the previous infoContainer. The field stays usable by
     * code that reads it directly.
     */
    override fun resolveInfoContainer(inflate: Boolean): ViewGroup? {
        val group = ViewSlotResolver.resolve(infoContainer, placeholderGroup, AwS562S0100000_35(this, 192), R.id.lt5, inflate)
        if (group != null) {
            infoContainer = group
            return group
        }
        return null
    }

    override fun getLabelHelper(): InteractComponent = labelHelper.value as InteractComponent

    override fun getSlideAnimator(): InteractComponent = slideAnimator.value as InteractComponent

    override fun getNameHelper(): InteractComponent = nameHelper.value as InteractComponent

    override fun getAvatarHelper(): InteractComponent = avatarHelper.value as InteractComponent

    override fun resolveRightContainer(inflate: Boolean): ViewGroup? {
        rightContainer = ViewSlotResolver.resolve(rightContainer, placeholderGroup, AwS562S0100000_35(this, 198), R.id.lwm, inflate)
        return rightContainer
    }

    override fun resolvePanelContainer(inflate: Boolean): ViewGroup? {
        val group = ViewSlotResolver.resolve(panelContainer, placeholderGroup, AwS562S0100000_35(this, 197), R.id.lw9, inflate)
        if (group != null) {
            panelContainer = group
            return group
        }
        return null
    }

    override fun getNudgeActionHandler(): NudgeActionHandler = data.nudgeActionHandler

    override fun resolveTrailingGroup(inflate: Boolean): ViewGroup? {
        trailingGroup = ViewSlotResolver.resolve(trailingGroup, placeholderGroup, AwS562S0100000_35(this, 199), R.id.lz5, inflate)
        return trailingGroup
    }

    override fun resolveSubtitleView(inflate: Boolean): TextView? {
        val view = ViewSlotResolver.resolve(subtitleView, placeholderText, AwS562S0100000_35(this, 208), R.id.zed, inflate)
        if (view != null) {
            subtitleView = view
            return view
        }
        return null
    }

    /**
     * This is the only slot whose fallback is primaryView.
     */
    override fun resolveBadgeStyleView(inflate: Boolean): CoHostGalleryBadgeView? {
        badgeStyleView = ViewSlotResolver.resolve(badgeStyleView, primaryView, AwS562S0100000_35(this, 190), R.id.bgv, inflate)
        return badgeStyleView
    }

    /**
     * It takes no flag and always passes true to the resolver. resolveContentGroup does the same.
     */
    override fun resolveLeadIcon(): ImageView? {
        val view = ViewSlotResolver.resolve(leadIcon, placeholderImage, AwS562S0100000_35(this, 207), R.id.lc7, true)
        if (view != null) {
            leadIcon = view
            return view
        }
        return null
    }

    /**
     * This writes into baseTextView, which is inherited because this class does not declare it.
     */
    override fun resolveBaseTextView(inflate: Boolean): TextView? {
        baseTextView = ViewSlotResolver.resolve(baseTextView, placeholderText, AwS562S0100000_35(this, 188), R.id.yut, inflate)
        return baseTextView
    }

    /**
     * The cast throws if the item is null or is not an InviteItem3. The invite button is updated
     * first, then the nudge button, and then the room card binder gets the item together with the
     * full list.
     */
    override fun bindData(items: List<*>, position: Int, item: Any?) {
        item as InviteItem3
        InviteButtonDelegate.updateInviteButton(this, item)
        NudgeViewHolderDelegate.updateNudgeButton(this, item)
        RoomCardBinder.delegate.bind(this, item, items)
    }

    override fun resolveHeaderContainer(inflate: Boolean): ViewGroup? {
        headerContainer = ViewSlotResolver.resolve(headerContainer, placeholderGroup, AwS562S0100000_35(this, 194), R.id.lw2, inflate)
        return headerContainer
    }

    override fun setNudgeStatus(state: NudgeState) {
        nudgeStatus = state
    }

    override fun getListener(): CohostListener = data.cohostListener

    /**
     * It is not an override, so only callers that know this concrete class can reach it.
     */
    fun resolveContentGroup(): ViewGroup? {
        val group = ViewSlotResolver.resolve(contentGroup, placeholderGroup, AwS562S0100000_35(this, 196), R.id.sne, true)
        if (group != null) {
            contentGroup = group
            return group
        }
        return null
    }

    override fun resolveTitleTextView(inflate: Boolean): TextView? {
        titleTextView = ViewSlotResolver.resolve(titleTextView, placeholderText, AwS562S0100000_35(this, 200), R.id.zqq, inflate)
        return titleTextView
    }

    /**
     * It forwards to the binder's channel on every read.
     */
    override val dataChannel: DataChannel get() = data.dataChannel

    override val name: String get() = "InteractViewHolder"

    override fun resolveRowContainer(inflate: Boolean): ViewGroup? {
        rowContainer = ViewSlotResolver.resolve(rowContainer, placeholderGroup, AwS562S0100000_35(this, 205), R.id.lux, inflate)
        return rowContainer
    }

    override fun resolveIconImage(inflate: Boolean): ImageView? {
        val view = ViewSlotResolver.resolve(iconImage, placeholderImage, AwS562S0100000_35(this, 202), R.id.l_5, inflate)
        if (view != null) {
            iconImage = view
            return view
        }
        return null
    }

    /**
     * Both references on the shared delegate are cleared unconditionally, even if they currently
     * point at another holder.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        RoomCardBinder.delegate.holder = null
        RoomCardBinder.delegate.cardHolder = null
    }

    override fun getNudgeStatus(): NudgeState = nudgeStatus

    override fun getHeaderLayout(): InteractWidget = headerLayout.value as InteractWidget

    override fun resolveBackgroundImage(inflate: Boolean): ImageView? {
        val view = ViewSlotResolver.resolve(backgroundImage, placeholderImage, AwS562S0100000_35(this, 203), R.id.l_6, inflate)
        if (view != null) {
            backgroundImage = view
            return view
        }
        return null
    }
}
