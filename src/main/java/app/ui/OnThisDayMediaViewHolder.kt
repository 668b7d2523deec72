/*
 * Binds one on-this-day media card in a grid. A full bind loads the cover through one of three
 * paths, chosen by where the media comes from. It then fills the duration badge, the selection
 * index and the locked alpha, and, behind a settings flag, the eligibility label and the date. A
 * bind with payloads refreshes only the selection index or the alpha. localMedia is set first on
 * every bind, full or partial.
 */
package app.ui

import Y.ACListenerS107S0200000_7
import Y.ACListenerS126S0100000_7
import android.net.Uri
import android.text.format.DateFormat
import android.util.Size
import android.view.View
import android.widget.ImageView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OnThisDayMediaViewHolder(
    itemView: View,
    val onItemClick: (OnThisDayTiktokMediaModel) -> Unit,
    val onSelectClick: (View, OnThisDayTiktokMediaModel) -> Unit,
    val isLightTheme: Boolean
) : CardViewHolder2(itemView) {

    /**
     * Holds the item from the most recent bind. It stays null until bindWithPayloads runs.
     */
    var localMedia: OnThisDayTiktokMediaModel? = null

    val coverImage: SmartImageView = itemView.findViewById(R.id.cover)
    val durationContainer: View = itemView.findViewById(R.id.fz9)
    val durationText: TuxTextView = itemView.findViewById(R.id.fzx)
    val clickOverlay: View = itemView.findViewById(R.id.tx_)
    val selectIndexText: TuxTextView = itemView.findViewById(R.id.txa)
    val needEligibilityView: TuxTextView = itemView.findViewById(R.id.ap5)
    val timestamp: TuxTextView = itemView.findViewById(R.id.f4t)
    
    /**
     * Lazily computes the 100dp base width in pixels once per holder. The cover height is derived
     * from it.
     */
    val thumbSizeLazy = lazy { DensityUtils5.dpToPx(100f) }
    private val cornerRadius = 12

    /**
     * The 4dp rounding on needEligibilityView applies only to the light theme. The whole card
     * always gets 12dp corners. Click handlers are attached to clickOverlay and to the item view
     * itself.
     */
    init {
        if (isLightTheme) {
            OutlineClipHelper.applyRoundedClip(needEligibilityView, DensityUtils5.dpToPx(4f).toFloat(), null, null, null, null)
        }
        OutlineClipHelper.applyRoundedClip(itemView, DensityUtils5.dpToPx(cornerRadius.toFloat()).toFloat(), null, null, null, null)

        ViewUtils5.setOnClick(ACListenerS126S0100000_7(this, 67), clickOverlay)
        ViewUtils5.setOnClick(ACListenerS107S0200000_7(this, itemView, 10), itemView)
    }

    /**
     * A selectIndex above zero marks the badge as selected and shows the number, so 3 shows "3".
     * Zero or a negative value clears both the text and the selected state.
     */
    fun updateSelectIndex(item: OnThisDayTiktokMediaModel) {
        if (item.selectIndex > 0) {
            selectIndexText.isSelected = true
            selectIndexText.text = item.selectIndex.toString()
        } else {
            selectIndexText.isSelected = false
            selectIndexText.text = null
        }
    }

    fun bindWithPayloads(item: OnThisDayTiktokMediaModel, payloads: List<Any>, isLocked: Boolean) {
        localMedia = item

        if (payloads.isEmpty()) {
            // Media that is not local loads at a 5:8 size in integer math; for example, a width of
            // 300 px gives a height of 480. Photo picker items go through a controller that is
            // given the current one as its old controller. Other local media use the thumbnail
            // string, or Uri.EMPTY when it is null.
            if (!MediaCountUtils.isLocalMedia(item)) {
                coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
                val width = thumbSizeLazy.value.toInt()
                val height = thumbSizeLazy.value.toInt() * 8 / 5
                val size = Size(width, height)
                MediaBitmapLoader.loadInto(coverImage, item, size, EmptyUnitFunction2())
            } else if (item.loadSource == MediaSource4.PHOTO_PICKER) {
                val uri = MediaUriResolver.resolveUri(item)
                val imageRequest = ImageRequestBuilder5.fromUri(uri).build()
                val builder = DraweeControllerFactory.newControllerBuilder()
                builder.oldController = coverImage.controller
                builder.imageRequest = imageRequest
                val controllerBuilder = builder.build()
                coverImage.controller = controllerBuilder
            } else {
                val thumbnail = item.thumbnail
                val obtainUri = thumbnail?.let { UriProtector.parse(it) } ?: Uri.EMPTY
                val imageRequest = ImageRequestFactory4.newRequest(obtainUri)
                imageRequest.scaleType = ImageScaleType.CENTER_CROP
                imageRequest.target = coverImage
                ViewUtils5.loadImage(imageRequest)
            }

            if (item.isImage()) {
                ViewUtils5.setViewVisibility(8, durationContainer)
            } else {
                ViewUtils5.setViewVisibility(0, durationContainer)
                // The duration is in milliseconds and is converted to seconds before it is split.
                // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as
                // "01:02:05". 125 seconds has no hours, so it shows "02:05".
                val totalSeconds = DimensionUtils2.toSeconds(item.duration * 1.0f / 1000)
                val seconds = totalSeconds % 60
                val minutes = totalSeconds / 60
                val hours = minutes / 60
                val minutesPart = minutes % 60
                
                durationText.text = if (hours == 0) {
                    ViewUtils5.formatText(Locale.getDefault(), "%02d:%02d", *arrayOf(minutesPart, seconds))
                } else {
                    ViewUtils5.formatText(Locale.getDefault(), "%02d:%02d:%02d", *arrayOf(hours, minutesPart, seconds))
                }
            }

            updateSelectIndex(item)
            
            if (isLocked) {
                ViewUtils5.setAlpha(itemView, 0.5f)
            } else {
                ViewUtils5.setAlpha(itemView, 1.0f)
            }

            // When this flag is off, the eligibility label and timestamp visibility are left as
            // they were from any earlier bind.
            if (SettingsManager2.primaryProvider.getBoolean(31744, "enable_eoy_otd_new_style", true, false)) {
                if (item.loadSource == MediaSource4.PHOTO_PICKER && isLightTheme) {
                    ViewUtils5.setVisibility(needEligibilityView, 0)
                } else {
                    ViewUtils5.setVisibility(needEligibilityView, 8)
                }

                // Prefers the forwarded media's creation time and falls back to modify when
                // forwardMedia or its createTime is null. The value is treated as seconds, so it
                // is multiplied by 1000 to get the Date's milliseconds.
                val createTime = item.forwardMedia?.createTime ?: item.modify
                
                if (createTime > 0 && isLightTheme) {
                    // The locale's best pattern for month and day gives a short date that follows
                    // local ordering.
                    val pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMd")
                    timestamp.text = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(1000 * createTime))
                    ViewUtils5.setVisibility(timestamp, 0)
                } else {
                    ViewUtils5.setVisibility(timestamp, 8)
                }
            }

        } else {
            // Each payload is handled on its own. Payloads other than these two strings are
            // ignored, and the cover and duration are not reloaded.
            payloads.forEach { payload ->
                if (payload == "update_select_state") {
                    updateSelectIndex(item)
                } else if (payload == "update_gray_item") {
                    if (isLocked) {
                        ViewUtils5.setAlpha(itemView, 0.5f)
                    } else {
                        ViewUtils5.setAlpha(itemView, 1.0f)
                    }
                }
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
