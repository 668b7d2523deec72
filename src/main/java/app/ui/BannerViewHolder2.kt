/*
 * Binds a room banner into a card that switches between a one-line scrolling title when collapsed
 * and a title, subtitle and larger icon when expanded. onBind fills all three text views from the
 * banner's image content and sizes the collapsed title. getExpandedHeight lays the title out with
 * a StaticLayout and keeps it in textLayout, which onStateChanged reads to decide whether to dim
 * the icon. onStateProgress cross-fades the two text groups during the panel animation, and
 * setListener starts or stops the marquee. On recycle, the last bound text is measured and
 * reported in an analytics event.
 */
package app.ui

import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveLynxBannerReverseSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveNewBannerFontOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.ReportTextFullDisplaySetting
import com.bytedance.android.livesdk.model.BannerInRoom
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.reflect.Field
import webcast.data.BannerImageContent

/**
 * 房间内 banner 的 ViewHolder，支持收起（跑马灯）与展开两种状态
 */
class BannerViewHolder2(
    itemView: View,
    private val onBannerClick: (BannerInRoom) -> Unit,
    private val dataChannel: DataChannel?
) : BaseBannerViewHolder(itemView) {

    /**
     * marqueeView is the single-line title shown when collapsed; titleText and subTitle appear
     * only in the expanded state.
     */
    private val marqueeView: MarqueeTextView = itemView.findViewById(R.id.ymt)
    private val titleText: TextView = itemView.findViewById(R.id.ytf)
    private val subTitle: TextView = itemView.findViewById(R.id.yte)
    private val iconView: ImageView = itemView.findViewById(R.id.bi4)

    /**
     * Chosen once per holder, from one theme color when the room function service allows the
     * current room and from another otherwise. onBind and COLLAPSE restore it, and the expanded
     * blend uses it as the backdrop.
     */
    private val defaultBackground: Int = if (
        ServiceManager.getService(IRoomFunctionService::class.java).isRoomAllowed(
            dataChannel.room,
            null
        )
    ) {
        itemView.context.wrapWithLiveTheme().getThemeColor(R.attr.ei_)
    } else {
        itemView.context.wrapWithLiveTheme().getThemeColor(R.attr.eqb)
    }

    /**
     * Set by getExpandedHeight and cleared in onBind, so onStateChanged only sees a layout
     * measured for the bound text. It stays null until the expanded height has been requested.
     */
    private var textLayout: StaticLayout? = null
    /**
     * Last bound banner; onRecycled returns early while this is still null.
     */
    private var bannerRoom: BannerInRoom? = null

    /**
     * banner 上报 banner文字展示完整情况
     */
    override fun onRecycled() {
        val bannerRoom = this.bannerRoom ?: return
        val dataChannel = this.dataChannel
        // displayStyle 1 only changes the incomplete_show_type label below, from ellipsize_end to
        // marquee.
        val isMarquee = bannerRoom.displayStyle == 1
        val textView =
            if (marqueeView.isVisible()) marqueeView else titleText
        if (ReportTextFullDisplaySetting.enable()) {
            textView.text?.let { text ->
                if (text.isNotEmpty()) {
                    val textNum = text.length
                    // Characters actually shown are compared with text.length. For example, 40
                    // characters with 28 shown gives is_complete_show 0 and, with displayStyle 1,
                    // incomplete_show_type marquee.
                    val display = TextStatsUtils.getDisplayedCharCount(textView)
                    val isAnchor = dataChannel.isAnchor
                    // The role is checked in order: anchor first, then the current user's admin
                    // attribute, else viewer.
                    val screenBarrageLevel = if (isAnchor) {
                        "anchor"
                    } else {
                        val userAttr = UserService.getInstance().user().currentUser.userAttr
                        if (userAttr != null && userAttr.isAdmin) {
                            "admin"
                        } else {
                            "viewer"
                        }
                    }
                    // Fields come from the data channel's room, the enter parameters and the
                    // measurements above. A missing channel or room gives 0 for room_id and
                    // anchor_id and null for live_type.
                    LiveEventFactory.createEvent("livesdk_container_content_show")
                        .setDataChannelLogs(dataChannel)
                        .putValue(
                            EnterParams4.getEnterFromMerge(),
                            "enter_from_merge"
                        )
                        .putValue(
                            EnterParams4.getEnterMethod(),
                            "enter_method"
                        )
                        .putValue(dataChannel?.get(RoomChannel::class.java)?.id ?: 0L, "room_id")
                        .putValue(
                            dataChannel?.get(RoomChannel::class.java)?.streamType?.let {
                                LiveTypeMapper.getLiveType(it)
                            },
                            "live_type"
                        )
                        .putValue(
                            EnterParams4.getActionType(),
                            "action_type"
                        )
                        .putValue(dataChannel?.get(RoomChannel::class.java)?.ownerUserId ?: 0L, "anchor_id")
                        .putValue(UserService.getInstance().user().currentUserId, "user_id")
                        .putValue(
                            if (dataChannel == null) {
                                "viewer"
                            } else if (dataChannel.isAnchor) {
                                "anchor"
                            } else if (AdminChecker.isAdmin(dataChannel)) {
                                "admin"
                            } else {
                                "viewer"
                            },
                            "user_type"
                        )
                        .putValue(screenBarrageLevel, "user_type")
                        .putValue(
                            if (isAnchor) "live_take_detail" else "live_detail",
                            "event_page"
                        )
                        .putValue("banner", "component_type")
                        .putValue("regular", "content_type")
                        .putValue(TextStatsUtils.detectLanguage(text.toString()).typeName,
                            "language_type"
                        )
                        .putValue(textNum, "character_total_number")
                        .putValue(display, "character_show_number")
                        .putValue(if (textNum == display) "1" else "0", "is_complete_show")
                        .putValue(
                            if (textNum == display) ""
                            else if (isMarquee) "marquee"
                            else "ellipsize_end",
                            "incomplete_show_type"
                        )
                        .putValue(DisplayUtils3.px2dp(DisplayUtils3.getScreenWidth().toFloat()).toInt(),
                            "device_width"
                        )
                        .putValue(itemView.width, "component_width")
                        .putValue(text, "content_detail")
                        .send()
                }
            }
        }
    }

    override fun getExpandedHeight(): Int {
        // 按标题当前宽度排版，根据行数决定展开高度
        val view = titleText
        val width = itemView.width
        val text = view.text
        var layout: StaticLayout? = null
        if (text.isNotEmpty()) {
            val paint: TextPaint = view.paint
            // Width left for text is the item width minus the title's horizontal padding and
            // margins. For example, a 300px item with 8px padding on each side and a 12px
            // marginStart leaves 272px.
            val availableWidth = width - view.paddingLeft - view.paddingRight -
                    ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) -
                    ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            if (availableWidth > 0) {
                // The builder copies the TextView's spacing, padding, break and hyphenation
                // settings, so its line breaks match what titleText would render.
                val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, availableWidth)
                builder.setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
                builder.setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
                builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                builder.setIncludePad(view.includeFontPadding)
                builder.setBreakStrategy(view.breakStrategy)
                builder.setHyphenationFrequency(view.hyphenationFrequency)
                layout = builder.build()
            }
        }
        // This is stored even when null, so onStateChanged never dims the icon based on an older
        // text's layout.
        textLayout = layout
        if (layout == null) return super.getExpandedHeight()
        // One line maps to 44dp, two lines to 56dp, and three or more to 72dp. Empty text or no
        // remaining width falls back to the base class height.
        return when (layout.lineCount) {
            1 -> DimensionUtils2.toPx(DpConverter2.toDp(44))
            2 -> DimensionUtils2.toPx(DpConverter2.toDp(56))
            else -> DimensionUtils2.toPx(DpConverter2.toDp(72))
        }
    }

    override fun onBind(bannerInRoom: BannerInRoom) {
        ViewOutlineHelper.setRoundCorner(DimensionUtils2.toPx(DpConverter2.toDp(8)), itemView)
        var imageContent = bannerInRoom.imageContent
        val background = bannerInRoom.background
        // When there is no image content and the setting is on, a new BannerImageContent holding
        // only tabTitle is used, so the subtitle stays null.
        if (imageContent == null && LiveLynxBannerReverseSetting.enable()) {
            imageContent = BannerImageContent()
            imageContent.title = bannerInRoom.tabTitle
        }
        marqueeView.text = imageContent?.title
        titleText.text = imageContent?.title
        subTitle.text = imageContent?.subTitle
        // Runs after the text is set, because the chosen size depends on the text.
        updateTextSize(marqueeView)
        // Clears any blended color left on this recycled view by a previous expanded banner.
        itemView.setBackgroundColor(defaultBackground)
        LiveImageLoader.getInstance().load(background?.activeIcon).into(iconView)
        // Drops the layout measured for the previous text; getExpandedHeight rebuilds it.
        textLayout = null
        bannerRoom = bannerInRoom
    }

    override fun setListener(type: LifecycleAction) {
        when (type) {
            LifecycleAction.START -> {
                marqueeView.apply {
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                    // 通过反射关闭跑马灯的渐隐效果
                    if (MarqueeTextView.marqueeFadeModeField == null) {
                        runCatching {
                            val declaredField: Field? = TextView::class.java.getDeclaredField("mMarqueeFadeMode")
                            MarqueeTextView.marqueeFadeModeField = declaredField
                            declaredField?.isAccessible = true
                        }.exceptionOrNull()?.let {
                            LiveLog.error("MarqueeTextView get mMarqueeFadeMode failed", it)
                        }
                    }
                    MarqueeTextView.marqueeFadeModeField?.set(this, 0)
                    // Scrolls once. When scrolling stops, the listener passes this holder to
                    // onPlayStateChanged.
                    setMarqueeRepeatLimit(1)
                    setMarqueeStatusChangeListener(object : MarqueeTextView.IMarqueeStatusChange {
                        override fun onMarqueeStatusChange(isPlaying: Boolean) {
                            if (!isPlaying) {
                                onPlayStateChanged(this@BannerViewHolder2)
                            }
                        }
                    })
                    // A TextView marquee only scrolls while the view is selected or focused, so
                    // selecting it starts the scroll.
                    marqueeView.isSelected = true
                }
            }

            LifecycleAction.STOP -> {
                // Deselecting stops the scroll; updateTextSize then restores one line with an end
                // ellipsis.
                marqueeView.isSelected = false
                updateTextSize(marqueeView)
            }
        }
    }

    /**
     * Forces one line with an end ellipsis. With the font setting on, it picks 12sp for empty
     * text, a cached pixel size for text already seen at this density, or otherwise a measured
     * size. Measurement tries 11sp when the text is wider than the budget at 12sp, and falls back
     * to 12sp if 11sp still does not fit. The final size is then cached by text.
     */
    private fun updateTextSize(textView: MarqueeTextView) {
        marqueeView.maxLines = 1
        marqueeView.ellipsize = TextUtils.TruncateAt.END
        if (LiveNewBannerFontOptSetting.enable()) {
            val text = textView.text?.toString()
            if (text.isNullOrEmpty()) {
                marqueeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else {
                val density = textView.context.resources.displayMetrics.density
                if (density != lastDensity) {
                    // 屏幕密度变化后，已缓存的字号失效
                    if (lastDensity > 0f) {
                        // trimToSize(-1) evicts every entry. It is skipped on the first call,
                        // while lastDensity still holds -1.
                        densityCache.value.trimToSize(-1)
                    }
                    lastDensity = textView.context.resources.displayMetrics.density
                }
                // Cached values are pixel sizes read from getTextSize, so they are applied with
                // COMPLEX_UNIT_PX.
                densityCache.value.get(text)?.run {
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this
                    )
                } ?: run {
                    marqueeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

                    // The budget is 106dp in pixels minus the view's padding and margins. For
                    // example, a 212px budget with 4px padding on each side leaves 204px for the
                    // text.
                    val availableWidth = DimensionUtils2.toPx(DpConverter2.toDp(106f)) -
                            textView.paddingEnd -
                            textView.paddingStart -
                            ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) -
                            ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                    val paint = textView.paint

                    if (paint != null) {
                        val textWidth = paint.measureText(text)
                        if (textWidth > availableWidth) {
                            marqueeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                            if (paint.measureText(text) > availableWidth) {
                                marqueeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            }
                        }
                    }
                }
            }
        }
        // This also runs after a cache hit, rewriting the same entry with the same size.
        if (LiveNewBannerFontOptSetting.enable() && marqueeView.text.isNotNullOrEmpty()) {
            densityCache.value.put(
                marqueeView.text.toString(),
                marqueeView.getTextSize()
            )
        }
    }

    override fun onStateChanged(bannerInRoom: BannerInRoom, state: PanelState6) {
        when (state) {
            // Shows the expanded views with a 32dp icon.
            PanelState6.EXPAND -> {
                titleText.setVisible()
                subTitle.setVisible()
                iconView.setVisible()
                marqueeView.setGone()

                iconView.updateLayoutParams {
                    height = DimensionUtils2.toPx(DpConverter2.toDp(32))
                    width = DimensionUtils2.toPx(DpConverter2.toDp(32))
                }
                // Dims the icon to 0.4 alpha when any line of the stored layout is wider than the
                // item width less 32dp. A null textLayout leaves the alpha as it was, and COLLAPSE
                // resets it to 1.
                if (textLayout?.run {
                        (0..<lineCount).any { line ->
                            getLineWidth(line) > itemView.width - DimensionUtils2.toPx(DpConverter2.toDp(32))
                        }
                    } == true) {
                    iconView.alpha = 0.4f
                }
                iconView.setVisible()

                // A missing or unparseable color leaves the current background unchanged.
                // normalizeHexColor first moves a trailing alpha pair to the front.
                val newColor =
                    bannerInRoom.background?.backgroundColor?.let {
                        runCatching { Color.parseColor(normalizeHexColor(it)) }.getOrNull()
                    }
                if (newColor != null) {
                    val newAlpha = Color.alpha(newColor) / 255f
                    val newR = Color.red(newColor) / 255f
                    val newG = Color.green(newColor) / 255f
                    val newB = Color.blue(newColor) / 255f

                    val originAlpha = Color.alpha(defaultBackground) / 255f
                    val originR = Color.red(defaultBackground) / 255f
                    val originG = Color.green(defaultBackground) / 255f
                    val originB = Color.blue(defaultBackground) / 255f

                    // Channels are converted to linear light so the blend is not done on
                    // gamma-encoded values.
                    val newLinearR = srgbToLinear(newR)
                    val newLinearG = srgbToLinear(newG)
                    val newLinearB = srgbToLinear(newB)
                    val originLinearR = srgbToLinear(originR)
                    val originLinearG = srgbToLinear(originG)
                    val originLinearB = srgbToLinear(originB)

                    // 在线性空间中把 banner 背景色叠加到默认背景上
                    val outA = newAlpha + originAlpha * (1 - newAlpha)
                    // Standard source-over compositing: each linear channel is weighted by its
                    // alpha, then divided by outA. For example, a new color at alpha 0.5 over an
                    // opaque default gives outA 1, so each channel is the average of the two
                    // linear values. When outA is near zero the result stays 0, which is fully
                    // transparent.
                    var blendedColor = 0
                    if (!(outA < 1e-5f)) {
                        val outLinearR =
                            (newLinearR * newAlpha + originLinearR * originAlpha * (1 - newAlpha)) / outA
                        val outLinearG =
                            (newLinearG * newAlpha + originLinearG * originAlpha * (1 - newAlpha)) / outA
                        val outLinearB =
                            (newLinearB * newAlpha + originLinearB * originAlpha * (1 - newAlpha)) / outA

                        // Clamping to 0..1 keeps the 0..255 values passed to Color.argb in range.
                        val outR = linearToSrgb(outLinearR).clamp(0f, 1f)
                        val outG = linearToSrgb(outLinearG).clamp(0f, 1f)
                        val outB = linearToSrgb(outLinearB).clamp(0f, 1f)

                        blendedColor = Color.argb(
                            (outA * 255).toInt(),
                            (outR * 255).toInt(),
                            (outG * 255).toInt(),
                            (outB * 255).toInt()
                        )
                    }
                    itemView.setBackgroundColor(blendedColor)
                }
            }

            // Restores the marquee, a 24dp full-alpha icon and the default background, undoing the
            // expanded dimming and blend.
            PanelState6.COLLAPSE -> {
                titleText.setGone()
                subTitle.setGone()
                marqueeView.setVisible()

                iconView.setVisible()
                iconView.alpha = 1f
                iconView.updateLayoutParams {
                    height = DimensionUtils2.toPx(DpConverter2.toDp(24))
                    width = DimensionUtils2.toPx(DpConverter2.toDp(24))
                }
                iconView.setVisible()
                itemView.setBackgroundColor(defaultBackground)
            }

            PanelState6.EXPANDING, PanelState6.COLLAPSING -> {
                // The icon stays hidden for the whole animation and is shown again by the final
                // EXPAND or COLLAPSE state.
                iconView.setGone()
            }
        }
    }

    // 把 RRGGBBAA 转成 Color.parseColor 可识别的 #AARRGGBB
    fun normalizeHexColor(colorStr: String): String {
        // Any exception yields transparent black.
        return runCatching {
            // Eight or nine characters are read as RRGGBBAA with an optional '#', and the last two
            // hex digits move to the front; for example, '#11223344' becomes '#44112233'. Six
            // characters only gain a '#'. Other lengths pass through unchanged for
            // Color.parseColor to accept or reject.
            if (colorStr.length == 9 || colorStr.length == 8) {
                val hex = if (colorStr.startsWith("#")) colorStr.drop(1) else colorStr
                val rawColor = hex.takeLast(2).plus(hex.dropLast(2))
                "#$rawColor"
            } else if (colorStr.length == 6) {
                "#$colorStr"
            } else {
                colorStr
            }
        }.getOrDefault("#00000000")
    }

    /**
     * Each animation switches the visible text group at offset 0.5 and maps each half onto a 0..1
     * alpha. While EXPANDING, the marquee fades out before 0.5 and the title and subtitle fade in
     * after it; for example, offset 0.75 gives alpha 0.5. COLLAPSING mirrors this, and other
     * states are ignored.
     */
    override fun onStateProgress(state: PanelState6, offset: Float) {
        when (state) {
            PanelState6.EXPANDING -> {
                if (offset >= 0.5f) {
                    titleText.setVisible()
                    subTitle.setVisible()
                    marqueeView.setGone()
                    // 透明度渐增，从0到1
                    val alpha = (offset - 0.5f) * 2f
                    titleText.setProgressAlpha(alpha)
                    subTitle.setProgressAlpha(alpha)
                } else {
                    marqueeView.setVisible()
                    titleText.setGone()
                    subTitle.setGone()
                    // 透明度渐减，从1到0
                    ViewAlphaUtils.prepareForAlpha(marqueeView)
                    marqueeView.alpha = 1 - offset * 2f
                }
            }

            PanelState6.COLLAPSING -> {
                if (offset >= 0.5f) {
                    marqueeView.setVisible()
                    titleText.setGone()
                    subTitle.setGone()
                    // 透明度渐增，从0到1
                    ViewAlphaUtils.prepareForAlpha(marqueeView)
                    marqueeView.alpha = (offset - 0.5f) * 2f
                } else {
                    titleText.setVisible()
                    subTitle.setVisible()
                    marqueeView.setGone()
                    // 透明度渐减，从1到0
                    val alpha = 1 - offset * 2f
                    titleText.setProgressAlpha(alpha)
                    subTitle.setProgressAlpha(alpha)
                }
            }

            else -> {}
        }
    }

    // sRGB 与线性颜色互转，用于背景色混合
    private fun srgbToLinear(value: Float): Float =
        if (value <= 0.04045f) value / 12.92f else Math.pow(
            ((value + 0.055f) / 1.055f).toDouble(),
            2.4f.toDouble()
        ).toFloat()

    /**
     * Inverse of srgbToLinear, using the standard sRGB curve. For example, 0.5 linear maps back to
     * about 0.735.
     */
    private fun linearToSrgb(value: Float): Float =
        if (value <= 0.0031308f) value * 12.92f else (1.055f * Math.pow(
            value.toDouble(),
            1.0 / 2.4
        ) - 0.055f).toFloat()


    /**
     * Shared by all holders. lastDensity starts at -1 so the first density seen does not clear the
     * cache. densityCache maps title text to a pixel size and is created on first use.
     */
    companion object {
        var lastDensity: Float = -1f
        val densityCache = lazy { LruCache10<String, Float>() }
    }
}
