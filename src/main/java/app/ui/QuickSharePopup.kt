/*
 * Shows the quick-share panel as a dialog placed near an anchor point and drives it with a single
 * touch gesture on the channel container. While the finger is down or moving, onTouch passes the
 * point to highlightAtPoint, which finds the first matching rectangle in hitBounds.
 * setHighlightedItem then enlarges that child and reveals its name. On lift or cancel,
 * commitSelection sends to the highlighted contact or channel, logs events, resets the highlight,
 * dismisses and releases the dialog. highlightIndex links these steps, with -1 meaning nothing is
 * highlighted, and touches do nothing while hitBounds is null.
 */
package app.ui

import Y.ARunnableS90S0100000_5
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap

/**
 * 快速分享浮层：手指按下滑动时高亮对应项，抬起时分享到该项。
 */
internal class QuickSharePopup @JvmOverloads constructor(
    val anchorContext: Context,
    asp: AwemeSharePackage?,
    val anchor: IntArray,
    val onContactClick: SendMessageFunction,
    val onItemClick: (PanelItem) -> Unit
) : BaseDialog(anchorContext, R.style.aby), View.OnTouchListener, ConfigChangeListener {

    /**
     * Filled by the loader; entry i corresponds to child i of channelContainer.
     */
    var channels: List<ShareLabelProvider>? = null
    var channelContainer: LinearLayout? = null
    var channelBounds: List<RectF>? = null
    /**
     * Compared against MotionEvent x and y from the container's touch listener, so the rectangles
     * are in container coordinates, and list order decides which rectangle wins where they
     * overlap.
     */
    var hitBounds: List<RectF>? = null
    val sharePackage: SharePackage? = asp
    var interactive = true
    /**
     * Holds -1 or a child index of channelContainer that has already been mirrored for
     * right-to-left layouts.
     */
    var highlightIndex = -1
    val arrowWidth: Float = DpConverter.dpToPx(22)
    val arrowMargin: Float = DpConverter.dpToPx(8)
    /**
     * Subtracted from the anchor's y so that the window's top edge sits above the anchor.
     */
    val verticalOffset: Float = DpConverter.dpToPx(87)

    val positionRunnable = ARunnableS90S0100000_5(this, 210)

    val highlightRunnable = ARunnableS90S0100000_5(this, 209)

    init {
        // 配置浮层窗口
        window?.apply popupWindow@{
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.3f)
            attributes?.apply {
                // With TOP and END gravity, x is measured inward from the end edge, so x is the
                // distance from the anchor to that edge.
                gravity = Gravity.TOP or Gravity.END
                when (this@popupWindow.context.resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        val screenWidth = ScreenUtils.getScreenWidth(anchorContext)
                        val screenHeight = ScreenUtils.getScreenHeight(anchorContext)
                        // The shorter screen side is used as the width. Example: on a 1080 x 2340
                        // screen with anchor x 900 and an 8dp margin at density 3 (24 px), x =
                        // 1080 - 900 - 24 = 156.
                        x = ((if (screenWidth > screenHeight) {
                            screenHeight
                        } else {
                            screenWidth
                        }) - anchor[0] - arrowMargin).toInt()
                        val status = ScreenUtils.getStatusBarHeight(this@popupWindow.context)
                        // Example: anchor y 1500, status bar 72 and an 87dp offset at density 3
                        // (261) give y = 1500 - 72 - 261 = 1167.
                        y = (anchor[1] - status - verticalOffset).toInt()
                    }
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        val landscape = ScreenUtils.getStatusBarHeight(this@popupWindow.context)
                        val width = ScreenUtils.getScreenWidth(anchorContext)
                        val height = ScreenUtils.getScreenHeight(anchorContext)
                        // In landscape the status bar height is added to x in place of the arrow
                        // margin, and the shorter side is again used as the width.
                        x = (if (width > height) height else width) - anchor[0] + landscape
                        y = (anchor[1] - landscape - verticalOffset).toInt()
                    }
                }
                windowAnimations = R.style.aby
            }
        }

        // Adds this popup as an observer keyed by the host activity's hash code; nothing is
        // registered when no activity is found.
        findHostActivity(anchorContext)?.let { activity ->
            ConfigurationObserverRegistry.addObserverForHash(activity.hashCode(), this)
        }
    }

    /**
     * 用户按下在某区域时高亮
     */
    fun highlightAtPoint(hitBounds: List<RectF>?, x: Float, y: Float) {
        // Without hit rectangles the touch is ignored and the current highlight stays.
        if (hitBounds == null) return
        var targetIndex = -1
        // The first rectangle containing the point wins; a point outside all of them yields -1,
        // which clears the highlight.
        for ((index, rect) in hitBounds.withIndex()) {
            if (rect.contains(x, y)) {
                targetIndex = index
                break
            }
        }
        setHighlightedItem(targetIndex)
    }

    /** 返回该项在所有联系人项中的序号 */
    fun getContactIndex(item: ShareLabelProvider): Int {
        val channels = channels
        if (channels != null) {
            // The index counts contacts only and relies on equals, so it returns -1 for a
            // non-contact item or one missing from the list.
            val contacts = channels.filterIsInstance<QuickShareContactData>()
            return contacts.indexOf(item)
        }
        return -1
    }

    /**
     * 点击发送
     */
    fun commitSelection() {
        // With nothing highlighted, lifting the finger returns early, and the popup stays open
        // without being dismissed.
        if (highlightIndex == -1) {
            return
        }
        if (highlightIndex != -1) {
            // An index beyond the list sends nothing but still falls through to the reset, dismiss
            // and release below.
            channels?.let { channels ->
                channels.getOrNull(highlightIndex)?.let { item ->
                    when (item) {
                        is QuickShareContactData -> {
                            onContactClick.invoke(item.contact)
                            // rank_num is written after onContactClick runs, so the contact
                            // callback sees the value left by the loader.
                            sharePackage?.extras?.putInt("rank_num", getContactIndex(item))
                            // 埋点
                            sharePackage?.let { pkg ->
                                val index = highlightIndex
                                EventSenderProvider.INSTANCE.getEventSender()
                                val params = LinkedHashMap<String, String>()
                                // share_head_click is reported only for these two item types;
                                // rank_index is the highlighted child index.
                                if (pkg.itemType == "aweme" || pkg.itemType == "aweme_photo") {
                                    params["author_follow_status"] =
                                        pkg.extras.getInt("follow_status", 0).toString()
                                    params["panel_source"] = "share_button_long_press"
                                    params["rank_index"] = index.toString()
                                    EventReporter.onEvent("share_head_click", params)
                                }
                            }
                            ShareEventLogger.logShareVideo(
                                sharePackage,
                                item.contact,
                                false,
                                "chat",
                                System.currentTimeMillis(),
                                EventSenderProvider.INSTANCE.getEventSender(),
                                highlightIndex,
                            )
                            ShareEventLogger.logShareHeadClick(
                                sharePackage,
                                item.contact,
                                false,
                                "chat",
                                EventSenderProvider.INSTANCE.getEventSender(),
                                highlightIndex
                            )
                            ShareEventLogger.logShareToContacts(
                                sharePackage,
                                null,
                                listOf(item.contact),
                                System.currentTimeMillis(),
                                EventSenderProvider.INSTANCE.getEventSender(),
                                highlightIndex,
                            )
                        }
                        is QuickShareChannelData -> {
                            // Repost shares directly through the channel, with content built from
                            // the package, and does nothing without a package; other channels go
                            // to onItemClick.
                            if (item.getChannel().key() == "repost") {
                                sharePackage?.let { share ->
                                    val channel = item.getChannel()
                                    channel.share(
                                        share.toShareContent(channel),
                                        anchorContext,
                                        null
                                    )
                                }
                            } else {
                                onItemClick.invoke(item.getChannel())
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Vibrates only when an entry existed at highlightIndex.
                    VibratorHelper(anchorContext).playPattern(0)
                }
            }
        }
        // Resetting before dismissing scales the highlighted child back and leaves highlightIndex
        // at -1.
        setHighlightedItem(-1)
        dismiss()
        DialogUtils.release(this)
    }

    /**
     * 手指按在某位置后高亮一个item
     */
    fun setHighlightedItem(index: Int) {
        var targetIndex = index
        // In right-to-left layouts the index is mirrored against the child count, which defaults
        // to 4 without a container. For example, with 4 children, rectangle 0 maps to child 3.
        if (targetIndex >= 0 && isRtl(anchorContext)) {
            val childCount = channelContainer?.childCount ?: 4
            targetIndex = childCount - 1 - targetIndex
        }

        // Clearing shrinks the previously highlighted child back to scale 1 and hides its name.
        if (targetIndex == -1) {
            if (highlightIndex != -1) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("  resetHighlight item")
                    .append(highlightIndex)
                )
                val child = channelContainer?.getChildAt(highlightIndex)
                if (child is QuickShareItemView) {
                    child.iconContainer.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                    ViewUtils.setVisibility(child.nameView, View.INVISIBLE)
                }
            }
        } else if (targetIndex != highlightIndex) {
            // For a new index, the old child is reset, and the new one vibrates, grows to 1.4x and
            // slides its name up from its own height while fading it in.
            StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("  highlight item")
                .append(targetIndex)
                .append(", resetHighLight item")
                .append(highlightIndex)
            )
            // When highlightIndex is -1, ViewGroup.getChildAt returns null, so there is no old
            // child to reset.
            val child = channelContainer?.getChildAt(highlightIndex)
            if (child is QuickShareItemView) {
                child.iconContainer.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                ViewUtils.setVisibility(child.nameView, View.INVISIBLE)
            }
            val newChild = channelContainer?.getChildAt(targetIndex)
            if (newChild is QuickShareItemView) {
                newChild.apply {
                    VibratorHelper(context).playPattern(0)
                    iconContainer.animate()
                        .scaleX(1.4f)
                        .scaleY(1.4f)
                    ViewUtils.setVisibility(nameView, View.VISIBLE)
                    ViewUtils.startAnimator(
                        ObjectAnimator.ofFloat(nameView, "translationY",
                            nameView.height.toFloat(), 0f)
                    )
                    ViewUtils.startAnimator(
                        ObjectAnimator.ofFloat(nameView, "alpha", 0f, 1f)
                    )
                }
            }
        } else {
            // For the same index, nothing is replayed, so moving within one rectangle does not
            // vibrate or animate again.
            highlightIndex = targetIndex
            return
        }
        highlightIndex = targetIndex
    }

    override fun onAttachedToWindow() {
        // Registers a separate PanelConfigurationListener wrapping this popup; nothing is
        // registered without an activity.
        val activity = findActivity(anchorContext) ?: return
        ConfigurationObserverRegistry.addObserverForHash(
            activity.hashCode(),
            PanelConfigurationListener(this)
        )
    }

    override fun onConfigurationChanged(activity: Activity, configuration: Configuration) {
        // The window position is computed once in init from the screen size, so any configuration
        // change closes and releases the popup.
        dismiss()
        DialogUtils.release(this)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Returning true on DOWN keeps the rest of the gesture coming to this listener.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                highlightAtPoint(hitBounds, event.x, event.y)
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                commitSelection()
                return true
            }
        }
        return false
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        channelContainer?.apply {
            // Drops any still-pending runs of the two runnables the loader posted on the container
            // before the listener is installed.
            HandlerHook.viewRemoveCallbacks(this, positionRunnable)
            HandlerHook.viewRemoveCallbacks(this, highlightRunnable)
        }
        super.setOnDismissListener(listener)
    }
}
