/*
 * Shows a donation sticker's organization name and icon as a draggable decoration.
 * onContentAttached inflates the content and fixes its width. It picks a centre point from a
 * configured default, from sit_rect, or from a saved position scaled to the current screen, then
 * clamps the view into dragBounds. The clamped centre is written back onto the sticker and
 * reported to the handler when the view is editable. A click listener and a
 * DonationStickerAnchorEvent observer are then attached. showConfirm builds a non-cancelable
 * dialog, and dismissAndInvoke closes a dialog, refreshes the view and then runs a callback.
 */
package app.ui

import Y.IndexedClickListener
import Y.IndexedDataObserver

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.android.livesdk.chatroom.event.DonationStickerAnchorEvent
import com.bytedance.android.livesdk.live.model.DefaultDonationStickerPosition
import com.bytedance.android.livesdk.livesetting.decoration.DefaultDonationStickerPositionSetting
import com.bytedance.android.livesdk.model.RoomDecoration
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class DonationStickerView2(
    context: Context,
    decoration: RoomDecoration,
    editable: Boolean,
    dragBounds: IntArray,
    actionHandler: StickerActionListener2,
    keepInBounds: Boolean,
    dataChannel: DataChannel?
) : BaseDecorationView<RoomDecoration>(
    context,
    decoration,
    editable,
    dragBounds,
    actionHandler,
    keepInBounds
) {
    var decoration: RoomDecoration? = null
    var anchorText: String = ""

    /**
     * When this is null, anchor events are never observed.
     */
    val dataChannel: DataChannel?


    init {
        this.dataChannel = dataChannel
    }

    override fun notifyUpdate() {
        super.notifyUpdate()
    }

    override fun getContentArea(): View {
        val view = ViewUtils5.getLayoutInflater(context)
        return ViewUtils5.inflate(view, R.layout.gca, this, false)
    }

    override fun onContentAttached(contentArea: View) {
        val donationStickerAvatar = contentArea.findViewById<ImageView>(R.id.vhm)
        val textView = contentArea.findViewById<TextView>(R.id.vho)
        // Without an organization model, the method returns before sizing, positioning, the click
        // listener or the observer are set up.
        val donationStickerModel = sticker.organizationModel() ?: return
        textView.text = donationStickerModel.name
        donationStickerModel.icon?.let { ImageLoader.loadImage(donationStickerAvatar, it) }
        // Width is fixed from a dimension resource. Height is measured with at most screenHeight,
        // so measuredHeight gives the wrapped height used to centre the view.
        val viewWidth = ResourceUtils4.getDimensionPixelSize(R.dimen.awd)
        contentArea.measure(
            View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST)
        )
        val viewHeight = contentArea.measuredHeight
        val layoutParams = contentArea.layoutParams

        if (layoutParams != null) {
            layoutParams.width = viewWidth
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ViewUtils5.setLayoutParams(contentArea, layoutParams)
        }
        val left: Int
        val top: Int
        // These are the container's own measured sizes, and the ratio-based positions are
        // fractions of them.
        val width = measuredWidth
        val height = measuredHeight
        @Suppress("UNCHECKED_CAST")
        val defaultDonationStickerPositionSetting: DefaultDonationStickerPosition =
            DefaultDonationStickerPositionSetting.value

        var xRatio = defaultDonationStickerPositionSetting.xRatio
        var yRatio = defaultDonationStickerPositionSetting.yRatio
        // Each ratio outside 0 to 1 is replaced on its own by DEFAULT_POSITION.
        if (xRatio < 0 || xRatio > 1) {
            xRatio = DefaultDonationStickerPosition.DEFAULT_POSITION
        }
        if (yRatio < 0 || yRatio > 1) {
            yRatio = DefaultDonationStickerPosition.DEFAULT_POSITION
        }
        // Right-to-left layouts mirror the horizontal ratio, so 0.2 becomes 0.8.
        if (ResourceUtils4.isRtl()) {
            xRatio = 1 - xRatio
        }
        // The ratio marks the view's centre, so half the view size is taken off to get the
        // top-left corner. For example, width 1080, ratio 0.5 and view width 200 give 540 - 100 =
        // 440.
        var left2 = (width * xRatio).toInt() - viewWidth / 2
        var top2 = (height * yRatio).toInt() - viewHeight / 2

        // Both coordinates at -1 mean no saved position. In that case sit_rect's first two entries
        // act as ratios, but only when it has at least two entries; otherwise the config default
        // stays.
        if (sticker.xPosition == -1 && sticker.yPosition == -1) {
            if (sticker.sit_rect != null && sticker.sit_rect.size > 1) {
                left2 = (width * ListProtector.get(sticker.sit_rect, 0)).toInt() - (viewWidth / 2)
                top2 = (height * ListProtector.get(sticker.sit_rect, 1)).toInt() - (viewHeight / 2)
            }
        } else {
            // 按当前屏幕与记录屏幕的比例换算位置
            val decorationLeft: Float
            val decorationTop: Float
            // A saved size of zero or less keeps a factor of 1. For example, a saved x of 500 on a
            // 1000-wide screen, now shown on 1200, puts the centre at 600.
            decorationLeft = if (sticker.screenWidth > 0) {
                screenWidth / sticker.screenWidth.toFloat()
            } else {
                1.0f
            }

            decorationTop = if (sticker.screenHeight > 0) {
                screenHeight / sticker.screenHeight.toFloat()
            } else {
                1.0f
            }
            left2 = (sticker.xPosition * decorationLeft).toInt() - viewWidth / 2
            top2 = (sticker.yPosition * decorationTop).toInt() - viewHeight / 2
        }
        // dragBounds is read as top, bottom, left, right. The low edge is checked first, so a view
        // wider than the bounds ends up aligned to the left bound. For example, with a right bound
        // of 1000 and view width 200, a left of 900 becomes 800.
        if (left2 < dragBounds[2]) {
            left2 = dragBounds[2]
        } else if (left2 + viewWidth > dragBounds[3]) {
            left2 = dragBounds[3] - viewWidth
        }
        if (top2 < dragBounds[0]) {
            top2 = dragBounds[0]
        } else if (top2 + viewHeight > dragBounds[1]) {
            top2 = dragBounds[1] - viewHeight
        }
        ViewUtils5.setX(contentArea, left2)
        ViewUtils5.setY(contentArea, top2)
        // The centre is stored rather than the corner, matching how saved positions are read back
        // above.
        left = left2 + viewWidth / 2
        top = top2 + viewHeight / 2
        sticker.xPosition = left
        sticker.yPosition = top
        // Only editable views report the computed position to the handler.
        if (editable) {
            actionHandler.onDecorationUpdated(sticker)
        }
        ViewUtils5.setOnClickListener(IndexedClickListener(this, 95), contentArea)

        // The observer is bound to the lifecycle owner found from the context, and nothing is
        // observed if no owner is found.
        if (dataChannel != null) {
            val owner = LifecycleOwnerUtils.findLifecycleOwner(context, false)
            if (owner != null) {
                dataChannel.observe(owner, DonationStickerAnchorEvent::class.java,
                    IndexedDataObserver(this, 66))
            }
        }

    }

    /**
     * The dialog cannot be cancelled. The positive button gets this view and onClick, while the
     * negative button gets only onDismiss.
     */
    override fun showConfirm(onClick: (() -> Unit)?, onDismiss: (() -> Unit)?) {
        val builder = MessageDialogBuilder(context)
        builder.setTitleRes(R.string.pev)
        builder.setContentRes(R.string.nps)
        builder.setPositiveButtonRes(
            R.string.pes,
            DialogButtonClickListener(this,onClick,5), false)
        builder.setNegativeButtonRes(R.string.uox,
            DialogButtonClickListener2(onDismiss,3), false)
        builder.cancelable = false
        builder.dismissListener = DialogDismissListener()
        builder.showListener = DialogShowListener()
        val dialog = builder.build()
        ViewUtils5.show(dialog)
    }

    override fun initDecorationView() {

    }
    companion object {
        /**
         * The order is dismiss, then notifyUpdate, then the callback, so the callback runs after
         * the dialog is closed and the view is refreshed. The parameter named lambda is the
         * dialog.
         */
        fun dismissAndInvoke(view: DonationStickerView2, type: () -> Unit, lambda: DialogInterface) {
            lambda.dismiss()
            view.notifyUpdate()
            type.invoke()
        }
    }
}
