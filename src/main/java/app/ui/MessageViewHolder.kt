/*
 * Binds one chat message to a recycled row view. The constructor looks up the text, avatar and
 * content views once, wires click, long-press and touch listeners, and records the baseline
 * padding and line spacing that later binds restore. Each bind either applies a light payload (a
 * shadow toggle or an emoji bitmap) to the text already shown and stops, or runs a full pass over
 * padding, shadow, text direction, avatar, content, line limits, inline images and the optional
 * operation button. The operation state is stored on the item, so it survives rebinds, and button
 * actions return through handleOperation.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.text.Spannable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.design.widget.SimpleLiveTextView
import com.bytedance.android.livesdk.livesetting.gift.LivePSMGiftIconSpaceFixSetting
import com.bytedance.android.livesdk.livesetting.other.LiveLikeDiggAreaAnchorSetting
import com.bytedance.android.livesdk.livesetting.other.LiveLikeDiggAreaAudienceSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveMessageMarginOptSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenClickCloseKeyboardSetting
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon
import com.bytedance.android.livesdk.model.message.RoomMessage
import com.bytedance.android.livesdk.model.message.SocialMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.android.livesdk.model.message.common.TextPieceImage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R
import listeners.ClickListener
import listeners.TouchListener
import model.MessageModel

open class MessageViewHolder<MODEL : MessageModel<out BaseMessage2>> : BaseMessageViewHolder, ImageReadyListener {
    /**
     * Last text set on messageText. Payload binds and onImageReady add spans to this same object
     * and set it again, so they rely on a full bind having run first.
     */
    var contentText: CharSequence? = null
    var animator: ValueAnimator? = null
    val useTextStyle: Boolean
    val operationHidden: Boolean
    val isAnchor: Boolean
    val contentLayout: ViewGroup
    val messageText: SimpleLiveTextView
    val avatarView: AnchorMarkView
    val rootView: View
    val extraView: View
    /**
     * Starts true, so the first bind that carries showTextShadow false sees a change and restyles
     * the shadow.
     */
    var shadowShown: Boolean = true
    val marginOptEnabled: Boolean
    /**
     * Overwritten in the constructor with the view's own multiplier, so the 1.0f default never
     * reaches a bind.
     */
    var lineSpacingMultiplier: Float = 1.0f
    val lineSpacingExtra: Float
    val operationHelper: OperationTextHelper
    /**
     * Padding read from the inflated layout before any bind changes it; used to restore padding
     * when the margin setting yields no positive value.
     */
    val defaultPaddingBottom: Int
    /**
     * Cache of the padding last applied, so bind only calls setPaddingRelative when the value
     * actually changes.
     */
    var currentPaddingBottom: Int = 0

    constructor(
        view: View,
        labelHolder: CreatorLabelHolder,
        needPerformanceOpt: Boolean,
        useTextStyle: Boolean,
        operationHidden: Boolean,
        isAnchor: Boolean,
    ) : super(view, labelHolder) {
        this.useTextStyle = useTextStyle
        this.operationHidden = operationHidden
        this.isAnchor = isAnchor
        contentLayout = view.findViewById(R.id.lop)
        messageText = view.findViewById(R.id.text)
        avatarView = view.findViewById(R.id.jpj)
        rootView = view
        extraView = view.findViewById(R.id.beq)
        shadowShown = true
        // The like-area option comes from the anchor setting or the audience setting, depending on
        // which side this row is shown on.
        val likeAreaOpt = if (isAnchor) LiveLikeDiggAreaAnchorSetting.commonVhLikeAreaOpt() else LiveLikeDiggAreaAudienceSetting.commonVhLikeAreaOpt()
        marginOptEnabled = LiveMessageMarginOptSetting.enable()
        lineSpacingMultiplier = 1.0f
        val onLongClickListener = CommentReportLongClickListener(this)
        val onTouchListener = TouchListener(this, 19)
        // Avatar taps go through DebouncedClickUtils, so rapid repeated taps do not each fire the
        // click listener.
        DebouncedClickUtils.setDebouncedClickListener(ClickListener(this, 162), avatarView)
        if (avatarView != null) {
            avatarView.setOnLongClickListener(ReportLongClickListener(this))
        }

        // The movement method and the long-click report share the tapped element kind
        val reportElement = ValueBox<String>()
        // Default element kind, in place until the span tracker records a different one.
        reportElement.element = "comment"
        val movementMethod = CommentMovementMethod()
        // Selection is turned off so long presses on the text reach the report listener and do not
        // start text selection.
        movementMethod.selectionEnabled = false
        movementMethod.spanElementTracker = SpanElementTracker(reportElement)
        messageText.setMovementMethod(movementMethod)
        messageText.setOnLongClickListener(ElementReportLongClickListener(this, reportElement))
        // The spacing from the layout is captured here so bind can restore it after an operation
        // row has set a different extra spacing.
        lineSpacingExtra = messageText.lineSpacingExtra
        lineSpacingMultiplier = messageText.lineSpacingMultiplier
        // With the option on, the text view checks whether touches fall inside its text area, and
        // the child view R.id.ebq gets the same long-press and touch listeners as the root.
        if (likeAreaOpt) {
            if (messageText is LiveTextView) {
                (messageText as? LiveTextView)?.setNeedCheckTouchInTextArea(true)
            }
            view.findViewById<View?>(R.id.ebq)?.apply {
                setOnLongClickListener(onLongClickListener)
                setOnTouchListener(onTouchListener)
            }
        }
        // These listener instances are shared between the root view and the optional child view.
        view.setOnLongClickListener(onLongClickListener)
        view.setOnTouchListener(onTouchListener)
        // Rows with operations hidden use applyTextStyle, and shadow changes in bind are skipped
        // for them. All other rows use the public-screen style.
        if (operationHidden) {
            applyTextStyle(messageText, useTextStyle)
        } else {
            PublicScreenUiStyle.applyStyle(messageText, isAnchor, useTextStyle)
        }
        if (LivePublicScreenClickCloseKeyboardSetting.marginCanNotCloseKeyboard(isAnchor)) {
            // Set after the listener from the earlier step on the root view, so it replaces that
            // listener when the setting applies.
            view.setOnTouchListener(TouchListener(this, 18))
        }
        operationHelper = OperationTextHelper(view.context, messageText)
        // Top and bottom padding start from this value; bind writes the same number to both.
        defaultPaddingBottom = contentLayout.paddingBottom
        currentPaddingBottom = defaultPaddingBottom
    }

    /**
     * Reports whether the operation button should be shown. When operations are hidden it always
     * returns false. Otherwise the item must have an initial operation state, and a "wave" scene
     * also needs the context's displayFlag to be true. Example: scene "wave" with displayFlag null
     * gives false, while any other scene gives true whatever the flag is.
     */
    open fun hasVisibleOperation(message: MODEL): Boolean {
        var visible = false
        if (!operationHidden) {
            val operationInfo = message.publicAreaCommon?.operationInfo
            val displayFlag = messageContext?.displayFlag
            val initialState = operationInfo?.initialState
            // Wave operations are only shown when the context allows it
            if (initialState != null && (initialState.scene != "wave" || displayFlag == true)) {
                visible = true
            }
        }
        return visible
    }

    /**
     * The reason is carried in the meta's icon field, and the title and trigger are fixed. The
     * cast assumes the current item is a PublicAreaMessageItem.
     */
    fun reportUser(reason: String) {
        messageContext?.report(currentItem as PublicAreaMessageItem<*>, MessageMeta().apply {
            icon = reason
            title = "report_user"
            trigger = "long_press"
        })
    }

    /**
     * Callback for the operation helper. Only a "follow" action in the initial state does
     * anything, and only for a logged-in user; every other combination is ignored.
     */
    open fun handleOperation(action: String?, operationState: OperationStatus, context: MessageContext3, message: MODEL, payloads: List<Any>) {
        if (action != null) {
            when (operationState) {
                OperationStatus.OPERATION_STATE_INITIAL_STATUS -> {
                    if (action == "follow") {
                        val dataChannel: DataChannel? = context.dataChannel
                        val room: Room? = context.room
                        val userId = message.userId
                        val rawMessage = message.message
                        // Updates only the status half of the pair and keeps the stored operation
                        // state, so later rebinds show the new status.
                        val onStateChanged: (OperationStatus) -> Unit = { newState ->
                            message.operationStatePair = Pair(newState, message.operationStatePair.second)
                        }
                        if (UserService.getInstance().user().isLogin) {
                            // The follow action is sent on the data channel only for social
                            // messages; other message types skip this step but still follow the
                            // user.
                            if (rawMessage is SocialMessage) {
                                MessageActions.sendAction(dataChannel, "follow", rawMessage)
                            }
                            // The success status is set before the follow request returns, so the
                            // button changes at once. Results and errors are then handled by the
                            // consumers on the main thread.
                            onStateChanged(OperationStatus.OPERATION_STATE_SUCCESS_STATUS)
                            val userCenter = UserService.getInstance().user()
                            val paramsBuilder = FollowParamsBuilder()
                            paramsBuilder.setUserId(userId)
                            // When the context has no room, a room id of 0 is sent.
                            paramsBuilder.setRoomId(room?.id ?: 0L)
                            userCenter.follow(FollowParams(paramsBuilder)).observeOn(AppSchedulers.mainThread())
                                .subscribe(FollowResultConsumer(dataChannel, room, userId, rawMessage), ErrorConsumers.DEFAULT)
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Two kinds of payload short-circuit the bind. The first SetShadowColorPayload or
     * BitmapProcessorHolder found in the list is applied and bind returns without a full rebind.
     * Payloads of any other type fall through to the full bind below.
     */
    override fun bind(rightState: MessageContext3, item: PublicAreaMessageItem<*>, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            for (next in payloads) {
                when (next) {
                    is SetShadowColorPayload -> {
                        val prevShadow = shadowShown
                        shadowShown = next.showTextShadow
                        if (prevShadow != shadowShown && !operationHidden) {
                            PublicScreenUiStyle.applyShadowStyle(messageText, isAnchor, useTextStyle, shadowShown)
                        }
                        // Payloads after this one in the list are not processed.
                        return
                    }

                    is BitmapProcessorHolder -> {
                        val text = contentText
                        if (text is Spannable) {
                            // Adds the emoji span to the stored text using the three values in the
                            // payload's triple, then sets the text again so the view shows the
                            // change.
                            TextFormatter4.setEmojiSpan(text, next.bitmapProcessor.first, next.bitmapProcessor.second, next.bitmapProcessor.third, null)
                            messageText.setText(text)
                        }
                        return
                    }

                    else -> Unit
                }
            }
        }
        // A null or negative margin from the global data channel leaves the padding as it is.
        if (marginOptEnabled) {
            val margin = DataChannelGlobal.instance.get(LayoutConfig11::class.java) as Int?
            if (margin != null && margin >= 0) {
                // The configured message margin is split between top and bottom padding
                val padding = ViewHider.dpToPx(margin) / 2
                if (padding > 0) {
                    if (currentPaddingBottom != padding) {
                        currentPaddingBottom = padding
                        ViewUtils.setPaddingRelative(contentLayout, contentLayout.getPaddingStart(), currentPaddingBottom, contentLayout.getPaddingEnd(), currentPaddingBottom)
                    }
                } else if (currentPaddingBottom != defaultPaddingBottom) {
                    currentPaddingBottom = defaultPaddingBottom
                    ViewUtils.setPaddingRelative(contentLayout, contentLayout.getPaddingStart(), defaultPaddingBottom, contentLayout.getPaddingEnd(), defaultPaddingBottom)
                }
            }
        }
        val prevShadow = shadowShown
        shadowShown = rightState.showTextShadow
        // Restyles only when the shadow flag actually changes and the row uses the public-screen
        // style; rebinding with the same flag costs nothing.
        if (prevShadow != shadowShown && !operationHidden) {
            PublicScreenUiStyle.applyShadowStyle(messageText, isAnchor, useTextStyle, shadowShown)
        }
        // Stores the bound item on the text view under this tag id so code holding only the view
        // can find the item.
        messageText.setTag(R.id.y59, item)
        if (rightState.isRtl) {
            // Android text-direction constants: 4 is View.TEXT_DIRECTION_RTL and 3 is
            // View.TEXT_DIRECTION_LTR.
            messageText.setTextDirection(4)
        } else {
            messageText.setTextDirection(3)
        }
        val avatar: ImageModel? = item.icon
        val icon = item.iconRes
        // Avatar sources are tried in a fixed order: a tinted icon resource, then the item's image
        // model, then the play-together notice image, then the repost badge for social messages
        // with action 4, and finally the item's drawable resource.
        if (icon != null) {
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.width = NumberUtils.roundToInt(DimenUtils.dp(16))
            iconBuilder.height = NumberUtils.roundToInt(DimenUtils.dp(16))
            iconBuilder.iconRes = icon
            iconBuilder.colorAttr = R.attr.eqe
            val iconDrawable: TuxIconDrawable = iconBuilder.build(avatarView.context)
            val backgroundBuilder = ShapeDrawableBuilder()
            backgroundBuilder.width = NumberUtils.roundToInt(DimenUtils.dp(28))
            backgroundBuilder.height = NumberUtils.roundToInt(DimenUtils.dp(28))
            backgroundBuilder.colorAttr = R.attr.eqf
            // The largest possible radius rounds the 28 dp square into a full circle behind the 16
            // dp icon.
            backgroundBuilder.cornerRadius = Float.MAX_VALUE
            avatarView.setImageDrawable(ViewUtils.combineWithBackground(iconDrawable, backgroundBuilder.build(avatarView.context)))
        } else if (avatar != null) {
            AvatarBinder.bind(avatar, avatarView)
        } else if (item is RoomMessageItem && TextUtils.equals((item.message as RoomMessage?)?.scene, "play_together_pick_notice")) {
            ResourceImageLoader.load(avatarView, "tiktok_live_game_demand_2", "ttlive_icon_play_together_picked.png")
        } else if (item is SocialMessageItem && (item.message as SocialMessage).action == 4L) {
            val layerList = LayerDrawable(arrayOf<Drawable>(GradientDrawable().apply {
                setShape(GradientDrawable.OVAL)
                setCornerRadius(ResourceUtils4.dpToPxFloat(14))
                setColor(ThemeAttrResolver2.resolveColor(R.attr.c6z, rightState.androidContext) ?: 0)
                setSize(ViewHider.dpToPx(28), ViewHider.dpToPx(28))
            }, IconDrawableBuilder().apply {
                iconRes = R.raw.icon_repost
                colorAttr = R.attr.c76
            }.build(rightState.androidContext)))
            // Insetting the icon layer by 6 dp on each side of the 28 dp oval leaves a 16 dp area
            // for the icon, so it is centered.
            layerList.setLayerInset(1, ViewHider.dpToPx(6), ViewHider.dpToPx(6), ViewHider.dpToPx(6), ViewHider.dpToPx(6))
            avatarView.setImageDrawable(layerList)
        } else {
            avatarView.setImageDrawable(ResourceUtils4.getDrawableResource(item.drawableRes))
        }
        if (rightState.displayFlag) {
            // The mark is only updated when displayFlag is true, so otherwise the view keeps
            // whatever mark state it had.
            avatarView.setDrawAnchorMark(item.publicAreaCommon?.isAnchorMarked ?: false)
        }
        val text = item.content
        if (text != null) {
            var processContent: CharSequence = text
            // MemberWaveViewHolder rows skip the creator label decoration; all other rows pass the
            // content through the label holder when one is set.
            if (this !is MemberWaveViewHolder) {
                val labelHolder = creatorLabel
                if (labelHolder != null) {
                    processContent = labelHolder.decorateContent(processContent, item)
                }
            }
            contentText = processContent
            System.currentTimeMillis()
            messageText.setText(contentText)
            System.currentTimeMillis()
            if (rightState.giftPageType == GiftPageType.ExtendedGift) {
                messageText.setTag(R.id.y5_, "live_gift_record")
            }
            // In RTL the text is capped at one line while keeping multi-line layout. In LTR
            // single-line mode is used and max lines is reset afterwards. Rows that are not
            // single-line clear both limits, which undoes any setting left over from a recycled
            // row.
            if (item.isSingleLineMode) {
                if (rightState.isRtl) {
                    messageText.setMaxLines(1)
                    messageText.setSingleLine(false)
                } else {
                    messageText.setSingleLine(true)
                    messageText.setMaxLines(Integer.MAX_VALUE)
                }
            } else {
                messageText.setSingleLine(false)
                messageText.setMaxLines(Integer.MAX_VALUE)
            }
            val displayedText: Text? = item.message?.baseMessage?.displayText
            // Items that load their own icon spans get this holder as the callback, which delivers
            // results to onImageReady. Room messages instead have their image pieces fetched
            // below.
            if (item is IconSpanHost) {
                item.setSpanCallback(this)
            } else if (item is RoomMessageItem && displayedText != null && displayedText.pieces != null) {
                val isAdmin = AdminChecker.isAdmin(messageContext?.dataChannel)
                // Image pieces are fetched only for the anchor, or for an admin when
                // comment-filter optimization is on for the room.
                if (isAnchor || (isAdmin && CommentFilterOptimizeChecker.hasCommentFilterOptimize(messageContext?.room))) {
                    val pieces: List<TextPiece> = displayedText.pieces
                    // Both counters are shared by every fetch started in this bind: the total
                    // counts image pieces with at least one URL, and each callback receives the
                    // same loaded counter.
                    val totalImages = IntHolder()
                    val loadedImages = IntHolder()
                    for (piece in pieces) {
                        if (piece.type == TextPieceType.IMAGE.pieceType) {
                            val pieceImage: TextPieceImage? = piece.imageValue
                            val urls = pieceImage?.imageModel?.urls
                            if (urls != null && !urls.isEmpty()) {
                                totalImages.element += 1
                                val frescoHelper = ServiceLocator26.getService(IHostFrescoHelper::class.java)
                                frescoHelper.fetchBitmap(piece.imageValue?.imageModel, BitmapLoadCallback14(item, loadedImages, totalImages, this))
                            }
                        }
                    }
                }
            }

            // With no operation shown, the spacing captured in the constructor is restored and
            // bind ends here, because a recycled row may still have the operation spacing.
            if (!hasVisibleOperation(item as MODEL)) {
                messageText.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                return
            }
            // Rows showing an operation get 2 px of extra line spacing, while the captured
            // multiplier is kept.
            messageText.setLineSpacing(2.0f, lineSpacingMultiplier)
            // The status moves from unset to initial only once per item, so a success status set
            // by handleOperation is not reset when the row is bound again.
            if (item.operationStatePair.first == OperationStatus.OPERATION_STATE_UNSET_STATUS) {
                val initialState: PublicAreaMessageCommon.OperationState? = item.publicAreaCommon?.operationInfo?.initialState
                item.operationStatePair = Pair(OperationStatus.OPERATION_STATE_INITIAL_STATUS, initialState)
            }

            // The last flag tells the helper whether the operation is still in its initial status.
            // Actions from the button come back through handleOperation together with this bind's
            // context and payloads.
            operationHelper.bindOperation(
                messageText.context,
                item,
                item.operationStatePair.second,
                item.operationStatePair.first,
                false,
                item.operationStatePair.first == OperationStatus.OPERATION_STATE_INITIAL_STATUS,
                { action: String?, newState: OperationStatus -> handleOperation(action, newState, rightState, item as MODEL, payloads) },
            )
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Stops any running animation and clears every pending callback and message on the
        // helper's handler, so nothing posted for this row runs after it leaves the window.
        animator?.cancel()
        (operationHelper.handlerLazy.value as Handler).removeCallbacksAndMessages(null)
    }

    /**
     * Adds a loaded image to the stored text and sets it again; nothing happens if either the
     * bitmap or the message is null.
     */
    override fun onImageReady(bitmap: Bitmap?, message: PublicAreaMessageItem<out BaseMessage2>?) {
        if (bitmap != null && message != null) {
            if (LivePSMGiftIconSpaceFixSetting.enabled()) {
                val text = contentText
                if (text is Spannable) {
                    TextFormatter4.setEmojiBitmap(text, bitmap, message)
                }
            } else {
                // Without the fix setting, the image replaces the middle character of the first "
                // . " in the text. Example: in "Ann . sent", index is 3, so the span covers [4,
                // 5), the dot. If no such sequence exists, no span is added, but the text is still
                // set again.
                val index = contentText.toString().indexOf(" . ")
                if (index != -1) {
                    val emojiSpan = contentText
                    if (emojiSpan is Spannable) {
                        TextFormatter4.setEmojiSpan(emojiSpan, bitmap, index + 1, index + 2, message)
                    }
                }
            }
            messageText.setText(contentText)
        }
    }
}
