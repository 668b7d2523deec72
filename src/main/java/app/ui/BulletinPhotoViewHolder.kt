/*
 * Hosts a bulletin photo inflated from a view stub and sizes it from image dimensions. showPhoto
 * sets a placeholder colour. It then calls bindPhoto, which prepares a spinner animator only while
 * the item is both loading and pending, and then hidePhoto, which submits an image request on the
 * image view and resizes the view. Sizing first uses the item's photo metadata; for items no
 * longer loading it runs again from the remote image's crop or origin URL. Corner radii stored by
 * applyCorners are turned into image options by createCircleOptions.
 */
package app.ui

import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinImage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS274S0300000_28
import kotlin.jvm.internal.AwS422S0200000_28
import kotlin.math.max
import kotlin.math.min

class BulletinPhotoViewHolder(viewStub: ViewStub) : BulletinPhotoContent {

    override val view: View
    var objectAnimator: ObjectAnimator? = null
    /**
     * Null until applyCorners runs, and createCircleOptions returns null until then.
     */
    var cornerConfig: CornerConfig? = null

    init {
        viewStub.layoutResource = R.layout.a3o
        view = viewStub.inflate()
    }

    fun createCircleOptions(item: BulletinPhotoItem): CircleOptions? {
        val config = cornerConfig ?: return null
        return CircleOptionsBuilder().apply {
            val commentView = item.commentOverview?.comments
            val isEmptyComment = ConversationIdUtils.isEmptyList(commentView)
            // When isEmptyList reports no comments, both bottom corners are square (0). Otherwise
            // they take the configured radii. The top corners always use the config.
            val bottomRight = if (isEmptyComment) 0f else config.bottomRight
            val bottomLeft = if (!isEmptyComment) config.bottomLeft else 0f
            sizeSpec = CornerRadii3(config.topLeft, config.topRight, bottomRight, bottomLeft)
            roundAsCircle = false
        }.build()
    }

    fun resizeTo(width: Float, height: Float, isGif: Boolean, action: () -> Unit) {
        // Missing dimensions give a fixed toDp(180) by toDp(320) box, and the method returns
        // without running action.
        if (width == 0f || height == 0f) {
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            layoutParams.width = DpConverter2.toDp(180).toInt()
            layoutParams.height = DpConverter2.toDp(320).toInt()
            ViewUtils5.applyLayoutParams(view, layoutParams)
            return
        }
        // Width over height, so a value above 1 means a landscape image.
        val aspectRatio = width / height
        val targetWidth: Float
        val targetHeight: Double
        // Emoji type keeps at least toDp(150) of width. Its height is at least what a toDp(150)
        // width needs at this ratio.
        if (isGif) {
            targetWidth = max(DpConverter2.toDp(width), DpConverter2.toDp(150))
            targetHeight = max(DpConverter2.toDp(height), DpConverter2.toDp(150) / aspectRatio).toDouble()
        } else if (aspectRatio < 1) {
            targetWidth = DpConverter2.toDp(180)
            targetHeight = max(DpConverter2.toDp(180).toDouble(), min((targetWidth.toDouble() * 1 / aspectRatio), DpConverter2.toDp(320).toDouble()))
        } else if (aspectRatio <= 1.2) {
            targetWidth = DpConverter2.toDp(180)
            targetHeight = max(DpConverter2.toDp(140).toDouble(), min((targetWidth.toDouble() * 1 / aspectRatio), DpConverter2.toDp(180).toDouble()))
        } else {
            targetWidth = DpConverter2.toDp(260)
            targetHeight = max(DpConverter2.toDp(80).toDouble(), min((targetWidth.toDouble() * 1 / aspectRatio), DpConverter2.toDp(180).toDouble()))
        }
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        // Fractional sizes are truncated by toInt.
        layoutParams.width = targetWidth.toInt()
        layoutParams.height = targetHeight.toInt()
        ViewUtils5.applyLayoutParams(view, layoutParams)
        action()
    }

    fun resizeFromInfo(item: BulletinPhotoItem) {
        // With no metadata nothing is resized. A missing width or height becomes 0, which selects
        // the fixed fallback size.
        val meta = item.photoMeta ?: return
        val width = meta.width?.toFloat() ?: 0f
        val height = item.photoMeta?.height?.toFloat() ?: 0f
        resizeTo(width, height, item.isEmojiType(item.photoMeta?.type), AwS422S0200000_28(item, this, 1))
    }

    override fun bindPhoto(item: BulletinPhotoItem) {
        // The spinner shows only when the item is both loading and pending. Otherwise it is hidden
        // and the old animator reference is dropped.
        if (!item.isLoading || !item.isPending) {
            LiveDataUtils2.hideView(view.findViewById<View>(R.id.cqr))
            objectAnimator = null
            return
        }
        ViewVisibility4.setVisibilityState(View.VISIBLE, view.findViewById<View>(R.id.cqr))
        // Rotates the spinner endlessly (-1 is ValueAnimator.INFINITE), once per 1000 ms. It is
        // not started here; getAnimator hands it to callers.
        objectAnimator = ObjectAnimator.ofFloat(view.findViewById<View>(R.id.cqq), "rotation", 0f, 359f)
        objectAnimator?.repeatCount = -1
        objectAnimator?.duration = 1000
        objectAnimator?.interpolator = LinearInterpolator()
    }

    override fun getAnimator(): ObjectAnimator? {
        return objectAnimator
    }

    override fun hidePhoto(item: BulletinPhotoItem) {
        ImageRequestFactory4.createBuilder(null).apply {
            // The cast requires the view with this id to implement ImageLoadTarget.
            target = view.findViewById<View>(R.id.cqo) as ImageLoadTarget
            ViewUtils5.submitRequest(this)
        }
        // Items still loading are sized from metadata only.
        if (item.isLoading) {
            resizeFromInfo(item)
            return
        }
        resizeFromInfo(item)
        val image: BulletinImage? = item.remoteImage?.getPhotoImage()
        // With the option on, the crop URL is preferred and the origin URL is the fallback.
        val photoImage: UrlModel? = if (BulletinImageLoadOpt.isBulletinImageLoadOptEnabled()) {
            image?.getCropUrl() ?: image?.getOriginUrl()
        } else {
            image?.getOriginUrl()
        }
        var width = 0f
        var height = 0f
        // Without a URL model both sizes stay 0, so resizeTo uses the fixed size and skips its
        // callback.
        if (photoImage != null) {
            width = photoImage.width.toFloat()
            height = photoImage.height.toFloat()
        }
        resizeTo(width, height, item.isEmojiType(image?.type), AwS274S0300000_28(photoImage, this, item, 0))
    }

    override fun applyCorners(config: CornerConfig) {
        cornerConfig = config
    }

    override fun showPhoto(item: BulletinPhotoItem) {
        // The placeholder is set first. bindPhoto then runs before hidePhoto, so the spinner state
        // is settled before the request and sizing.
        val drawable = ColorDrawable(ColorUtils10.resolveColor(R.attr.bq))
        view.findViewById<SmartImageView>(R.id.cqo).setPlaceholderImage(drawable)
        bindPhoto(item)
        hidePhoto(item)
    }
}
