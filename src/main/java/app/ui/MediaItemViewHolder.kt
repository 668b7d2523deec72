/*
 * Holds and binds one cell of a picker grid that mixes videos and images. The constructor looks up
 * the subviews once and styles them from the adapter's corner radius and the layout direction.
 * bind drives the work for each item. It may shrink the cell to a 64 dp square, loads the
 * thumbnail from an online URL, a media parser or a local URI, and then fills in the duration
 * label, the selection overlay and the live photo icon. Click and long-click listeners are
 * attached on every bind, even when the model is null. Image loading, the corner radius and the
 * selected position all come from the shared adapter object.
 */
package app.ui

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.lambda.ArgumentClickListener
import app.lambda.SecondValueRunnable
import app.ui.click.CoverChooseClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEMediaParser
import java.util.Arrays
import java.util.Locale

open class MediaItemViewHolder : RecyclerView.ViewHolder {
    val adapterConfig: VideoImageMixedBaseAdapter
    val parent: ViewGroup
    val coverLayout: RoundedFrameLayout?
    val coverImage: DraweeImageView?
    val indexBadge: View
    val durationText: TuxTextView
    val statusIcon: TuxIconView
    val actionButton: View
    /**
     * Set to defaultSize by applyDefaultSize; otherwise it stays 0.
     */
    var cachedWidth = 0

    val shadowView: View
    val tintOverlay: View
    val leftEdge: View
    val badgeIcon: TuxIconView
    val bottomBar: View
    val titleText: TuxTextView
    val livePhotoIcon: TuxIconView?
    val thumbnailContainer: FrameLayout?
    val cornerImage: ImageView
    val gradientOverlay: View
    val durationContainer: View
    /**
     * 64 dp converted to pixels in the constructor, using the parent's context.
     */
    var defaultSize = 0

    companion object {
        @JvmStatic
        fun updateLivePhotoIcon(model: TikTokMediaModel, holder: MediaItemViewHolder) {
            // The icon is hidden when the live photo flag is off or the item is not a live photo.
            if (!LivePhotoEnabledSwitch.isLivePhotoEnabledFlag() || !model.isLivePhoto()) {
                val view = holder.livePhotoIcon
                if (view != null) {
                    ViewUtils5.setVisibilityOf(view, 8)
                }
            } else {
                // The STATIC preview mode gets the slashed icon. Any other mode, including a null
                // livePhotoInfo, gets the plain icon.
                val iconRes = if (model.livePhotoInfo?.getLivePhotoPreviewMode() == "STATIC") {
                    R.raw.icon_live_photo_slash
                } else {
                    R.raw.icon_live_photo
                }
                val view = holder.livePhotoIcon
                if (view != null) {
                    ViewUtils5.setVisibilityOf(view, 0)
                }
                val view2 = holder.livePhotoIcon
                if (view2 != null) {
                    view2.setIconRes(iconRes)
                }
            }
        }
    }

    /**
     * Only the bit with value 4 in flags is read; it selects R.layout.d24, and without it a layout
     * id of 0 is passed to inflate.
     */
    constructor(adapterConfig: VideoImageMixedBaseAdapter, group: ViewGroup, flags: Int) : super(
        ViewUtils5.inflate(
            ViewUtils5.from(group.context),
            if (flags and 4 != 0) R.layout.d24 else 0,
            group,
            false
        )
    ) {
        this.adapterConfig = adapterConfig
        this.parent = group
        this.coverLayout = itemView.findViewById<RoundedFrameLayout>(R.id.video_cover_layout)
        this.coverImage = itemView.findViewById<DraweeImageView>(R.id.video_cover)
        this.indexBadge = itemView.findViewById<View>(R.id.ua8)
        this.durationText = itemView.findViewById<TuxTextView>(R.id.fzu)
        this.statusIcon = itemView.findViewById<TuxIconView>(R.id.frm)
        itemView.findViewById<View>(R.id.txc)
        this.actionButton = itemView.findViewById<View>(R.id.f9t)
        this.shadowView = itemView.findViewById<View>(R.id.nz4)
        this.tintOverlay = itemView.findViewById<View>(R.id.twx)
        this.leftEdge = itemView.findViewById<View>(R.id.f9s)
        this.badgeIcon = itemView.findViewById<TuxIconView>(R.id.l8h)
        this.bottomBar = itemView.findViewById<View>(R.id.qc)
        this.titleText = itemView.findViewById<TuxTextView>(R.id.qb)
        this.livePhotoIcon = itemView.findViewById<TuxIconView>(R.id.mj8)
        this.thumbnailContainer = itemView.findViewById<FrameLayout>(R.id.t3v)
        this.cornerImage = itemView.findViewById<ImageView>(R.id.f9r)
        this.gradientOverlay = itemView.findViewById<View>(R.id.r0y)
        this.durationContainer = itemView.findViewById<View>(R.id.ipi)
        // Stored in pixels so applyDefaultSize can use it directly as a width and height.
        this.defaultSize = DisplayUtils.dpToPx(64.0f, group.context).toInt()

        // The two drawables use mirrored radius arrays, so each one rounds the corners the other
        // leaves square.
        val radiusPx = DpConverter2.dpToPx(adapterConfig.getCornerRadius())
        val leftRoundBg = DrawableFactory.createRoundedRectDrawable(
            0,
            ThemeUtils.getColor(R.attr.yq, group.context),
            floatArrayOf(0.0f, 0.0f, radiusPx, radiusPx, 0.0f, 0.0f, radiusPx, radiusPx)
        )
        val rightRoundBg = DrawableFactory.createRoundedRectDrawable(
            0,
            ThemeUtils.getColor(R.attr.yq, group.context),
            floatArrayOf(radiusPx, radiusPx, 0.0f, 0.0f, radiusPx, radiusPx, 0.0f, 0.0f)
        )
        // In right-to-left layouts the two backgrounds swap between cornerImage and leftEdge on
        // one side and titleText on the other. thumbnailContainer must be present here, or the
        // non-null assertion throws.
        if (RtlUtils7.isRtl(thumbnailContainer!!.context)) {
            cornerImage.setBackground(rightRoundBg)
            leftEdge.setBackground(rightRoundBg)
            titleText.setBackground(leftRoundBg)
        } else {
            cornerImage.setBackground(leftRoundBg)
            leftEdge.setBackground(leftRoundBg)
            titleText.setBackground(rightRoundBg)
        }
        // One bordered background, with a 2 dp stroke and the same radius, is shared by both the
        // tint overlay and the gradient overlay.
        val borderBuilder = GradientDrawableBuilder()
        borderBuilder.strokeColorRes = R.attr.zd
        borderBuilder.strokeWidth = DimensionUtils2.dpToPx(DpConverter2.dpToPx(2))
        borderBuilder.radius = radiusPx
        val borderBg = borderBuilder.build(itemView.context)
        tintOverlay.setBackground(borderBg)
        gradientOverlay.setBackground(borderBg)
        // The action button starts as a 36 dp square; resizeViews later sets it to 20 dp.
        val lp = actionButton.getLayoutParams()
        lp.height = DisplayUtils.dpToPx(36.0f, actionButton.context).toInt()
        lp.width = DisplayUtils.dpToPx(36.0f, actionButton.context).toInt()
        ViewUtils5.setLayoutParams(actionButton, lp)
    }

    // Always throws; not meant to be called.
    constructor() : this(throw NullPointerException(), throw NullPointerException(), 0)

    /**
     * Shrinks the cell to a defaultSize square, then hides cornerImage (8 is View.GONE) and shows
     * leftEdge (0 is View.VISIBLE).
     */
    open fun applyDefaultSize(group: ViewGroup) {
        cachedWidth = this.defaultSize
        resizeViews(group, this.defaultSize, this.defaultSize)
        ViewUtils5.setGone(8, cornerImage)
        ViewUtils5.setVisible(0, leftEdge)
    }

    /**
     * Thumbnail and duration are bound only for a non-null model. Both listeners are attached
     * regardless and receive the possibly null model.
     */
    open fun bind(model: TikTokMediaModel?, holder: MediaItemViewHolder, position: Int) {
        if (model != null) {
            if (MusicStickPointGate.isEnabled(false, 3)) {
                applyDefaultSize(parent)
            }
            bindThumbnail(model, holder)
            bindDuration(model, holder, position)
        }
        ViewUtils5.setOnClick(
            CoverChooseClickListener(adapterConfig, model, 2),
            actionButton
        )
        thumbnailContainer?.let {
            ViewUtils5.setOnLongClick(
                it,
                ArgumentClickListener(adapterConfig, model, 18)
            )
        }
    }

    /**
     * Applies the given size to the item view, the tint overlay and the cover image. The action
     * button is fixed at 20 dp, and the cover layout radius is refreshed. The tint overlay and the
     * action button must sit in FrameLayouts, since their params are cast to
     * FrameLayout.LayoutParams.
     */
    fun resizeViews(group: ViewGroup, width: Int, height: Int) {
        var lp = itemView.getLayoutParams()
        lp.width = width
        lp.height = height
        ViewUtils5.setLayoutParams(itemView, lp)

        lp = tintOverlay.getLayoutParams() as FrameLayout.LayoutParams
        lp.width = width
        lp.height = height
        ViewUtils5.setLayoutParams(tintOverlay, lp)

        val coverImg = coverImage
        if (coverImg != null) {
            val coverParams = coverImg.getLayoutParams() as FrameLayout.LayoutParams
            coverParams.width = width
            coverParams.height = height
            ViewUtils5.setLayoutParamsCompat(coverImg, coverParams)
        }

        lp = actionButton.getLayoutParams() as FrameLayout.LayoutParams
        lp.width = DisplayUtils.dpToPx(20.0f, group.context).toInt()
        lp.height = DisplayUtils.dpToPx(20.0f, group.context).toInt()
        ViewUtils5.setLayoutParams(actionButton, lp)

        coverLayout?.setRadius(DpConverter2.dpToPx(adapterConfig.getCornerRadius()).toInt())
    }

    fun bindDuration(model: TikTokMediaModel?, holder: MediaItemViewHolder, position: Int) {
        model ?: return

        // The status icon is hidden first, so the durationContainer check below effectively
        // depends on durationText.
        ViewUtils5.setVisibilityOf(holder.statusIcon, 8)

        if (model.isVideo()) {
            // With preview enabled and a trim range set, the trimmed span endTime - startTime is
            // shown instead of the full duration.
            val duration = if (adapterConfig.previewEnabled?.invoke() == true && MediaDurationUtils.hasTrimRange(model)) {
                model.endTime - model.startTime
            } else {
                model.duration.toInt()
            }
            val durationSec = DimensionUtils2.dpToPx(duration * 1.0f / 1000)
            // Split total seconds into hours, minutes and seconds for display
            val seconds = durationSec % 60
            val totalMinutes = durationSec / 60
            // For example, 3725 seconds gives seconds 5, totalMinutes 62, hours 1 and minutes 2,
            // shown as 01:02:05. 125 seconds has hours 0 and shows as 02:05.
            val hours = totalMinutes / 60
            val minutes = totalMinutes % 60
            durationText.setText(
                if (hours == 0) {
                    ViewUtils5.format(
                        Locale.getDefault(), "%02d:%02d",
                        Arrays.copyOf(arrayOf<Any>(minutes, seconds), 2)
                    )
                } else {
                    ViewUtils5.format(
                        Locale.getDefault(), "%02d:%02d:%02d",
                        Arrays.copyOf(arrayOf<Any>(hours, minutes, seconds), 3)
                    )
                }
            )
            ViewUtils5.setTextVisibility(durationText, 0)
        } else {
            ViewUtils5.setTextVisibility(durationText, 8)
        }

        var show = false
        if (statusIcon.getVisibility() == 0 || durationText.getVisibility() == 0) {
            show = true
        }
        // The container is shown only when at least one of its two children is visible.
        val visibility = if (show) 0 else 8
        ViewUtils5.setVisible(visibility, durationContainer)

        // The gradient border appears only on the cell at the adapter's selected position.
        val overlayVisibility = if (adapterConfig.selectedPosition == position) 0 else 8
        ViewUtils5.setVisible(overlayVisibility, gradientOverlay)
        updateLivePhotoIcon(model, holder)
    }

    /**
     * Rounds the cover's image hierarchy to the adapter's corner radius, then picks one image
     * source in priority order. First comes the online thumbnail URL. Next, for trimmed videos in
     * preview mode, a VEMediaParser initialised with the file path is passed to a runnable posted
     * on the item view. Otherwise a local URI is loaded.
     */
    open fun bindThumbnail(model: TikTokMediaModel, holder: MediaItemViewHolder) {
        val coverImg = holder.coverImage
        if (coverImg != null) {
            val hierarchy = coverImg.getHierarchy() as ImageHierarchy?
            if (hierarchy != null) {
                val rp = RoundingParams()
                rp.setCornerRadius(DpConverter2.dpToPx(adapterConfig.getCornerRadius()))
                hierarchy.setRoundingParams(rp)
            }
        }

        if (model.isOnlineThumbnail()) {
            val url = model.thumbnailOnlineUrl
            adapterConfig.loadImage(holder, if (url != null) UriProtector.parse(url) else null)
        } else if (adapterConfig.previewEnabled?.invoke() == true && model.isVideo() && MediaDurationUtils.hasTrimRange(model)) {
            val parser = VEMediaParser()
            parser.init(model.getFilePath())
            HandlerHook.viewPost(holder.itemView, SecondValueRunnable(holder, model, parser, 7))
        } else {
            // Photo-picker items with an absolute path use a file URI. Thumbnail-source items use
            // the parsed thumbnail, or Uri.EMPTY when it is null or parses to null. All other
            // items convert their file path.
            val uri: Uri = if (model.loadSource == MediaLoadSource.PHOTO_PICKER && !TextUtils.isEmpty(model.absolutePath)) {
                Uri.fromFile(LocalFile(model.absolutePath))
            } else if (MediaCountUtils.isThumbnailSource(model)) {
                val thumb = model.thumbnail
                if (thumb != null) {
                    UriProtector.parse(thumb) ?: Uri.EMPTY
                } else {
                    Uri.EMPTY
                }
            } else {
                FileUtils3.toUri(model.getFilePath())
            }
            adapterConfig.loadImage(holder, uri)
        }

        // This runs on every branch, and bind runs it again through bindDuration.
        updateLivePhotoIcon(model, holder)
    }
}
