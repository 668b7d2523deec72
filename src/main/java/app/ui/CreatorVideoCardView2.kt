/*
 * Shows a creator video card with a poster image, plus the creator's avatar and name in an info
 * area that can be hidden, all inside a rounded 10dp outline. bind loads the images through
 * PdpImageLoader and sizes each request from its target's layout params. A config flag, read once
 * at construction, switches poster loading to loadSafely and posts the avatar load through
 * postBackground. adjustWidth derives the card's height from a width, so the layout keeps one
 * aspect ratio.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoCardDTO
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpCreatorVideoScrollOptConfig
import com.ss.android.ugc.tiktok.lite.R

/**
 * Creator 视频卡片，高由宽按[ratio]计算
 */
internal class CreatorVideoCardView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    /**
     * Width-to-height ratio; height is width divided by this, so cards are taller than wide.
     */
    private val ratio = 0.75f
    private val posterImage: SmartImageView
    private val infoContainer: LinearLayout
    private val creatorAvatar: AvatarView
    private val creatorNameText: TuxTextView
    /**
     * Read from the config once per view; only the value 1 turns on the alternate loading paths
     * used in bind.
     */
    private val loadImageOptEnabled: Boolean =
        EcSeaPdpCreatorVideoScrollOptConfig.modelLazy.value.enableLoadImageOpt == 1

    var data: SeaPdpCreatorVideoCardDTO? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.avm, this)
        posterImage = findViewById(R.id.kqh)
        findViewById<View>(R.id.kra)
        infoContainer = findViewById(R.id.mpe)
        creatorAvatar = findViewById(R.id.kq2)
        creatorNameText = findViewById(R.id.yb6)

        // The background is set only when the theme attribute resolves; otherwise the default
        // background stays.
        val bgColor = context.resolveOrNull(R.attr.zc)
        bgColor?.let { setBackgroundColor(it) }

        val radius = dpToPx(10)
        // The rounded outline clips the poster and the info area along with the card itself.
        outlineProvider = RoundedOutlineProvider(radius)
        clipToOutline = true
    }

    fun bind(dto: SeaPdpCreatorVideoCardDTO?) {
        // A null card is ignored, leaving the earlier data and images in place.
        dto ?: return
        dto.poster?.let {
            it.applyScenes(ImageScene.PDP_CREATOR_VIDEO_CELL_IMAGE)
            PdpImageLoader.buildRequest(it).apply {
                val lp = posterImage.layoutParams
                val overrideHeight = lp.height
                val overrideWidth = lp.width
                // Only fixed positive sizes override the request; match_parent, wrap_content or
                // zero leave sizing to the loader.
                if (overrideHeight > 0 && overrideWidth > 0) {
                    this.overrideWidth = overrideWidth
                    this.overrideHeight = overrideHeight
                }
                fadeIn = true
                anim = true
                scaleType = ImageScaleType.CENTER_CROP
                targetView = posterImage
            }.apply {
                if (!loadImageOptEnabled) {
                    load()
                } else {
                    loadSafely()
                }
            }
        }

        // Avatar and name are filled only while the info area is visible, so showing it after bind
        // needs another bind to fill them.
        if (infoContainer.visibility == View.VISIBLE) {
            val loadFunc: () -> Unit = {
                PdpImageLoader.buildRequest(dto.creatorAvatar).apply {
                    val lp = creatorAvatar.layoutParams
                    val overrideHeight = lp.height
                    val overrideWidth = lp.width
                    if (overrideHeight > 0 && overrideWidth > 0) {
                        this.overrideWidth = overrideWidth
                        this.overrideHeight = overrideHeight
                    }
                    fadeIn = true
                    anim = true
                    scaleType = ImageScaleType.CENTER_CROP
                    targetView = creatorAvatar
                }.load()
            }
            if (!loadImageOptEnabled) {
                loadFunc()
            } else {
                postBackground {
                    loadFunc()
                }
            }

            if (!loadImageOptEnabled) {
                PdpImageLoader.buildRequest(dto.creatorAvatar).apply {
                    val lp = creatorAvatar.layoutParams
                    val overrideHeight = lp.height
                    val overrideWidth = lp.width
                    if (overrideHeight > 0 && overrideWidth > 0) {
                        this.overrideWidth = overrideWidth
                        this.overrideHeight = overrideHeight
                    }
                    fadeIn = true
                    anim = true
                    scaleType = ImageScaleType.CENTER_CROP
                    targetView = creatorAvatar
                }.load()
            }

            creatorNameText.text = dto.creatorName
            creatorAvatar.foreground = null
        }
        // Stored only after a non-null card has been bound.
        data = dto
    }

    fun setInfoHidden(hidden: Boolean) {
        if (hidden) {
            infoContainer.hide()
        } else {
            infoContainer.showView()
        }
    }

    /**
     * 设置宽度
     */
    fun adjustWidth(targetWidth: Int) {
        if (targetWidth <= 0) return
        // Rounded to nearest: width 300 gives 300 / 0.75 + 0.5 = 400.5, so height 400; width 100
        // gives 133.83, so 133.
        val targetHeight = ((targetWidth / ratio) + 0.5f).toInt()
        if (layoutParams == null) {
            val params = FrameLayout.LayoutParams(targetWidth, targetHeight)
            trackLayoutParamsChange(this)
            layoutParams = params
        } else if (targetWidth != layoutParams.width && layoutParams.height > 0) {
            layoutParams.width = targetWidth
            layoutParams.height = targetHeight
            requestLayout()
        }
    }

}
