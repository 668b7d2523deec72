/*
 * Binds one co-host history user row: three delegates fill it from the item, then top padding and,
 * in group A, background and bottom padding follow the item's first/last position. The holder
 * exposes its child views to those delegates through the NudgeHolderBase and NudgeHolder getters,
 * several of which return null where the layout has no such view. It keeps its own nudge status,
 * which delegates set and read back. Attaching and detaching the view also update the shared
 * CoHostUserInfoDelegate object.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostShowHistoryListSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13

class CoHostHistoryUserViewHolder(
    view: View,
    private val holder: CohostListener,
    private val userInfo: NudgeCallback,
    private val pairItemUi: InviterPairItemUi,
    private val dataChannel: DataChannel
) : BaseFeedViewHolder<CoHostHistoryUserItem>(view), NudgeHolderBase, NudgeHolder {

    /**
     * Every child view field is created on first access by the shown initializer and cast to a
     * concrete type only inside its getter, so a view of the wrong type throws ClassCastException
     * when that getter runs, not at construction.
     */
    val statusText by lazy(AwS540S0100000_13(view, 24))

    val statusIndicator by lazy(AwS540S0100000_13(view, 23))

    val progressBar by lazy(AwS540S0100000_13(view, 25))

    val actionContainer by lazy(AwS540S0100000_13(view, 27))

    val actionText by lazy(AwS540S0100000_13(view, 26))

    val actionIcon by lazy(AwS540S0100000_13(view, 28))

    val actionSpinner by lazy(AwS540S0100000_13(view, 29))

    val overlayContainer by lazy(AwS540S0100000_13(view, 30))

    val overlayFrame by lazy(AwS540S0100000_13(view, 31))

    val overlayIcon by lazy(AwS540S0100000_13(view, 32))

    private val overlayText by lazy(AwS540S0100000_13(view, 33))

    private val footerContainer by lazy(AwS540S0100000_13(view, 34))

    /**
     * Starts as NUDGABLE; only setNudgeStatus changes it and bind does not reset it, so a recycled
     * holder keeps the last status until a delegate writes a new one.
     */
    private var currentNudgeStatus: NudgeState = NudgeState.NUDGABLE

    /**
     * These two skip lazy synchronization (LazyThreadSafetyMode.NONE), so they must be read from a
     * single thread.
     */
    private val secondaryText by lazy(LazyThreadSafetyMode.NONE, AwS540S0100000_13(view, 35))

    private val followText by lazy(LazyThreadSafetyMode.NONE, AwS540S0100000_13(view, 36))

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        CoHostUserInfoDelegate.onAttach()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Clears the delegate's shared currentHolder and currentItem on every detach, whichever
        // holder they point to.
        CoHostUserInfoDelegate.currentHolder = null
        CoHostUserInfoDelegate.currentItem = null
    }

    /**
     * The delegates run before the padding code, so the top padding set here replaces any top
     * padding they set.
     */
    override fun bind(payloads: List<Any>, position: Int, data: CoHostHistoryUserItem) {
        InviteButtonDelegate.bind(this, data)
        NudgeViewHolderDelegate.bind(this, data)
        CoHostUserInfoDelegate.bindUserInfo(this, data, payloads)

        // Top padding example: group A gives 16dp to the first item and 20dp to the rest;
        // otherwise 12dp only when the item is first and sectionIndex is 0 or more, so a first
        // item with sectionIndex -1 gets 20dp.
        val seemsInteresting = if (CoHostShowHistoryListSetting.isGroupA()) {
            if (data.isFirstItem) DpUtils.dp(16) else DpUtils.dp(20)
        } else {
            if (!data.isFirstItem || data.sectionIndex < 0) DpUtils.dp(20) else DpUtils.dp(12)
        }
        // Left, right and bottom padding are kept from the current view; only top changes.
        itemView.setPadding(itemView.paddingLeft, seemsInteresting.toInt(), itemView.paddingRight, itemView.paddingBottom)
        // Outside group A, the background and bottom padding are not touched, so a recycled view
        // keeps whatever an earlier bind left there.
        if (CoHostShowHistoryListSetting.isGroupA()) {
            if (!data.isLastItem) {
                itemView.setBackgroundResource(R.drawable.dvj)
                // Reads paddingTop after it was set, so the new top value is kept while bottom
                // becomes 0 for non-last items and 12dp for the last one.
                itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, 0)
            } else {
                itemView.setBackgroundResource(R.drawable.dvi)
                itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, DpUtils.dp(12))
            }
        }
    }

    /**
     * Each getter hands one lazy field to the delegates under the interface's role name; the flag
     * argument is ignored by every getter in this class.
     */
    override fun getActionContainer(flag: Boolean): ViewGroup {
        return actionContainer as ViewGroup
    }

    override fun getName(): String {
        return "CoHostHistoryUserViewHolder"
    }

    override fun getBadgeImage(): ImageView {
        return statusIndicator as ImageView
    }

    override fun getErrorView(flag: Boolean): TextView {
        return statusText as TextView
    }

    override fun getFollowerCountView(): TextView {
        return progressBar as TextView
    }

    /**
     * This getter and the others here that return null mark views this row does not have; callers
     * must handle null.
     */
    override fun getSubtitleView(flag: Boolean): TextView? {
        return null
    }

    override fun getRankView(flag: Boolean): TextView? {
        return null
    }

    override fun getPairItemUi(): InviterPairItemUi {
        return pairItemUi
    }

    override fun getLoadingAnimator(flag: Boolean): TextView {
        return footerContainer as TextView
    }

    override fun getInfoContainer(): NetworkImageView {
        return overlayContainer as NetworkImageView
    }

    override fun getFollowTextView(): ActionButtonView {
        return actionText as ActionButtonView
    }

    override fun getListener(): CohostListener {
        return holder
    }

    /**
     * Only stores the status; no view is refreshed here.
     */
    override fun setNudgeStatus(status: NudgeState) {
        currentNudgeStatus = status
    }

    override fun getHeaderContainer(flag: Boolean): ViewGroup? {
        return null
    }

    override fun getRowContainer(flag: Boolean): ViewGroup? {
        return null
    }

    override fun getIconImage(flag: Boolean): ImageView? {
        return null
    }

    override fun getNudgeButton(flag: Boolean): ViewGroup {
        return actionIcon as ViewGroup
    }

    override fun getSecondaryButton(): ActionButtonView {
        return actionSpinner as ActionButtonView
    }

    override fun getBackgroundImage(): NetworkImageView {
        return overlayIcon as NetworkImageView
    }

    override fun getNudgeStatus(): NudgeState {
        return currentNudgeStatus
    }

    override fun getNudgeListener(): NudgeCallback {
        return userInfo
    }

    override fun getEmptyView(): TextView {
        return overlayText as TextView
    }

    override fun getFadeAnimator(): NetworkImageView {
        return overlayFrame as NetworkImageView
    }

    override fun getLayoutInfo(): ImageView? {
        return null
    }

    override fun getLabelView(flag: Boolean): View {
        return secondaryText as View
    }

    override fun getThumbnailView(flag: Boolean): ViewGroup? {
        return null
    }

    override fun getRightContainer(flag: Boolean): TextView {
        return followText as TextView
    }

    override fun getTagImage(flag: Boolean): ImageView? {
        return null
    }

    override fun getDataChannel(): DataChannel {
        return dataChannel
    }
}
