/*
 * Gives list rows one set of view getters for a shared user-info and co-host panel contract. Fixed
 * views are found by id on the first read of a lazy field and cast to the type the getter returns.
 * Optional views start as shared placeholders and are replaced by whatever
 * LazyViewInflater.inflateIfNeeded returns when their getter runs. Final getters fix how the base
 * layout's views are found, while the open ones return null here and are overridden by subclasses
 * whose layouts carry those views. panelInfo is plain state: setInfo writes it and getAnchorInfo
 * reads it back.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Stays abstract because subclasses supply members not defined here, such as getCohostStatus,
 * getDataChannel, getListener, getName and bindItem; D is passed straight through to
 * BaseViewHolder.
 */
abstract class BaseFeedViewHolder<D>(itemView: View) : BaseViewHolder<D>(itemView), MultiHostUserInfoView, CohostPanelHost {
    // Placeholder views held by the stub-backed fields until the real views are resolved
    @JvmField val placeholderView = View(itemView.context)
    /**
     * Starting value for every ViewGroup stub field (topContainer and cardContainerView); this
     * class never adds it to itemView.
     */
    @JvmField val placeholderGroup: ViewGroup = FrameLayout(itemView.context)

    init {
        LiveIconView(itemView.context, null)
    }

    /**
     * A single StyledTextView is the starting value of every text stub field, so until each getter
     * resolves its own view, text or visibility set through any of those fields lands on this same
     * object.
     */
    @JvmField val placeholderText = StyledTextView(itemView.context, null)
    @JvmField val placeholderImage = ImageView(itemView.context)
    /**
     * Shared starting value for progressController, statusController and badgeController, with the
     * same sharing effect as placeholderText.
     */
    @JvmField val placeholderAvatarIcon = AvatarIconView(itemView.context, null)
    /**
     * Each lazyNone field runs its findViewById lambda on the first read of value. The getters
     * below cast the result, so a missing view throws NullPointerException and a view of another
     * type throws ClassCastException at that cast.
     */
    @JvmField val avatarView = LazyUtils.lazyNone { itemView.findViewById<View>(165) }
    @JvmField val headerModel = LazyUtils.lazyNone { itemView.findViewById<View>(161) }
    @JvmField val coverImage = LazyUtils.lazyNone { itemView.findViewById<View>(168) }
    @JvmField val bodyContainer = LazyUtils.lazyNone { itemView.findViewById<View>(166) }
    @JvmField val userNameView = LazyUtils.lazyNone { itemView.findViewById<View>(167) }
    /**
     * Stub-backed fields are var because each matching getter writes back what inflateIfNeeded
     * returns, so later calls hand the resolved view, not the placeholder, back to the helper;
     * within this class only those getters reassign them.
     */
    @JvmField var verifiedBadge: ImageView = placeholderImage
    @JvmField val bottomContainer = LazyUtils.lazyNone { itemView.findViewById<View>(160) }
    @JvmField var topContainer: ViewGroup = placeholderGroup
    @JvmField val ownerNameView = LazyUtils.lazyNone { itemView.findViewById<View>(144) }
    @JvmField val subtitleText = LazyUtils.lazyNone { itemView.findViewById<View>(164) }
    @JvmField val iconView = LazyUtils.lazyNone { itemView.findViewById<View>(163) }
    @JvmField var progressController: AvatarIconView = placeholderAvatarIcon
    @JvmField var statusController: AvatarIconView = placeholderAvatarIcon
    @JvmField var badgeController: AvatarIconView = placeholderAvatarIcon
    @JvmField var cardContainerView: ViewGroup = placeholderGroup
    @JvmField var buttonGroup: StyledTextView = placeholderText
    @JvmField var descriptionView: TextView = placeholderText
    @JvmField var secondaryTextView: TextView = placeholderText
    @JvmField val footerView = LazyUtils.lazyNone { itemView.findViewById<View>(159) }
    @JvmField var timeView: TextView = placeholderText
    @JvmField var statusView: TextView = placeholderText
    /**
     * Only the base getLayoutInfo reads this field; both subclasses shown override that getter
     * with their own lookup.
     */
    @JvmField val baseLayoutInfo = LazyUtils.lazyNone { itemView.findViewById<View>(158) }
    @JvmField val contentView = LazyUtils.lazyNone { itemView.findViewById<View>(162) }
    @JvmField val anchorInfoExtra = LazyUtils.lazyNone { itemView.findViewById<View>(145) }
    @JvmField var nameView: TextView = placeholderText
    @JvmField var countView: TextView = placeholderText
    /**
     * Holds PanelInfo.NORMAL until setInfo is called; getAnchorInfo returns it unchanged and no
     * view is updated when it changes.
     */
    @JvmField var panelInfo: PanelInfo = PanelInfo.NORMAL

    /**
     * Unlike the other stub getters, this one always passes true for showIfGone and null-checks
     * the result: null leaves nameView as it was and is returned to the caller, while a non-null
     * view is stored and returned.
     */
    final override fun getNameView(): TextView? {
        val view = LazyViewInflater.inflateIfNeeded(nameView, placeholderText, { itemView.findViewById<View>(154) }, R.id.yp2, true)
        if (view != null) {
            nameView = view
            return view
        }
        return null
    }

    final override fun getAvatarView(): MuteIconView {
        return avatarView.value as MuteIconView
    }

    /**
     * Open getters that return null are defaults for views this base layout does not provide;
     * InteractEOYViewHolder and NudgeViewHolder override several of them with lookups in their own
     * layouts.
     */
    override fun getActionButton(showIfGone: Boolean): TextView? {
        return null
    }

    override fun getActionContainer(showIfGone: Boolean): View? {
        return null
    }

    /**
     * Passes the caller's showIfGone to the helper and stores the result back in badgeController.
     * The progress, description, status, time, top-container, verified-badge, status-controller,
     * card-container and button-group getters follow the same pattern, each with its own field,
     * placeholder and ids.
     */
    final override fun getBadgeController(showIfGone: Boolean): AvatarIconView {
        badgeController = LazyViewInflater.inflateIfNeeded(badgeController, placeholderAvatarIcon, { itemView.findViewById<View>(152) }, R.id.dr2, showIfGone)
        return badgeController
    }

    override fun getBadgeImage(): ImageView? {
        return null
    }

    override fun getBadgeStyle(showIfGone: Boolean): BadgeStyle? {
        return null
    }

    final override fun getBodyContainer(): ViewGroup {
        return bodyContainer.value as ViewGroup
    }

    final override fun getBottomContainer(): ViewGroup {
        return bottomContainer.value as ViewGroup
    }

    override fun getCardContainer(showIfGone: Boolean): ViewGroup? {
        return null
    }

    final override fun getCoverImage(): ImageView {
        return coverImage.value as ImageView
    }

    final override fun getDescriptionView(showIfGone: Boolean): TextView {
        descriptionView = LazyViewInflater.inflateIfNeeded(descriptionView, placeholderText, { itemView.findViewById<View>(148) }, R.id.yht, showIfGone)
        return descriptionView
    }

    override fun getErrorView(showIfGone: Boolean): TextView? {
        return null
    }

    override fun getFollowTextView(showIfGone: Boolean): TextView? {
        return null
    }

    override fun getFollowerCountView(): TextView? {
        return null
    }

    final override fun getHeaderModel(): HeaderView {
        return headerModel.value as HeaderView
    }

    final override fun getIconView(): LiveIconView {
        return iconView.value as LiveIconView
    }

    /**
     * Left open, unlike the other fixed-view getters, so subclasses can point it at a view under a
     * different id.
     */
    override fun getLayoutInfo(): ActionButton {
        return baseLayoutInfo.value as ActionButton
    }

    override fun getMessageView(showIfGone: Boolean): TextView? {
        return null
    }

    final override fun getOwnerNameView(): TextView {
        return ownerNameView.value as TextView
    }

    final override fun getProgressController(showIfGone: Boolean): AvatarIconView {
        progressController = LazyViewInflater.inflateIfNeeded(progressController, placeholderAvatarIcon, { itemView.findViewById<View>(150) }, R.id.dr0, showIfGone)
        return progressController
    }

    override fun getRootView(): View? {
        return null
    }

    final override fun getStatusView(showIfGone: Boolean): TextView {
        statusView = LazyViewInflater.inflateIfNeeded(statusView, placeholderText, { itemView.findViewById<View>(156) }, R.id.z87, showIfGone)
        return statusView
    }

    /**
     * Returns the lazily found subtitleText; getSubtitleView further down is a separate open
     * getter that returns null here.
     */
    final override fun getSubtitleLazy(): TextView {
        return subtitleText.value as TextView
    }

    final override fun getTimeView(showIfGone: Boolean): TextView {
        timeView = LazyViewInflater.inflateIfNeeded(timeView, placeholderText, { itemView.findViewById<View>(149) }, R.id.yzv, showIfGone)
        return timeView
    }

    override fun getTitleView(showIfGone: Boolean): TextView? {
        return null
    }

    final override fun getTopContainer(showIfGone: Boolean): ViewGroup {
        topContainer = LazyViewInflater.inflateIfNeeded(topContainer, placeholderGroup, { itemView.findViewById<View>(155) }, R.id.lur, showIfGone)
        return topContainer
    }

    final override fun getUserNameView(): TextView {
        return userNameView.value as TextView
    }

    final override fun getVerifiedBadge(showIfGone: Boolean): ImageView {
        verifiedBadge = LazyViewInflater.inflateIfNeeded(verifiedBadge, placeholderImage, { itemView.findViewById<View>(157) }, R.id.l62, showIfGone)
        return verifiedBadge
    }

    /**
     * Returns the contentView child found by id, not the row root; getItemView is the getter that
     * returns itemView.
     */
    override fun getView(): View {
        return contentView.value as View
    }

    final override fun getItemView(): View {
        return itemView
    }

    override fun getLeftContainer(showIfGone: Boolean): ViewGroup? {
        return null
    }

    override fun getHeaderContainer(showIfGone: Boolean): ViewGroup? {
        return null
    }

    override fun getEmptyView(): TextView? {
        return null
    }

    override fun getRightContainer(showIfGone: Boolean): ViewGroup? {
        return null
    }

    override fun getRowContainer(showIfGone: Boolean): ViewGroup? {
        return null
    }

    override fun getFadeAnimator(): AvatarIconView? {
        return null
    }

    override fun getSubtitleView(): TextView? {
        return null
    }

    override fun getSlideAnimator(): AvatarIconView? {
        return null
    }

    override fun getFooterContainer(showIfGone: Boolean): ViewGroup? {
        return null
    }

    final override fun getStatusController(showIfGone: Boolean): AvatarIconView {
        statusController = LazyViewInflater.inflateIfNeeded(statusController, placeholderAvatarIcon, { itemView.findViewById<View>(151) }, R.id.dr1, showIfGone)
        return statusController
    }

    final override fun getCardContainerView(showIfGone: Boolean): ViewGroup {
        cardContainerView = LazyViewInflater.inflateIfNeeded(cardContainerView, placeholderGroup, { itemView.findViewById<View>(146) }, R.id.dr_, showIfGone)
        return cardContainerView
    }

    override fun getCaptionView(showIfGone: Boolean): TextView? {
        return null
    }

    override fun getLoadingAnimator(): AvatarIconView? {
        return null
    }

    override fun getMenuContainer(showIfGone: Boolean): ViewGroup? {
        return null
    }

    final override fun getAnchorInfo(): PanelInfo {
        return panelInfo
    }

    final override fun getButtonGroup(showIfGone: Boolean): StyledTextView {
        buttonGroup = LazyViewInflater.inflateIfNeeded(buttonGroup, placeholderText, { itemView.findViewById<View>(147) }, R.id.dra, showIfGone)
        return buttonGroup
    }

    override fun getIconViewExtra(showIfGone: Boolean): ImageView? {
        return null
    }

    override fun getBackgroundImage(showIfGone: Boolean): ImageView? {
        return null
    }

    override fun getAnchorInfoExtra(): AvatarIconView? {
        return null
    }

    override fun getOverlayAvatarIcon(): AvatarIconView? {
        return null
    }

    override fun getThumbnailView(): ImageView? {
        return null
    }

    override fun getHintView(): TextView? {
        return null
    }

    /**
     * Uses the same always-show, null-checked pattern as getNameView and writes a non-null result
     * back into countView.
     */
    final override fun getCountView(): TextView? {
        val view = LazyViewInflater.inflateIfNeeded(countView, placeholderText, { itemView.findViewById<View>(153) }, R.id.yp1, true)
        if (view != null) {
            countView = view
            return view
        }
        return null
    }

    final override fun setInfo(panelInfo: PanelInfo) {
        this.panelInfo = panelInfo
    }
}
