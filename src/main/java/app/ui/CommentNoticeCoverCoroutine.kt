/*
 * Builds an off-screen, screen-sized vertical layout and adds a comment view configured through
 * the comment layout helper. It suspends until the comment is bound, then inflates one of two
 * cover layouts depending on needAdjustStartMargin and suspends again until the cover bitmap has
 * been fetched. After measuring and laying out, it draws the layout into an ARGB_8888 bitmap,
 * shrinks it to a 152×240 dp thumbnail when it is wider, and rounds its corners by 14 dp. The
 * comment area height from the first suspension feeds the portrait cover sizing, and the cover
 * must finish loading before the final measure so that its size counts.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * The finished bitmap, or null for a failed step, goes to the caller through continuation via
 * BooleanStateSetter.resumeSafely rather than being returned.
 */
internal suspend fun CoroutineScope.generateCommentNoticePreviewCover(
    context: Context,
    continuation: Continuation<Bitmap>,
    needAdjustStartMargin: Boolean,
    comment: Comment,
    cover: ForwardMedia,
    radius: Float
) {
    // Paired with TraceSection.end at the bottom, so the traced span covers both suspensions.
    TraceSection.begin("CommentNotice@9b12.generateCommentNoticePreviewCover\$2\$1")
    val layout = LinearLayout(context).apply {
        // Screen-sized params give the later measure pass a full-screen parent. Vertical centering
        // applies only in the needAdjustStartMargin branch; the other branch centers with top
        // padding instead.
        layoutParams = FrameLayout.LayoutParams(
            ScreenUtils.getScreenWidth(context),
            ScreenUtils.getScreenHeight(context)
        ).also {
            if (needAdjustStartMargin) {
                it.gravity = Gravity.CENTER_VERTICAL
            }
        }

        orientation = LinearLayout.VERTICAL
    }
    val helper = ServiceManager.get().getService(CommentService::class.java)
        .getCommentLayoutHelper(context)
    helper.configureStyle(13, 8, 24, 32)

    helper.setAuthorNameTuxFont(52)
    // Comment width is the screen width minus the horizontal padding and 66 dp. For example, a
    // 1080 px screen at 3x density with 48 px padding gives 1080 - 48 - 198 = 834 px.
    helper.setCommentMaxWidth(
        ScreenUtils.getScreenWidth(context) - CommentStickerGenerator.horizontalPadding - DimenUtils.roundToInt(
            DpConverter.dpToPx(66)
        )
    )
    // Subtracts a further 16 dp and 8 dp, the same values passed to setAvatarSize below, so that
    // the name fits beside the avatar within the comment width.
    helper.setAuthorNameMaxWidth(
        ScreenUtils.getScreenWidth(context) - CommentStickerGenerator.horizontalPadding - DimenUtils.roundToInt(
            DpConverter.dpToPx(66)
        ) - DimenUtils.roundToInt(
            DpConverter.dpToPx(16)
        ) - DimenUtils.roundToInt(DpConverter.dpToPx(8))
    )
    helper.setAvatarSize(
        DimenUtils.roundToInt(DpConverter.dpToPx(16)),
        DimenUtils.roundToInt(DpConverter.dpToPx(16)),
        DimenUtils.roundToInt(DpConverter.dpToPx(8))
    )
    // The 66 dp value here matches the 66 dp subtracted from the widths above.
    helper.setContentInsets(
        CommentStickerGenerator.horizontalPadding,
        DimenUtils.roundToInt(DpConverter.dpToPx(44)),
        DimenUtils.roundToInt(DpConverter.dpToPx(66))
    )
    helper.setImageSize(
        DimenUtils.roundToInt(DpConverter.dpToPx(96)),
        DimenUtils.roundToInt(DpConverter.dpToPx(96))
    )
    helper.setSpacing(
        DimenUtils.roundToInt(DpConverter.dpToPx(14)),
        DimenUtils.roundToInt(DpConverter.dpToPx(0))
    )
    // The helper becomes child 0. The centering padding later reads it as the first of two
    // children.
    layout.addView(helper)

    // Waits until the comment has been bound and measured
    val areaInfo = suspendCoroutine<CommentAreaInfo?> { cont ->
        helper.bind(comment) { info: CommentAreaInfo? ->
            cont.resume(info)
        }
    }
    if (areaInfo == null) {
        BooleanStateSetter.resumeSafely(null, continuation)
    }

    // Without margin adjustment, the cover is sized from its aspect ratio and the comment area.
    // Otherwise a card-style layout is used with themed backgrounds and an optional description.
    if (!needAdjustStartMargin) {
        val view = LayoutInflater.from(context).inflate(R.layout.aeq, layout, true)
        if (LayoutUtils.isRtl(context)) {
            view.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        // Resumes only when CoverBitmapCallback reports the cover view, or null on failure.
        val loadedCover: View? = suspendCoroutine<SmartImageView?> { cont ->
            val coverView = view.findViewById<SmartImageView>(R.id.video_cover)
            // A ratio of 1 or less (portrait or square) takes the height-driven branch.
            val ratio = cover.video.sourceWidth.toFloat() / cover.video.sourceHeight
            val coverParams = coverView.layoutParams
            if (ratio <= 1.0f) {
                val screenHeight = ScreenUtils.getScreenHeight(context)
                val areaHeight = areaInfo?.areaHeight ?: 0
                // Portrait cover: at most 40% of the screen, leaving room for the comment area
                val coverHeight = if (screenHeight > 0 && areaHeight > 0) {
                    val height = screenHeight.toDouble()
                    val maxHeight = 0.4 * height
                    val available = height * 0.8 - areaHeight - DimenUtils.roundToInt(DpConverter.dpToPx(12))
                    (if (available > maxHeight) maxHeight else available).toInt()
                } else {
                    0
                }
                coverParams.height = coverHeight
                // Width follows the ratio, e.g. 960 × 0.5625 = 540.
                coverParams.width = (coverHeight * ratio).toInt()
            } else {
                // Landscape fills the screen width less 54 dp on each side. At 1080 px and 3x
                // density that is 756 px wide; a 16:9 ratio then gives 425 px high.
                coverParams.width = ScreenUtils.getScreenWidth(context) - DimenUtils.roundToInt(DpConverter.dpToPx(54)) * 2
                coverParams.height = (coverParams.width / ratio).toInt()
            }
            coverView.layoutParams = coverParams
            val request = ImageLoader.load(CollectionUtils.firstOrNull(cover.video.sourceCoverList) ?: "")
            request.context = context
            request.callerId("load_comment_post_cover")
            // The callback crops, rounds and sets the bitmap on coverView, paints the layout
            // background, and then resumes cont.
            request.fetchBitmap(CoverBitmapCallback(coverView, radius, layout, cont))
        }
        if (loadedCover == null) {
            BooleanStateSetter.resumeSafely(null, continuation)
        }
        val authorView = view.findViewById<TextView>(R.id.e25)
        authorView.text = "@${UserNameUtils.getDisplayName(cover.author)}"
        // Limits the author label to the cover width, or to the screen width when no cover was
        // loaded.
        authorView.maxWidth = loadedCover?.layoutParams?.width ?: ScreenUtils.getScreenWidth(context)
    } else {
        val view = LayoutInflater.from(context).inflate(R.layout.aep, layout, true)
        if (LayoutUtils.isRtl(context)) {
            view.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        val loadedCover = suspendCoroutine<ImageView?> { cont ->
            val coverView = view.findViewById<ImageView>(R.id.video_cover)
            val request = ImageLoader.load(CollectionUtils.firstOrNull(cover.video.sourceCoverList) ?: "")
            request.context = context
            request.callerId("load_comment_post_cover")
            // The continuation is handed to the callback, so execution continues only once the
            // callback resumes it.
            request.fetchBitmap(ImageCoverBitmapCallback(coverView, radius, layout, cont))
        }
        if (loadedCover == null) {
            BooleanStateSetter.resumeSafely(null, continuation)
        }
        val cardBackground = view.findViewById<View>(R.id.xj_)
        // The card gets a themed fill with 4 dp corners.
        cardBackground.background = ShapeDrawableBuilder().apply {
            colorAttr = R.attr.yq
            cornerRadius = DpConverter.dpToPx(4)
        }.build(context)
        val infoBackground = view.findViewById<View>(R.id.vgs)
        // Only the bottom corners are rounded, using the same radius given for the cover image.
        infoBackground.background = ShapeDrawableBuilder().apply {
            colorAttr = R.attr.yl
            bottomStartRadius = radius
            bottomEndRadius = radius
        }.build(context)
        val descView = view.findViewById<TuxTextView>(R.id.fc5)
        // An empty description is hidden with GONE so it takes no space in the measured height.
        if (cover.desc.isEmpty()) {
            descView.visibility = View.GONE
        } else {
            descView.text = cover.desc
        }
        val authorView = view.findViewById<TextView>(R.id.e25)
        authorView.text = "@${UserNameUtils.getDisplayName(cover.author)}"
    }

    // This first pass supplies the measured heights that the centering padding below needs.
    RoundedBitmapUtil.measureAndLayout(layout)
    if (!needAdjustStartMargin) {
        // Centers the content vertically
        LayoutUtils.updatePadding(
            layout,
            top = (layout.measuredHeight - layout.getChildAt(0).measuredHeight
                    - layout.getChildAt(1).measuredHeight - DimenUtils.roundToInt(DpConverter.dpToPx(20))) / 2
        )
        RoundedBitmapUtil.measureAndLayout(layout)
    }
    val thumbnailWidth = DimenUtils.roundToInt(DpConverter.dpToPx(152))
    val thumbnailHeight = DimenUtils.roundToInt(DpConverter.dpToPx(240))
    val bitmap = ViewBitmapUtils.drawToBitmap(layout, Bitmap.Config.ARGB_8888)
    val cornerRadius = DpConverter.dpToPx(14)
    // extractThumbnail scales and center-crops to 152×240 dp only when the drawn bitmap is wider
    // than the target width. Either way, all four corners are then rounded by 14 dp.
    BooleanStateSetter.resumeSafely(
        RoundedBitmapUtil.roundCorners(
            if (thumbnailWidth < bitmap.width) ThumbnailUtils.extractThumbnail(bitmap, thumbnailWidth, thumbnailHeight) else bitmap,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        ),
        continuation
    )
    TraceSection.end("CommentNotice@9b12.generateCommentNoticePreviewCover\$2\$1")
}
