/*
 * Shows one gift tray row: who sent a gift, which gift, how many and the running combo, and it
 * reacts to taps by sending or offering the gift. A host calls bind first, which stores the data
 * channel, asks the subclass for a style, inflates that style's layout into this view, looks up
 * the children and places the row. setGiftMessage then fills those children from a message, and
 * updateCombText and updateTextSize refresh the combo label afterwards. The data channel and the
 * current message are shared state read by the click handler, canSendGift, shouldMirrorIcon and
 * the right tag. release clears the channel and any animation manager a subclass supplies.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.SystemClock
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.InteractServiceDel
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.model.BorderInfo
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R

/**
 * Subclasses supply the style choice, the view, the start time and the icon sizes through the
 * abstract members. The child view fields stay null until bindViews runs, and each may stay null
 * when a layout lacks that id, so every use goes through a safe call.
 */
abstract class BaseGiftTrayView(context: Context) : FrameLayout(context), TrayBase {

    /**
     * Parent set through setViewGroup; its height is the baseline positionView stacks trays up
     * from.
     */
    var containerView: ViewGroup? = null
    var backgroundView: View? = null
    var giftIconIv: GiftIconView? = null
    var nickNameView: ScalableTextView2? = null
    var giftDescriptionView: ScalableTextView2? = null
    var combLayoutView: View? = null
    var combMultiple: ScalableTextView2? = null
    var combCountTv: TextView? = null
    private var giftCountTv: TextView? = null
    var rightTagTextView: ScalableTextView2? = null
    var rightTagBg: ScalableTextView2? = null
    var avatarViewNew: ImageView? = null
    private var avatarBoardView: ImageView? = null
    /**
     * Set in bind and cleared in release; clicks, canSendGift and the right tag handler read it at
     * the time they run.
     */
    var dataChannel: DataChannel? = null
    /**
     * Message currently shown. Each setGiftMessage call replaces it, and the combo, mirror and
     * click logic read this field rather than a parameter.
     */
    var giftMsg: GiftMessage4? = null
    /**
     * Only LOCAL trays report stats when a message is set.
     */
    var trayType: TrayType = TrayType.LOCAL
    var startTitleGifterAnim: AvatarView6? = null
    var endTitleGifterAnim: AvatarView6? = null
    var midTitleGifterAnim: AvatarView6? = null
    var titleGifterAnimContainer: ConstraintLayout? = null

    /**
     * Built on first use, so a tray that never loads a dynamic image through it never creates one.
     */
    val frescoLoader: FrescoGiftLoader by lazy { FrescoGiftLoader(context) }

    /**
     * Overwritten in bind by resolveStyle; it selects the layout, height, gap and many branches
     * below.
     */
    override var currentStyle: GiftTrayStyle = GiftTrayStyle.ONE_HOST_MEDIUM_V3
    /**
     * Track slot set through setTrackNum. Slot 0 gets no gap, and each higher slot sits one more
     * tray height above the container bottom.
     */
    var index: Int = 1

    abstract override fun setDisplayCallback(listener: GiftTrayListener)
    /**
     * Null by default, so release skips animation cleanup unless a subclass returns a manager.
     */
    open fun getGiftTrayAnimationManager(): GiftTrayAnimationManager? = null
    abstract fun resolveStyle(small: Boolean): GiftTrayStyle

    /**
     * The order matters: the style must be resolved before inflating, inflation must come before
     * the lookups in bindViews, and positionView reads the style's height. Listeners are attached
     * only when isNotTrue holds for the disabled flag read from the channel; that flag is null
     * when there is no channel.
     */
    final override fun bind(channel: DataChannel?, small: Boolean) {
        dataChannel = channel
        currentStyle = resolveStyle(small)
        // Lets children draw past this row's bounds.
        clipChildren = false
        inflateLayout()
        bindViews()
        positionView(-DisplayHelper.getStatusBarOffset(context))
        if (isNotTrue(channel?.get(DisabledFlagKeyE::class.java) as Boolean?)) {
            // This lookup is not a safe call, so every style's layout must contain this id or the
            // click setup throws.
            findViewById<View>(R.id.b_3).setOnClickListener { onGiftClick("tray") }
            giftIconIv?.setOnClickListener { onGiftClick("icon") }
            nickNameView?.setOnClickListener { onGiftClick("nick") }
            giftDescriptionView?.setOnClickListener { onGiftClick("desc") }
            combCountTv?.setOnClickListener { onGiftClick("comb") }
        }
        // The combo layout starts hidden after every bind, whatever the layout declared.
        combLayoutView?.visibility = View.GONE
    }

    /**
     * Once the channel is null, canSendGift sees a non-anchor viewer and returns false, and clicks
     * post nothing to a channel.
     */
    fun release() {
        getGiftTrayAnimationManager()?.release()
        dataChannel = null
    }

    override fun setViewGroup(group: ViewGroup) { containerView = group }
    abstract override val view: View
    override fun setTrackNum(trackNum: Int) { index = trackNum }

    abstract override var showTrayStartTimeInMillis: Long

    abstract override val iconViewDimensions: IntArray

    /**
     * Rebuilds the children from scratch, so calling bind again swaps the layout for the new
     * style. The light overlay applies only when animation is off and the light theme is on; both
     * branches inflate the same layout id and differ only in theme.
     */
    open fun inflateLayout() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews() // The removeAllViews here only removes the children, not including the view
        val designManager = StaticInstanceHolder.instance
        if (designManager.shouldUseAnimation(context) || !designManager.shouldUseLightTheme(context)) {// 使用main的样式
            LayoutInflater.from(context) // the main layout's xml is inflated to "this" with parent:this and attachToRoot:true
                .inflate(currentStyle.getLayoutId(), this, true)
        } else {// 使用light的样式
            // A cloned inflater over a ContextThemeWrapper makes the theme attributes in the
            // layout resolve against the light overlay.
            LayoutInflater.from(context)
                .cloneInContext(
                    ContextThemeWrapper(context, designManager.getLightThemeOverlay())
                )
                .inflate(
                    currentStyle.getLayoutId(),  // the main layout's xml is inflated to "this" with parent:this and attachToRoot:true
                    this, true
                )
        }
    }

    /**
     * Looks up every child anew after each inflation. Fields for ids absent from the current
     * layout become null. Combo texts get a bold italic weight of 700, and the nickname gets 500.
     */
    open fun bindViews() {
        combLayoutView = findViewById<View>(R.id.xu3)
        combCountTv = findViewById<TextView>(R.id.dxb)
        combCountTv?.let {
            it.setTypeface(TypefaceHelper.createTypeface(it.textSize, 700, it.context), Typeface.ITALIC)
        }
        combMultiple = findViewById<ScalableTextView2>(R.id.xu8)
        combMultiple?.let {
            it.setTypeface(TypefaceHelper.createTypeface(it.textSize, 700, it.context), Typeface.ITALIC)
        }

        // Multi-host styles put a multiplier string in front of the combo, ending in a
        // non-breaking space so the number cannot wrap away from it. The other styles adjust start
        // margins for right-to-left layouts instead.
        if (currentStyle == GiftTrayStyle.MULTI_HOST_MEDIUM || currentStyle == GiftTrayStyle.MULTI_HOST_SMALL) {
            if (combMultiple != null) {
                combMultiple?.text =
                    ResUtil.getStringResource(R.string.pz7) + '\u00a0'
            }
        } else {
            combCountTv?.let {
                // -5dp start margin in right-to-left layouts, 0 otherwise.
                setStartMargin(if (ResUtil.isRtl()) ResUtil.dpToPx(-5.0f).toInt() else 0, it)
            }

            if (ResUtil.isRtl()) {
                combMultiple?.let { setStartMargin(ResUtil.dpToPx(12.0f).toInt(), it) }
            }
        }
        avatarViewNew = findViewById<ImageView?>(R.id.user_avatar_iv_new)
        giftIconIv = findViewById<GiftIconView>(R.id.iif)

        nickNameView = findViewById<ScalableTextView2?>(R.id.u3b)
        nickNameView?.let {
            it.setTypeface(TypefaceHelper.createTypeface(it.textSize, 500, it.context))
        }

        giftDescriptionView = findViewById<ScalableTextView2?>(R.id.u2n)
        giftCountTv = findViewById<TextView?>(R.id.nhm)
        avatarBoardView = findViewById<ImageView?>(R.id.user_avatar_board_iv)

        rightTagTextView = findViewById<ScalableTextView2?>(R.id.ye7)
        // The listener reads the fields when tapped, so it uses whatever channel and message are
        // current then.
        rightTagTextView?.setOnClickListener {
            GiftTrayHelper.handleRightTagTap(dataChannel, giftMsg, rightTagTextView)
        }
        rightTagBg = findViewById<ScalableTextView2?>(R.id.sve)
        rightTagTextView?.let {
            it.setTypeface(
                TypefaceHelper.createTypeface(it.textSize, 700, it.context),
                Typeface.ITALIC
            )
        }

        titleGifterAnimContainer = findViewById<ConstraintLayout?>(R.id.xbk)
        startTitleGifterAnim = findViewById<AvatarView6?>(R.id.vcg)
        endTitleGifterAnim = findViewById<AvatarView6?>(R.id.gqr)
        midTitleGifterAnim = findViewById<AvatarView6?>(R.id.nri)
        backgroundView = findViewById<View?>(R.id.bk6)
    }

    /**
     * Stacks trays upward from the container bottom: y = container height − tray height × (index +
     * 1) − gap − margin. For example, with a 400px container, a 60px tray, index 1, a 4px gap and
     * no margin, y = 400 − 120 − 4 = 276. x gets the offset passed in.
     */
    fun positionView(additionalOffset: Int) {
        val defaultHeight = context.resources.getDimensionPixelSize(currentStyle.getDefaultHeightDimen())
        val spacingPx = ResUtil.dpToPx(if (index > 0) currentStyle.getGapDp() else 0.0f).toInt()
        val marginPx = when (currentStyle) {
            GiftTrayStyle.MULTI_HOST_MEDIUM -> ResUtil.dpToPx(4.0f).toInt()
            else -> 0
        }
        // A container with zero height falls back to 92dp. A null container gives 0, which puts
        // the tray above the top edge.
        val screenHeight = if (containerView?.height == 0) DimenUtil.dpToPx(92).toInt() else containerView?.height ?: 0
        val targetY = screenHeight - defaultHeight * (index + 1) - spacingPx - marginPx
        ViewPositionMonitor.record(this)
        this.x = additionalOffset.toFloat()
        ViewPositionMonitor.record(this)
        this.y = targetY.toFloat()
    }

    /**
     * Fills every child from one message. giftMsg is stored before the count, combo and mirror
     * steps because canSendGift, updateCombText and shouldMirrorIcon read the field.
     */
    fun setGiftMessage(msg: GiftMessage4) {
        if (trayType == TrayType.LOCAL) {
            BadgeDefaultsHolder.instance.statsReporter.report(index, TimingState4())
        }
        giftMsg = msg
        // Stamps the message with wall-clock time when it is shown; the message object itself is
        // modified.
        msg.timestamp = System.currentTimeMillis()
        nickNameView?.text = msg.nameText
        // 如果礼物维度(gift_extra_info有设置颜色)
        if (hasText(msg.trayInfo?.trayNameTextColor)) {
            // An unparsable color string is caught, and no text color is set in that case.
            try {
                nickNameView?.setTextColor(
                    Color.parseColor(msg.trayInfo?.trayNameTextColor)
                )
            } catch (e: Exception) {
            }
        } else {
            nickNameView?.setTextColor(Color.WHITE)
        }
        giftDescriptionView?.text = msg.descText
        if (hasText(msg.trayInfo?.trayDescTextColor)) { // 礼物维度(gift_extra_info有设置颜色)
            try {
                giftDescriptionView?.setTextColor(
                    Color.parseColor(msg.trayInfo?.trayDescTextColor)
                )
            } catch (e: Exception) {
            }
        } else {
            // The default description color comes from a theme attribute, so it follows the
            // overlay chosen during inflation.
            giftDescriptionView?.setTextColor(ResUtil.resolveThemedColor(R.attr.et1, context))
        }

        giftCountTv?.apply {
            // The count shows only when canSendGift holds, and then only in the medium single-host
            // style as the plain plural string or in the small multi-host style wrapped in
            // parentheses; every other style hides it.
            if (canSendGift()) {
                val count: Int = giftMsg?.count ?: 0
                val giftCount: String = ResUtil.getQuantityStringFormatted(R.plurals.n3, count, CountFormatter.format(count))
                when (currentStyle) {
                    GiftTrayStyle.ONE_HOST_MEDIUM_V3 -> {
                        setVisible(this)
                        text = giftCount
                    }
                    GiftTrayStyle.MULTI_HOST_SMALL -> {
                        setVisible(this)
                        text = "(%s)".format(giftCount)
                    }
                    else -> setGone(this)
                }

                // Weight 700 for the medium single-host style, 400 otherwise.
                setTypeface(
                    if (currentStyle == GiftTrayStyle.ONE_HOST_MEDIUM_V3)
                        TypefaceHelper.createTypeface(textSize, 700, context)
                    else TypefaceHelper.createTypeface(textSize, 400, context)
                )
            } else {
                setGone(this)
            }
        }

        val iconView = giftIconIv as? ImageView
        // A placeholder is set first so the previous gift's icon does not stay visible while the
        // new image loads.
        iconView?.setImageDrawable(context.getDrawable(R.drawable.ev7))

        val giftImage: ImageModel? = resolveGiftImage(msg)
        if (giftImage != null) {
            if (giftMsg != null) System.currentTimeMillis()
            // Dynamic tray images with mode 3 hand their first URL straight to the icon view.
            // Other dynamic images go through the lazy loader with a load listener. Static images
            // go through the host bitmap helper.
            if (hasTrayDynamicImage(msg)) {
                val callback = GiftRemoteLoadCallback(this, msg)
                if (giftMsg?.mode == 3) {
                    giftIconIv?.apply {
                        imageUrl = ListProtector.get(giftImage.urls, 0) as String?
                        refresh()
                    }
                } else {
                    frescoLoader.apply {
                        imageModel = giftImage
                        setScaleType(ImageView.ScaleType.CENTER_CROP)
                        this.context.resources.getDrawable(R.drawable.ev7)
                        useCache = true
                        listener = GiftImageLoadListener(giftImage, callback)
                    }.into(giftIconIv)
                }
            } else {
                loadImage(giftIconIv, giftImage)
            }
        }

        // No avatar load is made when the sender or its thumbnail is missing.
        msg.sender?.avatarThumb?.let {
            if (giftMsg != null) System.currentTimeMillis()
            loadImage(avatarViewNew, it)
        }

        val borderInfo: BorderInfo? = BorderInfoHelper.getBorderInfo(msg.sender)
        val borderIcon: ImageModel? = borderInfo?.icon
        if (borderIcon != null) {
            loadImage(avatarBoardView, borderIcon)
        } else {
            // Resource 0 clears the frame, so a sender without a border does not keep the last
            // sender's one.
            avatarBoardView?.setImageResource(0)
        }

        combCountTv?.visibility = View.VISIBLE

        updateCombText(giftMsg?.totalCount()?.toString() ?: "null")

        // Special trays use the tray info's image or color list and fall back to a dark
        // translucent gradient. Gallery trays use a gradient in the small multi-host style, and
        // otherwise a local drawable plus a remote image. All other trays take whatever
        // TrayBackgroundHelper resolves.
        backgroundView?.run {
            if (GiftMessageChecks.isSpecialTray(giftMsg)) {
                val normalGradient = TrayBackgroundHelper.createGradientDrawable(
                    listOf("#99000000", "#33000000"),
                    true,
                    24f
                )
                val trayInfo = giftMsg?.trayInfo
                if (trayInfo != null) {
                    // The small multi-host style reads the small image and colors; every other
                    // style reads the normal ones.
                    val bgImage: ImageModel? = if (GiftTrayStyle.isMultiHostSmall(currentStyle))
                        trayInfo.traySmallBgImg else trayInfo.trayNormalBgImg
                    val bgColors: List<String>? =
                        if (GiftTrayStyle.isMultiHostSmall(currentStyle))
                            trayInfo.traySmallBgColor else trayInfo.trayNormalBgColor

                    val bgUrls = bgImage?.getUrls()
                    // An image with at least one URL wins over the color list, and a null color
                    // list falls back to the default gradient.
                    if (bgImage != null && bgUrls != null && !bgUrls.isEmpty()) {
                        val builder = ImageLoader2.newBuilder().withModel(bgImage)
                        builder.scaleType = ImageView.ScaleType.FIT_XY
                        builder.into(backgroundView)
                    } else {
                        background = bgColors?.let { colors ->
                            TrayBackgroundHelper.createGradientDrawable(colors, true, 24f)
                        } ?: normalGradient
                    }
                } else {
                    background = normalGradient
                }
            } else if (GiftMessageChecks.isGalleryTray(giftMsg)) {
                if (GiftTrayStyle.isMultiHostSmall(currentStyle)) {
                    background = TrayBackgroundHelper.createGradientDrawable(
                        TrayBackgroundHelper.colorsFor(0, "gallery"),
                        true,
                        120f
                    )
                } else {
                    background =
                        DrawableCompatHelper.getDrawable(this@BaseGiftTrayView.context, R.drawable.e7z)
                    RemoteImageHelper.loadBackground(
                        backgroundView,
                        "tiktok_live_revenue_normal_1",
                        "ttlive_bg_sponsor_medium_tray.png",
                        ImageView.ScaleType.FIT_XY
                    )
                }
            } else {
                background =
                    TrayBackgroundHelper.resolveTrayBackground(giftMsg)
            }
            if (ResUtil.isRtl()) scaleX = -1.0f
        }

        rightTagTextView?.let {
            RightTagHelper.applyTagBackground(it, giftMsg, dataChannel)
        }
        rightTagBg?.let {
            RightTagHelper.applyTagBackground(it, giftMsg, dataChannel)
        }

        // Cloning the root first keeps its existing constraints, so only the icon's bottom link
        // changes, tying it to the background's bottom. The icon is then resized to a 44dp square
        // with a 1dp bottom margin.
        if ((currentStyle == GiftTrayStyle.ONE_HOST_MEDIUM_V3) && giftMsg != null && giftMsg?.mode == 3) {
            // Not a safe lookup: the medium single-host layout must contain this root id.
            val rootLayout = findViewById<ConstraintLayout>(R.id.t3v)
            val constraintId = R.id.bk6
            val tagId = R.id.iif
            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(rootLayout)
            constraintSet.connect(tagId, ConstraintSet.BOTTOM, constraintId, ConstraintSet.BOTTOM)
            constraintSet.applyTo(rootLayout)
            giftIconIv?.let { setBottomMargin(ResUtil.dpToPx(1.0f).toInt(), it) }
            giftIconIv?.let {
                setSize(ResUtil.dpToPx(44.0f).toInt(), ResUtil.dpToPx(44.0f).toInt(), it)
            }
        }

        // Mirroring is recomputed for every message and set back to 1 otherwise, so a reused view
        // does not keep a flipped icon.
        if (shouldMirrorIcon()) {
            GiftTrayLogger.logIfOffline("GiftTrayView", "setIconScale -1F")
            giftIconIv?.scaleX = -1.0f
        } else {
            giftIconIv?.scaleX = 1.0f
            GiftTrayLogger.logIfOffline("GiftTrayView", "setIconScale 1F")
        }
        // Passing false means non-combo trays get the 20dp tag and 27dp count sizes.
        updateTextSize(msg, false)
    }

    /**
     * True when the tray info allows mirroring and the target user's window center lies left of
     * the icon's center. For example, a window centered at x=300 and an icon at x=320 with width
     * 40 (center 340) mirror. A missing target id, window rect or icon view gives false.
     */
    fun shouldMirrorIcon(): Boolean {
        val trayMirror = giftMsg?.trayInfo?.canMirror == true
        var targetUid: Long? = giftMsg?.monitorInfo?.to_user_id
        if (giftMsg?.useReceiverAsTarget == true) {
            // With the flag set, a missing receiver returns false rather than falling back to
            // to_user_id.
            targetUid = giftMsg?.receiver?.id ?: return false
        }

        val targetUserId = targetUid ?: return false
        val positionBounds: Rect = InteractServiceDel.instance.getUserWindowRect(targetUserId) ?: return false
        val roomRightBound = positionBounds.centerX().toFloat()
        val avatarCenterX = (giftIconIv?.width ?: 0) / 2
        val giftIconRightBound = giftIconIv?.x?.plus(avatarCenterX) ?: return false
        return trayMirror && roomRightBound < giftIconRightBound
    }

    /**
     * Loads asynchronously through the host image helper; the callback gets both the target view
     * and this tray. A null view still starts a load.
     */
    fun loadImage(imageView: ImageView?, imageModel: ImageModel) {
        ServiceLocator26.get(IHostFrescoHelper::class.java).loadBitmap(
            imageModel,
            GiftIconBitmapCallback(imageView, this)
        )
    }

    /**
     * Small multi-host trays keep their layout's sizes. Combo trays use an 18dp tag and a 23dp
     * count. Non-combo trays use 20dp and 27dp, except wish gifts, which set only the count to
     * 23dp and leave the tag size unchanged.
     */
    fun updateTextSize(msg: GiftMessage4, isWishGift: Boolean) {
        if (GiftTrayStyle.isMultiHostSmall(currentStyle)) return
        if (GiftMessageChecks.isComboTray(msg, dataChannel)) {
            rightTagTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            combCountTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23f)
        } else {
            if (!isWishGift) {
                rightTagTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                combCountTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27f)
            } else {
                combCountTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23f)
            }
        }
    }

    /**
     * Pads the tag with one space, leading in right-to-left layouts and trailing otherwise. In the
     * small multi-host style, and in right-to-left medium single-host, the count view is sized by
     * characters: "12 " is 3 characters, giving 24dp wide in the small style, and " 12" gives 54dp
     * in the medium one.
     */
    fun updateCombText(tag: String) {
        if (canSendGift()) {
            // Combo times bundle count, with missing values as 0. For example, combo 3 of a
            // 10-gift bundle gives 30, which feeds the count label's fade gradient.
            val totalCombo: Int = (giftMsg?.combo ?: 0) * (giftMsg?.count ?: 0)
            if (currentStyle == GiftTrayStyle.ONE_HOST_MEDIUM_V3) {
                giftCountTv?.let {
                    // Special trays are checked first and map to normal, so a special first gift
                    // still gets the normal gradient rather than first.
                    it.background = TrayBackgroundHelper.createFadeGradient(
                        totalCombo,
                        if (GiftMessageChecks.isSpecialTray(giftMsg)) "normal"
                        else if (GiftMessageChecks.isGalleryTray(giftMsg)) "gallery"
                        else if (giftMsg?.isFirst == true) "first"
                        else "normal"
                    )
                }
            }
        }

        val displayText: String = if (ResUtil.isRtl()) " $tag" else "$tag "

        if (GiftTrayStyle.isMultiHostSmall(currentStyle)) {
            val perCharPx = ResUtil.dpToPx(8.0f).toInt()
            combCountTv?.layoutParams?.width = displayText.length * perCharPx
            combCountTv?.requestLayout()
        } else if (currentStyle == GiftTrayStyle.ONE_HOST_MEDIUM_V3 && ResUtil.isRtl()) {
            val perCharPx = ResUtil.dpToPx(18.0f).toInt()
            combCountTv?.layoutParams?.width = displayText.length * perCharPx
            combCountTv?.requestLayout()
        }
        combCountTv?.text = displayText
    }

    /**
     * A tap on a preview-masked room only reports a toast click. When direct send is enabled the
     * gift goes out at once; otherwise a panel state is posted on the channel. Both of those paths
     * then record the tap source. A MethodIDManager flush runs on every exit when isBlocked
     * returned true.
     */
    fun onGiftClick(source: String) {
        val methodTraced = MethodIDManager.isBlocked(137870)
        val pageSource: String = "gift_panel"
        if (PaidEventUtils2.isPreviewMasked(dataChannel)) {
            PaidEventUtils2.reportPreviewToastClick(dataChannel, "msg")
            if (methodTraced) MethodIDManager.flush()
            return
        }

        // A missing channel or flag counts as not being the anchor.
        val isOwnerRoom: Boolean = dataChannel?.get(UserIsAnchorChannel::class.java) as Boolean? ?: false
        if (GiftDirectSendHelper.isDirectSendEnabled(giftMsg, isOwnerRoom)) {
            GiftDirectSendHelper.sendGift(
                context,
                dataChannel,
                giftMsg?.message?.mGift,
                giftMsg?.message?.mTrayInfo,
                "gift_tray",
                -1,
                -1,
                -1,
                ""
            )
        } else {
            val pageIndex: Int
            val gRoomId: Long? = giftMsg?.roomId
            val message = GiftPanelState2(null as User?)
            message.source = pageSource
            message.clickTime = SystemClock.uptimeMillis()
            message.roomId = gRoomId ?: 0L
            message.selectedGiftId = giftMsg?.message?.colorId ?: -1L
            message.isBackpack = true

            val room: Room? = dataChannel?.get(RoomChannel::class.java) as Room?
            val interactService = LinkMicUtils2.interactService
            // Without guest sending the owner is the target. With it, the receiver, or the user
            // found by to_user_id, is the target unless it is missing or is the current user,
            // which also falls back to the owner.
            if (!interactService.canSendToGuests()) {
                message.setUser(room?.owner)
            } else {
                val toUserId: Long? = giftMsg?.monitorInfo?.to_user_id
                val user = if (giftMsg != null) giftMsg?.receiver ?: interactService.getUserById(toUserId) else interactService.getUserById(null)
                val currentUserId = UserService.getInstance().user().getCurrentUserId()
                val target =
                    if (user == null || user.getId() == currentUserId) room?.owner
                    else user

                message.setUser(target)
                message.isEmpty = true
            }
            // For the anchor's own room, the gift message is attached only when the resolved
            // receiver is the owner and the gift is neither a song gift nor a location track gift.
            // The receiver id prefers a positive receiver id, then to_user_id, then -1.
            if (isOwnerRoom && room != null) {
                val owner: User? = room.owner
                if (owner != null) {
                    val admin: User? = giftMsg?.receiver
                    val curAdminId = admin?.getId()
                    val receiverId = if (admin != null && curAdminId != null && curAdminId > 0) {
                        curAdminId
                    } else {
                        giftMsg?.monitorInfo?.to_user_id ?: -1L
                    }

                    if (receiverId == owner.getId()) {
                        val isSongGift: Boolean? = giftMsg?.message?.mGift?.isSongGift()
                        val isLocationTrackGift: Boolean? = giftMsg?.message?.mGift?.isLocationTrackGift()
                        if (!isTrue(isSongGift) &&
                            !isTrue(isLocationTrackGift)
                        ) {
                            message.giftMessage = giftMsg?.message
                        }
                    }
                }
            }
            // Carries the message's total count, or 0 with no message.
            pageIndex = giftMsg?.totalCount() ?: 0
            message.pageIndex = pageIndex
            // Observers of SendGiftEvent on the channel receive the state. With a null channel
            // nothing is posted, but the tracker below still runs.
            dataChannel?.put(SendGiftEvent::class.java, message)
        }
        GiftEventTracker.track(dataChannel, source)
        if (methodTraced) MethodIDManager.flush()
    }

    /**
     * False whenever isCatchBean2 holds, or when an anchor viewer sees their own gift (non-zero
     * sender id equal to the owner). Otherwise it needs an anchor viewer and a link-mic that is
     * active and enabled. When a VS room id exists, the message's room must also match it: VS room
     * 42 with message room 42 gives true, and message room 7 gives false.
     */
    fun canSendGift(): Boolean {
        return if (ServiceLocator26.get(ILiveCompetitionExternalService::class.java).isCatchBean2()) false
        else {
            val isOwnRoom: Boolean =
                dataChannel?.get(UserIsAnchorChannel::class.java) as Boolean? ?: false
            val sendUid: Long = giftMsg?.sender?.getId() ?: 0
            val ownerUid: Long = (getRoom(dataChannel)?.getOwner()?.getId() ?: 0)
            if (isOwnRoom && sendUid != 0L && sendUid == ownerUid) return false
            else {
                val interactService = LinkMicUtils2.interactService
                // True only when link-mic is both active in the current room and enabled.
                val isLinkMicActive = !(!interactService.isLinkMicActive(LinkMicUtils2.getCurrentLiveRoomId()) || !interactService.isLinkMicEnabled())
                val vsRoomId = ServiceLocator26.get(IInteractService::class.java).getVsRoomId()

                if (vsRoomId > 0) {
                    return isLinkMicActive && (giftMsg?.roomId == vsRoomId) && isOwnRoom
                }
                else return isOwnRoom && isLinkMicActive
            }
        }
    }

    companion object {
        /**
         * TRAY_ONLY messages use the gift's own image. Other messages prefer the tray's dynamic
         * image when it has URLs, then the first color variant whose colorId matches the message's
         * and has an image, then the gift image.
         */
        @JvmStatic
        fun resolveGiftImage(msg: GiftMessage4): ImageModel? {
            return when (msg.displayMode) {
                TrayDisplayMode.TRAY_ONLY -> GiftImageResolver.pickImage(msg.message?.mGift, msg.message?.mGift?.image)
                else -> {
                    if (hasTrayDynamicImage(msg)) {
                        msg.message?.mTrayInfo?.mDynamicImg
                    } else {
                        msg.message?.mGift?.colorInfos?.firstOrNull { it.colorId == msg.message?.colorId && it.giftImage != null }?.giftImage
                            ?: GiftImageResolver.pickImage(msg.message?.mGift, msg.message?.mGift?.image)
                    }
                }
            }
        }

        /**
         * True when the tray info has a dynamic image whose extracted URL list is non-empty. A
         * missing message, tray info or image returns false early.
         */
        @JvmStatic
        fun hasTrayDynamicImage(msg: GiftMessage4): Boolean {
            val url: ImageModel? = msg.message?.mTrayInfo?.mDynamicImg ?: return false
            val urls = ImageUrlHelper.extractUrls(url)
            return urls != null && urls.size > 0
        }
    }
}
