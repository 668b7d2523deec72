/*
 * Binds one slot card of a ClipMediaAdapter. applyDefaultSize styles the card, while bindSlot runs
 * the shared bind and then overlays state read from the adapter's extraDataList at the same
 * position. Selected slots show a type badge, plus a ring border when the slot is the adapter's
 * currentIndex. Unselected slots show the select indicator, load a cover off the main thread for
 * recorded media, and show the clip button only for trimmable video. bindSlot writes clipDuration
 * and canClip back onto the model.
 */
package app.ui

import Y.ActionConsumer3
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R
import java.math.BigDecimal

/**
 * 槽位卡片的 ViewHolder：按 [ClipMediaAdapter] 中的额外数据显示素材类型、
 * 选中边框和时长。
 */
open class MediaSlotViewHolder(
    val clipAdapter: ClipMediaAdapter,
    parent: ViewGroup,
) : MediaItemViewHolder(clipAdapter, parent, 6) {
    /**
     * Rounds the duration box by 6dp and centres its text. The R.attr.e5 colour, or white if it
     * does not resolve, is used for both the text and a 2dp ring border with 6dp corners.
     */
    override fun applyDefaultSize(viewGroup: ViewGroup) {
        super.applyDefaultSize(viewGroup)
        durationRound?.radius = DensityUtils2.dpToPx(6.0)
        durationText.gravity = Gravity.CENTER
        thumbnailContainer?.setBackgroundResource(R.drawable.ffo)
        durationText.setTextColor(
            ThemeAttrResolver2.resolve(R.attr.e5, durationText.context)
                ?: Color.WHITE
        )
        borderView.background = DrawableFactory.createRingDrawable(
            ThemeAttrResolver2.resolve(R.attr.e5, viewGroup.context) ?: Color.WHITE,
            0,
            DisplayUtils.dpToPxWithContext(2f, viewGroup.context).toInt(),
            DisplayUtils.dpToPxWithContext(6f, viewGroup.context).toInt()
        )
        ViewUtils5.setVisibilityGone(8, placeholderIcon)
        ViewUtils5.setVisibility(View.VISIBLE, removeButton)
    }

    fun bindSlot(
        model: TikTokMediaModel?,
        holder: MediaSlotViewHolder,
        position: Int
    ) {
        bind(model, holder, position)

        ViewUtils5.setVisibility(View.GONE, durationContainer)
        ViewUtils5.setTextVisibility(durationText, View.VISIBLE)

        // Slot duration comes from the extra data, or is 0 when the adapter reports no clip at
        // this position.
        model?.clipDuration =
            if (clipAdapter.hasClipAt(position)) clipAdapter.extraDataList[position].extraDuration else 0L
        if (clipAdapter.isSelected(model)) {
            model?.canClip = false
            ViewUtils5.setVisibility(View.GONE, selectIndicator)
            ViewUtils5.setVisibility(View.GONE, clipButton)
            // The badge is chosen by materialType: video and image get icons, while any other
            // value or a missing clip hides the badge.
            val mediaType =
                if (clipAdapter.hasClipAt(position)) clipAdapter.extraDataList[position].materialType else null
            if (mediaType == "video") {
                badgeIcon.setIconRes(R.raw.icon_video_fill)
                ViewUtils.showView(badgeIcon)
            } else if (mediaType == "image") {
                badgeIcon.setIconRes(R.raw.icon_image_alt_1_fill)
                ViewUtils.showView(badgeIcon)
            } else {
                ViewUtils.hideView(badgeIcon)
            }
            ViewUtils5.setVisibility(if (position == clipAdapter.currentIndex) View.VISIBLE else View.GONE, borderView)
        } else {
            ViewUtils5.setVisibility(View.VISIBLE, selectIndicator)
            ViewUtils.hideView(badgeIcon)

            // For recorded media, the cover height is scaled from cachedWidth to keep the aspect
            // ratio. For example, 1920 by 1080 with cachedWidth 100 gives 177.8. The cover is
            // loaded on the IO scheduler and delivered on main.
            if (model != null && model.isFromRecord) {
                model.height.toFloat()
                    .div(model.width.toFloat())
                    .times(cachedWidth)
                    .let { imageHeight ->
                        ReactiveStream.from(VideoFrameSourceB(model, this, imageHeight))
                            .subscribeOn(IoScheduler2.get())
                            .observeOn(MainScheduler.get())
                            .subscribe(
                                ActionConsumer3(thumbnailView, 75),
                                UgcTemplateRecordCoverCallback3.INSTANCE
                            )
                    }
            }

            // Clipping is offered only for non-still, non-recorded media longer than the slot, for
            // example 8000 ms of media in a 5000 ms slot. A null model takes the else branch.
            if (model?.isStill() == false && model.isFromRecord == false && model.duration > model.clipDuration) {
                ViewUtils5.setVisibility(View.VISIBLE, clipButton)
                model.canClip = true
            } else {
                ViewUtils5.setVisibility(View.GONE, clipButton)
                model?.canClip = false
            }
            ViewUtils5.setVisibility(View.GONE, borderView)
        }
        // Shows the slot duration in seconds with one decimal and a 0.1 floor. Rounding mode 1
        // truncates, so 2345 ms shows 2.3 and 0 ms shows 0.1.
        durationText.text = BigDecimal(
            ((if (clipAdapter.hasClipAt(position)) clipAdapter.extraDataList[position].extraDuration else 0L) * 1.0f / 1000.0f).toDouble()
        ).setScale(1, 1).toFloat().let { value ->
            if (value < 0.1f) 0.1f else value
        }.toString()
    }
}
