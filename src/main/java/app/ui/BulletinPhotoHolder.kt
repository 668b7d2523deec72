/*
 * Shows a bulletin photo, either a local image or a remote image, in a frame whose size is derived
 * from the image's aspect ratio. The frame is built in code in the stub's slot, or inflated when
 * the stub has no parent. bindPhoto adds a dimmed overlay with a spinner and a rotation animator,
 * but only for long items that have a crop. hidePhoto resolves the image URL, sizes the frame
 * through bindSize and applySize, and then starts the load. Each step remembers its last inputs
 * and skips work when they repeat. applyCorners turns outline clipping on or off and keeps the
 * config for createCircleOptions.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.tiktok.lite.R

class BulletinPhotoHolder(stub: ViewStub) : BulletinPhotoCell {

    /**
     * With no parent, the stub inflates its layout. Otherwise a clickable frame holding a
     * center-cropped image with a placeholder background takes the stub's index and layout params.
     */
    private val rootView = (stub.parent as? ViewGroup).let { group ->
        if (group == null) {
            stub.apply {
                layoutResource = R.layout.a3o
            }.inflate()
        } else {
            val index = group.indexOfChild(stub)
            val layoutParams = stub.layoutParams
            stub detachFromParent group
            val ctx = stub.context
            FrameLayout(ctx).apply {
                id = R.id.coj
                applyLayoutParams(layoutParams)
                isClickable = true
                addView(
                    SmartImageView(ctx).apply {
                        id = R.id.cqo
                        applyImageLayoutParams(
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                        setActualImageScaleType(ImageScaleType.CENTER_CROP)
                        setPlaceholderImage(GradientDrawableBuilder().apply {
                            defaultColorRes = R.attr.bq
                        }.build(ctx))
                    }
                )
                group.addView(this, index)
            }
        }
    }

    private var lastPath: String? = null
    private var lastIsLong: Boolean? = null
    private var lastHasCrop: Boolean? = null

    /**
     * A hard cast: the inflated layout's root must also be a FrameLayout, or construction throws
     * ClassCastException.
     */
    private val container = rootView as FrameLayout
    private val photoView = rootView.findViewById<SmartImageView>(R.id.cqo)

    /**
     * These are created by bindPhoto and stay null until a long item with a crop is bound.
     */
    private var spinnerIcon: TuxIconView? = null
    private var spinnerLayout: FrameLayout? = null
    private var spinAnimator: ObjectAnimator? = null

    private var data: CornerConfig? = null
    private var lastData: CornerConfig? = null

    private val outlineProvider = RoundRectOutlineProvider4(this, 1)
    private val sizeListener = BulletinLoadListener(this)

    /**
     * Starting at -1 means no real size matches on the first applySize call.
     */
    private var lastWidth = -1f
    private var lastHeight = -1f
    private var photoItem: BulletinPhotoItem? = null

    override fun getView(): View {
        return rootView
    }

    override fun getAnimator(): ObjectAnimator? {
        return spinAnimator
    }

    override fun bindPhoto(item: BulletinPhotoItem) {
        // Only the long/crop pair is compared. An item whose pair equals the previous one leaves
        // the overlay and animator exactly as they were.
        if (item.isLong == lastIsLong && item.hasCrop == lastHasCrop) return
        lastIsLong = item.isLong
        lastHasCrop = item.hasCrop
        // After this branch, getAnimator returns null and the overlay, if it was built, is hidden.
        if (!item.isLong || !item.hasCrop) {
            spinnerLayout?.hideView()
            spinAnimator = null
            return
        }
        // The overlay is built once and reused on later binds. return@run leaves only this
        // building block, so the show and animator steps below still run.
        run {
            if (spinnerLayout != null) {
                return@run
            }
            val ctx = container.context
            spinnerLayout = FrameLayout(ctx).apply {
                id = R.id.cqr
                applyLayoutParams(
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                background = GradientDrawableBuilder().apply {
                    defaultColorRes = R.attr.dr
                }.build(ctx)
                alphaValue = 0.6f
                setVisibilityValue(View.GONE, this)
                spinnerIcon = TuxIconView(ctx, null, R.attr.xb).apply {
                    id = R.id.cqq
                    applyIconLayoutParams(
                        FrameLayout.LayoutParams(
                            Dimens.dp(48).px,
                            Dimens.dp(48).px
                        ).also {
                            it.gravity = Gravity.CENTER
                        }
                    )
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    setTuxIcon(IconDrawableBuilder().apply {
                        iconRes = R.raw.icon_spinner_normal
                        colorRes = R.attr.zy
                    })
                }
                addView(spinnerIcon)
                container.addView(this)
            }
        }
        spinnerLayout?.let { ViewVisibility.setVisibility(View.VISIBLE, it) }
        // A new animator is created on each qualifying bind but not started here; callers get it
        // through getAnimator. It turns the icon from 0 to 359 degrees every 1000ms at constant
        // speed, forever.
        spinAnimator = ObjectAnimator.ofFloat(spinnerIcon, "rotation", 0f, 359f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
            interpolator = LinearInterpolator()
        }
    }

    override fun applyCorners(config: CornerConfig?) {
        data = config
        // Clipping follows the config. A null config turns clipping off but leaves the previous
        // provider and lastData in place.
        rootView.clipToOutline = config != null
        if (config == null) return
        lastData = config
        rootView.outlineProvider = outlineProvider
    }

    override fun showPhoto(item: BulletinPhotoItem) {
        bindPhoto(item)
        hidePhoto(item)
    }

    override fun hidePhoto(item: BulletinPhotoItem) {
        // Long items use the local image path. Other items use the first remote image, preferring
        // its crop URL when the load option is on, and take the first URL from its list.
        val url = if (item.isLong) {
            item.imageInfo?.path
        } else {
            val image = item.remoteImage?.firstItem()
            val imageUrl = if (BulletinImageLoadOpt.isBulletinImageLoadOptEnabled()) {
                image?.let { it.cropUrl ?: it.originUrl }
            } else {
                image?.originUrl
            }
            imageUrl?.urlList?.firstItem()
        }
        // A repeated URL skips the whole reload, resizing included. Because lastPath starts null,
        // an item without any URL on first bind does nothing.
        if (url == lastPath) return
        lastPath = url
        photoView.setController(null)
        if (item.isLong) {
            bindSize(item)
        } else {
            // For remote items, bindSize first sizes from local image info, if present, and may
            // run a local load. applySize then resizes with the remote dimensions. If both sizes
            // are equal, the size cache lets the remote load run straight away.
            bindSize(item)
            val remoteImg = item.remoteImage?.firstItem()
            val urlModel = if (BulletinImageLoadOpt.isBulletinImageLoadOptEnabled()) {
                remoteImg?.let { it.cropUrl ?: it.originUrl }
            } else {
                remoteImg?.originUrl
            }
            // Missing dimensions become 0, which applySize treats as an unknown size.
            val width = urlModel?.width?.toFloat() ?: 0f
            val height = urlModel?.height?.toFloat() ?: 0f
            applySize(width, height, item.isEmojiType(remoteImg?.type)) {
                BulletinImageLoader.loadRemote(this, item, urlModel)
            }
        }
    }

    fun bindSize(item: BulletinPhotoItem) {
        // Without local image info, nothing is sized or loaded here.
        val imgInfo = item.imageInfo ?: return
        val width = imgInfo.width?.toFloat() ?: 0f
        val height = item.imageInfo?.height?.toFloat() ?: 0f
        applySize(width, height, item.isEmojiType(item.imageInfo?.type)) {
            BulletinImageLoader.loadLocal(item, this)
        }
    }

    // Sizes the photo by its aspect ratio; the callback only runs when a size is known
    fun applySize(
        width: Float,
        height: Float,
        isEmoji: Boolean,
        success: () -> Unit
    ) {
        // For the same size as the last call, the layout is already correct, so only the load
        // callback runs.
        if (width == lastWidth && height == lastHeight) {
            success()
            return
        }
        lastWidth = width
        lastHeight = height
        // An unknown size gives a fixed 180×320dp frame and skips the callback. A later call with
        // the same zero size hits the cache above and then does run it.
        if (width == 0f || height == 0f) {
            rootView.refreshLayoutParams(
                rootView.layoutParams.also {
                    it.width = Dimens.dp(180).toInt()
                    it.height = Dimens.dp(320).toInt()
                }
            )
            return
        }
        val ratio = width / height
        val newWidth: Float
        val newHeight: Double
        // Example: 1000×2000 has ratio 0.5, giving a 180dp width and a height of min(360, 320) =
        // 320dp. 1600×900 has ratio ≈1.78, giving 260dp and about 146dp, within the 80–180 range.
        // Ratios from 1 up to 1.2 get 180dp wide with a height kept between 140 and 180dp. Emoji
        // keep their own dimensions in dp, but never narrower than 150dp or shorter than
        // 150/ratio.
        if (isEmoji) {
            newWidth = maxOf(Dimens.dp(width), Dimens.dp(150))
            newHeight = maxOf(Dimens.dp(height), Dimens.dp(150) / ratio).toDouble()
        } else if (ratio < 1.0f) {
            newWidth = Dimens.dp(180)
            newHeight = maxOf(Dimens.dp(180).toDouble(), minOf(newWidth * 1.0 / ratio, Dimens.dp(320).toDouble()))
        } else if (ratio <= 1.2) {
            newWidth = Dimens.dp(180)
            newHeight = maxOf(Dimens.dp(140).toDouble(), minOf(newWidth * 1.0 / ratio, Dimens.dp(180).toDouble()))
        } else {
            newWidth = Dimens.dp(260)
            newHeight = maxOf(Dimens.dp(80).toDouble(), minOf(newWidth * 1.0 / ratio, Dimens.dp(180).toDouble()))
        }
        rootView.refreshLayoutParams(
            rootView.layoutParams.also {
                it.width = newWidth.toInt()
                it.height = newHeight.toInt()
            }
        )
        success()
    }

    fun createCircleOptions(item: BulletinPhotoItem): CircleOptions2? {
        // Returns null until applyCorners has stored a non-null config.
        val config = data ?: return null
        return ImageRequestBuilder3().apply {
            val comments = item.commentUIOverview?.comments
            // The top corners always follow the config. The bottom-right and bottom-left radii are
            // kept only when comments is not empty by isEmptyList; otherwise they are 0.
            sizeSpec = CornerRadii3(
                config.topLeft,
                config.topRight,
                if (comments.isEmptyList()) {
                    0f
                } else {
                    config.bottomRight
                },
                if (!comments.isEmptyList()) {
                    config.bottomLeft
                } else {
                    0f
                }
            )
            roundAsCircle = false
        }.build()
    }
}
