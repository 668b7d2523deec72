/*
 * Binds one gift panel cell and toggles it between a normal look and a selected, preview look.
 * bindItem resets state, calls the base bind, and then picks the preview icon or the gift icon
 * based on the view model's selected item. It also fills the name with a count and binds the
 * countdown timer. refreshButtons and updateIconVisibility are opposite visibility toggles that
 * share exitAnimator: the first hides the gift icon, title, bottom row and timer and starts the
 * animator for time-limited gifts, and the second restores those views and discards the animator.
 */
package app.ui

import android.animation.AnimatorSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Gift Item ViewHolder
 * Displays gift items with a preview icon and a time-limit countdown
 */
open class GiftItemViewHolder2(view: View) : BaseViewHolder8(view) {

    @JvmField
    var enterAnimator: AnimatorSet? = null
    /**
     * Created lazily in refreshButtons and reused across its calls. It is set back to null in
     * updateIconVisibility so that the next refreshButtons builds a fresh one.
     */
    @JvmField
    var exitAnimator: AnimatorSet? = null

    /**
     * Preview icon. It is shown only for the selected item, and it is the view whose image
     * controller loadGiftIcon replaces.
     */
    @JvmField
    var iconView: AvatarImageView4? = itemView.findViewById(R.id.ih8)

    fun getIconView(): AvatarImageView4? = iconView
    @JvmField
    var priceContainer: LinearLayout? =
        itemView.findViewById<LinearLayout?>(R.id.igv)
    @JvmField
    var nameView2: TitleTextView? =
        itemView.findViewById<TitleTextView>(R.id.ol9)

    fun getNameView(): TitleTextView? = nameView2
    @JvmField
    var previewImage: ImageView? =
        itemView.findViewById<ImageView?>(R.id.drm)
    @JvmField
    var bottomContainer: LinearLayout? =
        itemView.findViewById<LinearLayout?>(R.id.iiv)
    @JvmField
    var subtitleView: TitleTextView? =
        itemView.findViewById<TitleTextView>(R.id.igw)
    @JvmField
    var timerView: LayoutSlot2? =
        itemView.findViewById(R.id.x6i)

    @JvmField
    var badgeView: ShimmerBitmapView? = null
    /**
     * Filled in init, then hidden again on every bindItem.
     */
    @JvmField
    var priceView: TitleTextView? = null

    /**
     * The !! calls throw if the layout lacks the name view. The subtitle reuses the name view's
     * text size, so both get weight 500 at the same size.
     */
    init {
        // Apply medium font weight to the name texts
        getNameView()!!.typeface = TypefaceHelper6.createTypeface(getNameView()!!.textSize, 500, itemView.context)
        (subtitleView)?.typeface = TypefaceHelper6.createTypeface(getNameView()!!.textSize, 500, itemView.context)
        badgeView = itemView.findViewById(R.id.nhk)
        priceView = itemView.findViewById(R.id.ycn)
    }

    /**
     * With a positive expirationTimestamp, the deadline is that timestamp and only the lock state
     * gates the timer. Otherwise the deadline is endTime and the item must also be in its time
     * window and not expired. For example, an unlocked, in-window item with timestamp 0 counts
     * down to endTime.
     */
    fun bindCountdown(sa: GiftPanelItem2<out BaseModel?>) {
        val expTs = sa.expirationTimestamp
        val isEffectVisible: Boolean
        val deadline: Long
        if (expTs != null && sa.expirationTimestamp > 0) {
            isEffectVisible = !sa.isLocked && sa.expirationTimestamp > 0

            deadline = sa.expirationTimestamp
        } else {
            isEffectVisible = !sa.isLocked && sa.isInTimeWindow && !sa.isExpired

            deadline = sa.endTime
        }

        // Being expired hides the timer on both branches above.
        val isCountdownVisible = sa.isExpired;
        val timer = timerView
        if (isEffectVisible && !isCountdownVisible) {
            // The !! throws if the layout has no timer slot while a countdown should show.
            timer!!.startCountDown(deadline)
            ViewUtils.setVisible(timer)
        } else {
            ViewUtils.setGone(timer)
        }
    }

    override fun bindItem(sa: GiftPanelItem2<*>, channel: DataChannel?, cppVersion: Int, l: Int) {
        enterAnimator?.cancel() // Cancel/reset any ongoing enter animation
        super.bindItem(sa, channel, cppVersion, l)

        // Hidden first so a recycled holder never keeps the preview icon from an earlier selected
        // item. It is shown again below only when the selection is this exact instance.
        ViewUtils.setGone(iconView)

        // Show the preview icon instead of the gift icon for the selected item
        if (viewModel != null && viewModel?.getSelectedItem() === sa) {
            giftIconView?.let { ViewUtils2.setVisibility(it, View.GONE) }
            ViewUtils.setVisible(iconView)
        }

        // Refresh icon visibility shortly after binding an item the callback contains
        if (viewModel?.containsItem(sa.id) == true && !shouldShowBadge()) {
            // The 50 ms post runs updateIconVisibility after this bind finishes. It is skipped
            // when a badge preview is shown.
            giftIconView?.let { HandlerHook.viewPostDelay(it, Runnable { updateIconVisibility() }, 50L) }
        }

        if (titleView != null) {
            ViewUtils.setVisible(bottomContainer)
        }

        // This runs after the visible step above, so the selected item ends with the bottom row
        // hidden.
        if (viewModel?.getSelectedItem() === sa && titleView != null) {
            ViewUtils.setGone(bottomContainer)
        }
        // Initialize UI state
        val currentItem = item
        // A count is read only when the current item is a LimitedGiftItem.
        val itemWithCount = if (currentItem is LimitedGiftItem) currentItem as GiftItemWithCount else null
        ViewUtils.setVisible(previewImage)
        getNameView()!!.text = ResourceUtils4.getStringFormatted(
            R.string.vvb,
            itemWithCount?.getCount()?.toString() ?: "null"
        )

        // Both the bound item and the current item must be time-limited before a count change is
        // wired to refreshViews.
        if (SpanUtils.isTimeLimited(sa.giftId) && SpanUtils.isTimeLimited(item?.giftId)) {
            val limitedItem = item
            if (limitedItem is LimitedGiftItem) {
                val countItem = limitedItem as GiftItemWithCount
                SpanUtils.watchCount(countItem.getCount()) { refreshViews() }
            }
        }

        // Bind time limit countdown display
        bindCountdown(sa)

        ViewUtils.setGone(priceView)
        StreamWriter.attach(getIconView())
    }

    /**
     * When shouldShowBadge holds, this builds a controller from the preview image's requests with
     * autoplay on. It reuses the icon's old controller and uses a listener given the gift id and
     * this holder. If the request list is empty, nothing is loaded on this path.
     * super.loadGiftIcon runs in every case.
     */
    final override fun loadGiftIcon(l: Int) {
        val model = item?.model
        if (model is Gift) {
            val gift: Gift = model
            val previewImage = gift.previewImage
            if (shouldShowBadge() && previewImage != null) {
                val skin = gift.id

                val reqs = ImageRequest4.buildRequests(previewImage)
                if (reqs != null && reqs.isNotEmpty()) {
                    val builder = ImagePipelineHolder.newControllerBuilder()
                    builder.setFirstAvailableRequests(reqs, true)
                    builder.autoPlayAnimations = true
                    builder.oldController = getIconView()!!.controller
                    builder.controllerListener = ImageLoadListener35(skin, this)
                    val ctrl = builder.build()
                    // Apply the newly built controller to this view holder's icon
                    getIconView()!!.controller = ctrl
                }
            } else {
                ImageLoader.load(getIconView(), gift.image)
            }
        }
        super.loadGiftIcon(l)
    }

    /**
     * True only for a Gift model whose preview image has a non-null, non-empty URL list.
     */
    final override fun shouldShowBadge(): Boolean {
        val isBadgeIsGift = item?.model as? Gift ?: return false;
        val previewImage = isBadgeIsGift.previewImage

        return previewImage != null && ImageModelUtils.getUrlList(previewImage) != null
                && ImageModelUtils.getUrlList(previewImage).isNotEmpty()
    }

    final override fun refreshButtons() {
        super.refreshButtons()

        ViewUtils.setVisible(iconView)

        shouldShowBadge()
        giftIconView?.let { ViewUtils2.setVisibility(it, View.GONE) }
        titleView?.let { ViewUtils2.setVisibilityAlt(it, View.GONE) }

        getNameView()!!.setTextColor(ResourceUtils4.getColorResource(R.color.bc))

        ViewUtils.setGone(bottomContainer)
        ViewUtils.setGone(timerView)

        // Items that are not time-limited get the hidden state without the exit animation.
        if (!SpanUtils.isTimeLimited(item?.giftId)) return;

        if (exitAnimator == null) {
            exitAnimator = SpanUtils.createAnimator(
                priceContainer,
                subtitleView)
        } else {
            // An existing animator is cancelled before start, so a repeated call restarts it from
            // the beginning.
            exitAnimator!!.cancel()
        }

        exitAnimator?.start()
    }

    final override fun updateIconVisibility() {
        super.updateIconVisibility()

        giftIconView?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
        ViewUtils.setGone(iconView)
        titleView?.let { ViewUtils2.setVisibilityAlt(it, View.VISIBLE) }

        getNameView()!!.setTextColor(ResourceUtils4.getColorResource(R.color.be))
        ViewUtils.setVisible(bottomContainer)
        val currentItem = item
        // The timer is shown for unlocked items in their window. bindCountdown on the next step
        // can still hide it, for example when the item is expired.
        if (currentItem != null && !currentItem.isLocked && currentItem.isInTimeWindow) {
            ViewUtils.setVisible(timerView)
        }

        currentItem?.let { bindCountdown(it) }

        exitAnimator?.cancel()
        exitAnimator = null
    }

    final override fun markReleased(l: Int) {
        isReleased = true

        // If there is no item, the elvis return exits here. A null comboState makes the comparison
        // false, so no reload is scheduled.
        val isOneTimeLimitedCompleted = GiftComboManager.getInstance().comboState?.findUnfinishedSubGoal()?.goalId == (item?.id ?: return);
        val isTrigger = isReleased
        if (item?.isExpired ?: true || !isTrigger) return;

        if (isOneTimeLimitedCompleted) {
            // The icon reload is posted to the gift icon view's queue instead of running inside
            // this call.
            giftIconView?.let { HandlerHook.viewPost(it, Runnable {
                loadGiftIcon(l)
            }) }
        }
    }
}
