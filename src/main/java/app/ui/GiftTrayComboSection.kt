/*
 * Drives one combo gift tray row. bindChannel looks up the icon, description, divider,
 * combo-count, count-label and combo-text views in the container and styles them for the given
 * GiftTrayStyle. showGift then stores the GiftSendRecord as currentRecord, fills those views from
 * it and starts one of three image-loading paths. The view fields are nullable and only
 * bindChannel assigns them, so calls made before it, or after dispose, leave the views untouched.
 * shouldMirror and getLocation read currentRecord and the icon's position to report a screen point
 * on one side of the icon, while show and hide post a combo runnable and detach click listeners.
 */
package app.ui

import Y.ComboListener
import Y.ComboRunnable
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.InteractServiceDel
import com.bytedance.android.livesdk.gift.model.GiftColorInfo
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class GiftTrayComboSection(layout: FrameLayout) : BaseGiftTray(layout), GiftTrayViews {
    var giftImageView: GiftIconView? = null
    var trayDescView: TitleTextView? = null
    var dividerView: View? = null
    var comboCountView: TextView? = null
    var trayCountView: TitleTextView? = null
    var comboTextView: TextView? = null
    /**
     * Built on first use, only in the dynamic-image path when sendType is not 3, and then reused
     * by later showGift calls, so its imageModel and callback are overwritten on each load.
     */
    val imageBuilderLazy: Lazy<FrescoGiftLoader> = lazy { FrescoGiftLoader(layout) }

    /**
     * Created once with this section and returned unchanged by getAnimationController.
     */
    val comboAnimator: ComboGiftAnimationListener = ComboGiftAnimationListener(this)
    override fun getContainerView(): TitleTextView? {
        return trayCountView
    }

    override fun getImageView(): GiftIconView? {
        return giftImageView
    }

    override fun getComboCount(): TextView? {
        return comboCountView
    }

    /**
     * Each of the three views gets its own ComboListener with a distinct integer argument (35, 36,
     * 37), and hide clears all three of them.
     */
    override fun attachListeners(context: Context) {
        giftImageView?.setClickListener(
            ComboListener(
                this@GiftTrayComboSection,
                context,
                35
            )
        )
        trayDescView?.setClickListener(
            ComboListener(
                this@GiftTrayComboSection,
                context,
                36
            )
        )
        comboCountView?.setClickListener(
            ComboListener(
                this@GiftTrayComboSection,
                context,
                37
            )
        )
    }

    /**
     * A null record still produces text, because the nullable toString yields the string "null".
     */
    override fun setComboId(record: GiftSendRecord?) {
        this.setComboText(record?.colorId.toString())
    }

    /**
     * The x coordinate is moved by one icon width, to the left when mirrored and to the right
     * otherwise. For example, an icon at x=100 with width 40 gives 60 when mirrored and 140 when
     * not. If the icon view is null, location is left as the caller passed it.
     */
    override fun getLocation(location: IntArray) {
        val mirror = shouldMirror()
        val iconWidth: Int
        if (mirror) {
            giftImageView?.getLocationOnScreen(location)
            iconWidth = giftImageView?.width ?: 0
            location[0] -= iconWidth
            GiftTrayLogger.logInfo(
                "LiveGiftTrayComboGiftSection",
                "mirror x${location[0]} y${location[1]}")
        } else {
            giftImageView?.getLocationOnScreen(location)
            iconWidth = giftImageView?.width ?: 0
            location[0] += iconWidth
            GiftTrayLogger.logInfo(
                "LiveGiftTrayComboGiftSection",
                "no mirror x${location[0]} y${location[1]}")
        }
    }

    /**
     * Must run before showGift or attachListeners, since it is the only place the view fields are
     * assigned.
     */
    override fun bindChannel(channel: DataChannel?, style: GiftTrayStyle) {
        this.channel = channel
        this.style = style

        giftImageView = container.findViewById(R.id.iif)
        trayDescView = container.findViewById(R.id.u2n)
        dividerView = container.findViewById(R.id.xu3)
        comboCountView = container.findViewById(R.id.dxb)
        comboCountView?.run {
            // The bold (weight 700) face is sized from the view's current text size and then set
            // italic.
            setTypeface(createTypefaceForSize(textSize, 700, context), Typeface.ITALIC)
        }

        trayCountView = container.findViewById(R.id.xu8)
        trayCountView?.run {
            setTypeface(createTypefaceForSize(textSize, 700, context), Typeface.ITALIC)
        }

        comboTextView = container.findViewById(R.id.nhm)
        if (style == GiftTrayStyle.MULTI_HOST_MEDIUM || style == GiftTrayStyle.MULTI_HOST_SMALL) {
            // The non-breaking space keeps this label on the same line as the count that follows
            // it.
            trayCountView?.text = getStringResource(R.string.pz7) + '\u00a0'
        } else {
            // In other styles, RTL pulls the combo count back by 5dp and LTR resets the margin to
            // 0. The count label gets a 12dp start margin only in RTL.
            comboCountView?.let { setStartMargin(if (isRtl()) dpToPx(-5.0f).toInt() else 0, it) }
            if (isRtl()) {
                trayCountView?.let { setStartMargin(dpToPx(12.0f).toInt(), it) }
            }
        }

        // 8 is View.GONE, so the divider is hidden on every bind.
        dividerView?.let { ViewUtils5.setViewVisibility(8, it) }
    }

    override fun getDivider(): View? = dividerView
    override fun getAnimationController(): TrayAnimationController = comboAnimator

    override fun show() {
        startComboAnimation()
    }

    /**
     * Only the click listeners are removed. The views keep their text and images until the next
     * showGift or dispose.
     */
    override fun hide() {
        giftImageView?.setClickListener(null)
        trayDescView?.setClickListener(null)
        comboCountView?.setClickListener(null)
    }

    /**
     * After this, bindChannel has to run again before the section can show anything.
     */
    override fun dispose() {
        channel = null
        listener = null
        giftImageView = null
        trayDescView = null
        dividerView = null
        comboCountView = null
        trayCountView = null
        comboTextView = null
    }

    override fun showGift(record: GiftSendRecord, source: GiftRoomSource, position: Int) {
        currentRecord = record

        trayDescView?.setText(record.trayDesc)

        // A missing or empty color falls back to the themed attribute. An unparsable string makes
        // Color.parseColor throw, and the exception is swallowed, so the previous color stays.
        val colorStr = record.trayInfo?.trayDescTextColor
        if (colorStr.isNullOrEmpty()) {
            trayDescView?.setTextColor(getThemedColor(R.attr.et1, container.context))
        } else {
            try {
                trayDescView?.setTextColor(Color.parseColor(colorStr))
            } catch (e: Exception) {
                GiftTrayLogger.logIfOffline("LiveGiftTrayComboGiftSection", "ignore, no need to change color")
            }
        }

        val csw = comboTextView
        if (csw != null) {
            // When canSendAnchorGift is false, the combo text is always gone. Otherwise it shows
            // the plural string only in ONE_HOST_MEDIUM_V3, and in MULTI_HOST_SMALL it is wrapped
            // in parentheses, for example "(5 …)".
            if (canSendAnchorGift()) {
                val comboCount = currentRecord?.comboCount ?: 0
                val comboText =
                    getQuantityStringFormatted(R.plurals.n3, comboCount, formatCount(comboCount))
                when (style) {
                    GiftTrayStyle.ONE_HOST_MEDIUM_V3 -> {
                        csw.setVisible()
                        csw.text = comboText
                    }

                    GiftTrayStyle.MULTI_HOST_SMALL -> {
                        csw.setVisible()
                        csw.text = "($comboText)"
                    }

                    else -> csw.setGone()
                }
                // The weight is 700 for V3 and 400 otherwise, and it is applied even when the
                // style has just hidden the view.
                csw.typeface = if (style == GiftTrayStyle.ONE_HOST_MEDIUM_V3) {
                    createTypefaceForSize(csw.textSize, 700, csw.context)
                } else {
                    createTypefaceForSize(csw.textSize, 400, csw.context)
                }
            } else {
                csw.setGone()
            }
        }

        // A placeholder is set first, so the icon is not left showing the previous gift while the
        // new image loads, or when no image model is found.
        run {
            (giftImageView as? ImageView)?.setImageDrawable(loadDrawable(container.context, R.drawable.ev7))
        }

        comboCountView?.setViewAlpha(0)

        // Refreshes the background gradient and the count text for the new record.
        setComboText(currentRecord?.colorId.toString())

        // With a null model, no loading starts and the placeholder remains.
        val imageModel = getImageModel(record)
        if (imageModel != null) {
            if (currentRecord != null) { System.currentTimeMillis() }
            val isDynamic = hasDynamicImage(record)
            if (isDynamic) {
                val cb = GiftLocalLoadCallback(source, position, record, this)
                // When sendType is 3, the icon view loads the model's first URL itself. Other
                // dynamic images go through the shared Fresco loader with center-crop and fade,
                // and cb is wrapped in the load callback.
                if (currentRecord?.sendType == 3) {
                    val iconView = giftImageView
                    if (iconView != null) {
                        iconView.imageUrl = ListProtector.get(imageModel.getUrls(), 0)
                        iconView.loadImage()
                    }
                } else {
                    val loader = imageBuilderLazy.value
                    loader.imageModel = imageModel
                    loader.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    loader.context.resources.getDrawable(R.drawable.ev7)
                    loader.useFade = true
                    loader.imageLoadCallback = ImageLoadCallback9(imageModel, cb)
                    loader.into(giftImageView)
                }
            } else {
                // Static images go through the host Fresco helper with a callback that carries the
                // icon, source and position.
                val frescoHelper = ServiceLocator.getService(IHostFrescoHelper::class.java)
                val callback = GiftImageCallback4(giftImageView, source, this@GiftTrayComboSection, position)
                frescoHelper.pO1(imageModel, callback)
            }
        }

        val iconView = giftImageView
        // The runnable is posted after every load has been started, so it runs later on the view's
        // queue rather than inline.
        iconView?.let { HandlerHook.viewPost(it, ComboRunnable(this@GiftTrayComboSection, 177)) }

        updateTextSize(record, false)
    }

    /**
     * There are three cases. TRAY_ONLY resolves the gift's base image, and a usable tray dynamic
     * image wins next. Otherwise the first color variant matching the message's colorId that has
     * an image is used. For example, with [{2, null}, {2, A}] and colorId 2 the result is A, and
     * if no variant matches it falls back to the base image.
     */
    override fun getImageModel(record: GiftSendRecord): ImageModel? {
        return if (record.displayMode == TrayDisplayMode.TRAY_ONLY) {
            val gift = record.message?.mGift
            GiftImageResolver.resolveGiftImage(gift, gift?.image)
        } else if (hasDynamicImage(record)) {
            record.message?.mTrayInfo?.mDynamicImg
        } else {
            val message = record.message
            val gift = message?.mGift
            val colorInfos = gift?.colorInfos
            val list: List<GiftColorInfo> = colorInfos ?: emptyList()
            var colorInfo: GiftColorInfo? = null
            // First color variant matching the message's color that has its own image
            for (info in list) {
                if (info.colorId == message?.colorId && info.giftImage != null) {
                    colorInfo = info
                    break
                }
            }
            val dynamicImg = colorInfo?.giftImage
            if (dynamicImg != null) {
                return dynamicImg
            }
            val fallbackGift = record.message?.mGift
            GiftImageResolver.resolveGiftImage(fallbackGift, fallbackGift?.image)
        }
    }

    // Mirrors only when the tray allows it and the icon's center lies right of the receiver's on-screen center.
    fun shouldMirror(): Boolean {
        val record = currentRecord
        // This is false whenever the record or its trayInfo is null.
        val canMirror = record != null && record.trayInfo != null && record.trayInfo!!.canMirror
        var toUserId: Long? = null

        // The target id comes from monitorInfo, but useToUser overrides it with toUser's id. A
        // null toUser returns false at once.
        if (record != null && record.monitorInfo != null) {
            toUserId = record.monitorInfo!!.to_user_id
        }

        val useToUser = record != null && record.useToUser
        if (useToUser) {
            val toUser = record!!.toUser
            if (toUser == null) {
                return false
            }
            toUserId = toUser.getId()
        }

        if (toUserId != null) {
            val userId = toUserId
            // With no rectangle for the id, the method returns false.
            val targetRect = InteractServiceDel.LLILL.Qx2(userId)
            if (targetRect != null) {
                val targetCenterX = targetRect.centerX().toFloat()
                val view = giftImageView
                if (view != null) {
                    // The icon's center is its x plus half its width, using integer division, so a
                    // width of 41 gives a half of 20.
                    val w = view.width
                    val half = (w / 2).toFloat()
                    val gl = giftImageView?.x?.let { half + it }
                    if (gl != null && canMirror && gl > targetCenterX) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Does nothing unless the current record has sendType 3, in which case runnable 176 is posted
     * on the container.
     */
    fun startComboAnimation() {
        val record: GiftSendRecord? = currentRecord
        if (record != null && record.sendType == 3) {
            HandlerHook.viewPost(container, ComboRunnable(this@GiftTrayComboSection, 176))
        }
    }

    fun setComboText(text: String) {
        if (canSendAnchorGift()) {
            val rec = currentRecord
            // The gradient width is unitWidth times comboCount, for example 30 × 4 = 120, and a
            // missing value gives 0.
            val width = (rec?.unitWidth ?: 0) * (rec?.comboCount ?: 0)
            val cs = comboTextView
            if (cs != null) {
                if (style == GiftTrayStyle.ONE_HOST_MEDIUM_V3) {
                    // The checks run in order: plain, then gallery, then first. Anything else
                    // falls back to "normal".
                    val type = if (GiftMessageChecks.isPlainGift(rec))
                        "normal"
                    else if (GiftMessageChecks.isGalleryGift(currentRecord)) "gallery"
                    else if (currentRecord?.isFirst == true) "first"
                    else "normal"
                    val drawable: Drawable = GiftTrayConfigHelper.createFadeGradient(width, type)
                    cs.setBackground(drawable)
                }
            }
        }

        // The padding space goes on the trailing side, so "12" becomes "12 " in LTR and " 12" in
        // RTL.
        var displayText = text + " "
        if (isRtl()) {
            displayText = " $text"
        }

        // The width is a fixed size per character: "12 " is 3 characters, giving 24dp here and
        // 54dp in V3 RTL. Other styles keep their layout width.
        if (GiftNotifyUtils.isMultiHostSmall(style)) {
            val widthPx = dpToPx(8.0f).toInt()
            comboCountView?.layoutParams?.width = widthPx * displayText.length
            comboCountView?.requestLayout()
        } else if (style == GiftTrayStyle.ONE_HOST_MEDIUM_V3 && isRtl()) {
            val widthPx = dpToPx(18.0f).toInt()
            comboCountView?.layoutParams?.width = widthPx * displayText.length
            comboCountView?.requestLayout()
        }

        comboCountView?.text = displayText
    }

    companion object {
        @JvmStatic
        fun hasDynamicImage(record: GiftSendRecord): Boolean {
            val img = record.message?.mTrayInfo?.mDynamicImg ?: return false
            val urls = extractUrls(img)
            return urls != null && urls.size > 0
        }
    }

    /**
     * Skipped for multi-host small. The size is 27 when isSelfGift is false and compact is false,
     * and 23 otherwise, and unit 1 is dp.
     */
    fun updateTextSize(record: GiftSendRecord, compact: Boolean) {
        if (GiftNotifyUtils.isMultiHostSmall(style)) return

        val size = if (!GiftMessageChecks.isSelfGift(record, channel) && !compact) 27f else 23f
        comboCountView?.setTextSize(1, size)
    }
}
