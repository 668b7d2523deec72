/*
 * Shows a gift-guide bubble anchored on the owner widget's gift icon whenever it is invoked with a
 * GiftGuideData. The two privilege guide types are passed to GuideBubbleHelper.showSimpleBubble.
 * The premium-shop and vault types are built here: a tips URL is derived from desc, and per-type
 * ValueBox values and sizes are chosen. A GiftGuideView and an optional background frame are then
 * assembled, and a BubbleBuilder wrapped in GuideTipState goes to GuideManager.show. The show and
 * dismiss callbacks share the boxes, so they read whatever the branches store. Other types do
 * nothing.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.lite.R
import lambdas.BubbleActionListener

/**
 * The owner supplies the anchor icon and the data channel, and both are read again on every call.
 */
class GuideBubbleLambda(val owner: GiftGuideWidget2) : Function1<GiftGuideData, Unit>, LambdaBase(1) {
    override fun invoke(data: GiftGuideData) {
        val imageView = owner.giftIcon
        val dataChannel = owner.dataChannel
        // Nothing is shown unless both the anchor icon and the data channel exist, and this check
        // runs before any type is inspected.
        if (imageView == null || dataChannel == null) {
            return
        }
        when (data.type) {
            // Both privilege guide types take the same simple-bubble path with identical
            // arguments.
            GuideType4.PRIVILEGE_GAINED_GUIDE_BUBBLE -> {
                GuideBubbleHelper.showSimpleBubble(data, dataChannel, imageView, owner)
            }

            GuideType4.PRIVILEGE_CENTER_UPGRADE_GUIDE_BUBBLE -> {
                GuideBubbleHelper.showSimpleBubble(data, dataChannel, imageView, owner)
            }

            GuideType4.PREMIUM_SHOP_GUIDE_GIFT,
            GuideType4.PREMIUM_SHOP_UNLOCK_GUIDE_GIFT,
            GuideType4.VAULT_INVITATION_REMINDER_BUBBLE,
            GuideType4.VAULT_INVITATION_CAMPAIGN_BUBBLE,
            -> {
                val elapsedTime = ElapsedTime()
                // The bubble id, or 0 when it is absent, is kept in a box because
                // GuideBubbleCallback receives it and the GiftEvents built below reuse it.
                elapsedTime.element = data.id ?: 0L
                val poolId = data.poolId ?: 0L
                val messageExtras = data.key
                val extraMap = LinkedHashMap<String, String>()
                // For the URL, shop_id falls back to "0", whereas the log extras below fall back
                // to an empty premium_shop_id.
                extraMap["shop_id"] = messageExtras ?: "0"
                val desc = data.desc
                // A blank desc yields an empty URL. Otherwise each extraMap entry is appended only
                // if desc lacks its key (case-sensitive), so a desc already containing shop_id is
                // built unchanged and one without it gains a shop_id parameter. A null desc also
                // reaches UrlBuilder8 but gets no parameters, because the contains check needs a
                // non-null desc.
                val giftTipsUrl = if (desc != null && desc.isBlank()) {
                    ""
                } else {
                    val urlBuilder = UrlBuilder8(desc)
                    // Only append parameters the URL does not already mention
                    for (next in extraMap.entries) {
                        val key = next.key
                        val value = next.value
                        if (desc != null && !desc.contains(key, false)) {
                            urlBuilder.addParam(key, value)
                        }
                    }
                    urlBuilder.build()
                }
                val giftType = ValueBox<FansClubGiftType>()
                giftType.element = FansClubGiftType.UNKNOWN
                val broadcastType = BubbleKind.BUBBLE
                val guideModel = ValueBox<GiftEvent>()
                // This placeholder is replaced in the inner when for each of the four types that
                // reach this branch, so its empty URL is never kept.
                guideModel.element = GiftEvent(
                    GiftBubbleType.UNKNOWN,
                    broadcastType,
                    elapsedTime.element,
                    null,
                    ""
                )
                val messageExtra = ValueBox<HashMap<String, String>>()
                val clubLogExtra = LinkedHashMap<String, String>()
                clubLogExtra["premium_shop_id"] = messageExtras ?: ""
                // period_id is logged only for a positive pool id, so a missing poolId (treated as
                // 0) leaves it out.
                if (poolId > 0) {
                    clubLogExtra["period_id"] = poolId.toString()
                }
                messageExtra.element = clubLogExtra
                var giftWidth = 0
                var giftHeight = 0
                var bubbleActionListener: BubbleActionListener? = null
                // Each type sets its gift type, a GiftEvent carrying the tips URL, the icon size
                // (giftWidth) and the text start margin (giftHeight); three of the four types also
                // get a BubbleActionListener.
                when (data.type) {
                    GuideType4.VAULT_INVITATION_REMINDER_BUBBLE -> {
                        giftType.element = FansClubGiftType.VAULT_INVITATION_GUIDE
                        guideModel.element = GiftEvent(
                            GiftBubbleType.VAULT_INVITATION_BUBBLE_GUIDE,
                            broadcastType,
                            elapsedTime.element,
                            null,
                            giftTipsUrl
                        )
                        giftWidth = DisplayUtils3.getDimensionPixelSize(R.dimen.aof)
                        giftHeight = DisplayUtils3.getDimensionPixelSize(R.dimen.rx)
                        bubbleActionListener = BubbleActionListener(imageView, guideModel, 41)
                    }

                    GuideType4.VAULT_INVITATION_CAMPAIGN_BUBBLE -> {
                        giftType.element = FansClubGiftType.VAULT_CAMPAIGN_GUIDE
                        guideModel.element = GiftEvent(
                            GiftBubbleType.VAULT_CAMPAIGN_BUBBLE_GUIDE,
                            broadcastType,
                            elapsedTime.element,
                            null,
                            giftTipsUrl
                        )
                        giftWidth = DisplayUtils3.getDimensionPixelSize(R.dimen.aof)
                        giftHeight = DisplayUtils3.getDimensionPixelSize(R.dimen.rx)
                        bubbleActionListener = BubbleActionListener(imageView, guideModel, 40)
                    }

                    // No listener is set for this type, so builder.listener stays null, and its
                    // event id data.id ?: 0 equals what elapsedTime holds.
                    GuideType4.PREMIUM_SHOP_GUIDE_GIFT -> {
                        giftType.element = FansClubGiftType.PREMIUM_SHOP_GUIDE
                        guideModel.element = GiftEvent(
                            GiftBubbleType.PREMIUM_SHOP_BUBBLE_GUIDE,
                            broadcastType,
                            data.id ?: 0L,
                            null,
                            giftTipsUrl
                        )
                        giftWidth = DisplayUtils3.getDimensionPixelSize(R.dimen.aof)
                        giftHeight = DisplayUtils3.getDimensionPixelSize(R.dimen.rx)
                    }

                    GuideType4.PREMIUM_SHOP_UNLOCK_GUIDE_GIFT -> {
                        giftType.element = FansClubGiftType.PREMIUM_SHOP_UNLOCK_GIFT_GUIDE
                        guideModel.element = GiftEvent(
                            GiftBubbleType.PREMIUM_SHOP_BUBBLE_UNLOCK_GIFT_GUIDE,
                            broadcastType,
                            elapsedTime.element,
                            null,
                            giftTipsUrl
                        )
                        // The unlock-gift guide uses its own pair of dimensions, while the other
                        // three types share aof and rx.
                        giftWidth = DisplayUtils3.getDimensionPixelSize(R.dimen.aog)
                        giftHeight = DisplayUtils3.getDimensionPixelSize(R.dimen.sc)
                        bubbleActionListener = BubbleActionListener(imageView, guideModel, 39)
                    }

                    else -> {}
                }

                val context = imageView.context
                // Without a Context from the icon, no view is built and GuideManager is never
                // called.
                if (context != null) {
                    val messageContent = GiftGuideView(context, data.message)
                    val icon = data.icon
                    var text = data.text
                    // The icon appears only when icon.urls is non-null and non-empty; its
                    // background is then removed and it is sized giftWidth square before the image
                    // loads. Otherwise the label is set to visibility 8 (View.GONE).
                    if (icon != null && icon.urls != null) {
                        val urlList = icon.urls
                        if (urlList == null || !urlList.isEmpty()) {
                            messageContent.guideLabel.background = null
                            val layoutParams = messageContent.guideLabel.layoutParams
                            if (layoutParams != null) {
                                layoutParams.width = giftWidth
                                layoutParams.height = giftWidth
                                messageContent.guideLabel.applyLayoutParams(layoutParams)
                            }
                            ImageLoader2.get().load(icon.urls).into(messageContent.guideLabel)
                        } else {
                            ViewVisibilityUtils.setVisibility(8, messageContent.guideLabel)
                        }
                    } else {
                        ViewVisibilityUtils.setVisibility(8, messageContent.guideLabel)
                    }
                    // giftHeight becomes the tips text's start margin only when its params are
                    // LinearLayout.LayoutParams; otherwise null is passed to applyMarginParams.
                    val mMessageTipsText = messageContent.messageTipsText
                    if (mMessageTipsText != null) {
                        var marginParams: ViewGroup.MarginLayoutParams? = null
                        val layoutParams2 = mMessageTipsText.layoutParams
                        if (layoutParams2 is LinearLayout.LayoutParams) {
                            marginParams = layoutParams2 as ViewGroup.MarginLayoutParams
                            marginParams.marginStart = giftHeight
                        }
                        mMessageTipsText.applyMarginParams(marginParams)
                    }
                    // The tips view gets the parsed text as a plain String, whereas
                    // builder.content below keeps the parser's own result.
                    messageContent.messageTipsText.text = LiveTextParser.parse(text).toString()
                    val guideMessage = data.message
                    val bubbleContext = imageView.context
                    // Background frame shown behind the bubble; left empty for "moy" targets
                    val contentLayout: FrameLayout? = if (bubbleContext == null) {
                        null
                    } else {
                        // The background spans the parent width (-1 is MATCH_PARENT) at height rp
                        // and is inset by rh on both sides.
                        val backgroundHeight = DisplayUtils3.getDimensionPixelSize(R.dimen.rp)
                        val horizontalMargin = DisplayUtils3.getDimensionPixelSize(R.dimen.rh)
                        val layout = FrameLayout(bubbleContext)
                        val backgroundView = ImageView(bubbleContext)
                        val backgroundParams = FrameLayout.LayoutParams(-1, backgroundHeight)
                        // Gravity.START
                        backgroundParams.gravity = 8388611
                        backgroundParams.marginStart = horizontalMargin
                        backgroundParams.marginEnd = horizontalMargin
                        backgroundView.applyFrameParams(backgroundParams)
                        if (guideMessage?.guideTarget?.targetType != "moy") {
                            backgroundView.setImageResource(R.drawable.eig)
                            backgroundView.scaleType = ImageView.ScaleType.FIT_XY
                        }
                        if (guideMessage?.guideTarget?.targetType != "moy") {
                            // The full-width overlay uses backgroundHeight as its top and bottom
                            // margin. Both views and the attach listener are added only for
                            // non-moy targets, so a moy target gets an empty FrameLayout.
                            val overlayView = RemoteImageView(bubbleContext)
                            val overlayParams = FrameLayout.LayoutParams(
                                -1,
                                DisplayUtils3.getDimensionPixelSize(R.dimen.aoe)
                            )
                            // Gravity.TOP | Gravity.CENTER_HORIZONTAL
                            overlayParams.gravity = 49
                            overlayParams.setMargins(horizontalMargin, backgroundHeight, horizontalMargin, backgroundHeight)
                            overlayView.applyLayoutParams(overlayParams)
                            overlayView.setScaleType(ImageView.ScaleType.FIT_XY)
                            layout.addView(backgroundView)
                            layout.addView(overlayView)
                            layout.addOnAttachStateChangeListener(OverlayAttachListener(overlayView, 6))
                        }
                        layout
                    }
                    // The icon anchors the bubble and the GiftGuideView is its anchorView. The
                    // callbacks receive the ValueBoxes filled above, so they see the per-type gift
                    // type, extras and GiftEvent.
                    val builder = BubbleBuilder(imageView)
                    builder.anchorView = messageContent
                    builder.showCallback = GuideBubbleCallback(
                        data,
                        dataChannel,
                        elapsedTime,
                        poolId,
                        giftType,
                        messageExtra,
                        owner,
                        guideModel
                    )
                    builder.dismissCallback = GuideItemTabCallback(owner, guideModel)
                    // The bubble dismisses itself after 5000 ms or when touched.
                    builder.durationMs = 5000L
                    builder.dismissOnTouch = true
                    builder.contentLayout = contentLayout
                    builder.listener = bubbleActionListener
                    val messageGuideTarget = data.message
                    // A moy target gets only a text colour, resolved from attribute esb in the
                    // live theme, and setBackgroundAttr is never called for it; every other target
                    // gets the c65 background attribute.
                    if ((messageGuideTarget?.guideTarget?.targetType ?: null) == "moy") {
                        builder.textColor = ThemeAttributeResolver.resolveColor(
                            R.attr.esb,
                            LiveThemeUtils.wrapWithLiveTheme(context)
                        )
                    } else {
                        builder.setBackgroundAttr(R.attr.c65)
                    }
                    text = data.text
                    builder.content = LiveTextParser.parse(text)
                    val tipState = GuideTipState(builder)
                    // Display goes through GuideManager together with the guide type and data
                    // channel, rather than through the builder directly.
                    GuideManager.show(tipState, data.type, dataChannel)
                }
            }

            else -> {
            }
        }
    }
}
