/*
 * Drives a chat media thumbnail card. bindMessage resets the views for each incoming message and
 * picks a mask type. It then shows an error, expired or nudity-mask state, or starts
 * loadThumbnail, whose success and failure callbacks receive this controller. Every visual outcome
 * goes through setDisplayState, which hides the shared status views and then branches on the
 * ImageState subtype; states that carry a mask hand off to updateMaskState. message, sessionInfo,
 * info and displayState are shared state that bindMessage sets before click, upload-progress and
 * group-shot handling read them.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkType
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent
import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService
import com.ss.android.ugc.aweme.im.service.analytics.IIMAnalyticsUtil
import com.ss.android.ugc.tiktok.lite.R

/**
 * onMessageUpdate is the retry action of refresh error states and is called with the bound
 * message. onMaskToggle is called with true when the safety-mask action button is clicked.
 * isFirstScreen is read at each thumbnail load, both for the cache key and for the log parameters.
 * onAction fires when the action button's variant changes.
 */
class MediaThumbnailController(
    initialSessionInfo: SessionInfo?,
    val styleProvider: TemplateStyleProvider,
    val rootView: View,
    val onMessageUpdate: (ChatMessage) -> Unit,
    val onMaskToggle: (View, Boolean) -> Unit,
    val isFirstScreen: () -> Boolean,
    val onAction: () -> Unit,
) : UploadCallback<DMFaceDetectResult> {

    /**
     * Set only by bindMessage. Its uuid is compared with the next bound message to decide whether
     * a bind is a new message. While it is null, handleClick skips the nudity and swap checks, and
     * both listener methods return early.
     */
    var message: ChatMessage? = null
    /**
     * Starts as the constructor value and is replaced on every bind. handleGroupShot's banner
     * check and loadThumbnail's chat_type lookup dereference it with !!, so they expect a bind to
     * have supplied it.
     */
    var sessionInfo: SessionInfo? = initialSessionInfo
    /**
     * Fallback info from the last bind. When its text component is non-empty, that text replaces
     * the default safety-mask description.
     */
    var info: GenericFallbackInfo? = null
    /**
     * Reset to false on every bind. Only the new-layout nudity mask branch sets it to true.
     */
    var maskShown: Boolean = false

    /**
     * The holder is inflated from rootView the first time any method touches a view. All later
     * calls share that same holder.
     */
    val viewHolder by lazy { ThumbnailViewHolder.inflate(rootView) }

    /**
     * unregisterListener removes the observer only when the bound message's status is one of these
     * three.
     */
    val retryStatuses: Iterable<Int> by lazy {
        listOf(
            MessageStatus.REVOKE_FAILED,
            MessageStatus.SEND_FAILED,
            MessageStatus.SENDING,
        )
    }

    /**
     * Set to INIT on bind, to LOADING at the start of loadThumbnail, and to ERROR when a pending
     * message has no thumbnails. If it reads SUCCESS when the same message is bound again,
     * bindMessage skips reloading.
     */
    val loadState = mutableStateOf(LoadState.INIT)
    /**
     * Written at the end of updateMaskState with the mask that was just applied.
     */
    val maskState = mutableStateOf(MessageMask.NO_MASK)
    /**
     * Holds the last state passed to setDisplayState and starts as loading. handleClick and
     * reportStateView both branch on it.
     */
    var displayState: ImageState = LoadingImageState

    /**
     * With false, the hint and placeholder are hidden, and the resolution layout is shown with the
     * default style. With true, two separate gates run one after the other. The Mask gate picks
     * the old or new layout. The Reveal gate runs afterwards, so when both gates are on it
     * re-shows the hint and resolution layout and hides the text panel, overriding parts of what
     * the Mask block set.
     */
    fun updateMaskVisibility(isShown: Boolean) {
        if (!isShown) {
            ViewUtils.setVisibility(View.GONE, viewHolder.maskHintView)
            ViewUtils.setVisibility(View.GONE, viewHolder.placeholderContainer)
            with(viewHolder.resolutionLayout) {
                val oldVisibility = visibility
                visibility = View.VISIBLE
                // Visibility is assigned directly here rather than through ViewUtils, so each such
                // assignment is paired with a recompute call that gets the old and new values.
                // Keep that pairing when editing.
                AttachInfoRecomputeHelper.recompute(oldVisibility, visibility, this)
            }
            viewHolder.resolutionLayout.setStyle(MaskStyle.DEFAULT)
            return
        }
        if (NudeFeatureGate.enableNudityGateV1Mask.value) {
            if (!FeatureFlags.isNewLayoutEnabled()) {
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.maskHintView)
                with(viewHolder.resolutionLayout) {
                    val oldVisibility = visibility
                    visibility = View.GONE
                    AttachInfoRecomputeHelper.recompute(oldVisibility, visibility, this)
                }
                ViewUtils.setVisibility(View.GONE, viewHolder.placeholderContainer)
                ViewUtils.setGroupVisibility(viewHolder.textPanel, View.VISIBLE)
                viewHolder.actionText.text = viewHolder.context.getString(R.string.gyk)
            } else {
                // Only this new-layout branch marks the mask as shown.
                maskShown = true
                // Background alpha 0 hides this view's background. bindMessage restores alpha 255
                // on each bind, so the two settings have to stay paired.
                rootView.findViewById<View>(R.id.eke)?.background?.alpha = 0
                ViewUtils.setVisibility(View.GONE, viewHolder.maskHintView)
                with(viewHolder.resolutionLayout) {
                    val oldVisibility = visibility
                    visibility = View.GONE
                    AttachInfoRecomputeHelper.recompute(oldVisibility, visibility, this)
                }
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.placeholderContainer)
                ViewUtils.setGroupVisibility(viewHolder.backgroundContainer, View.VISIBLE)

                // The start corners are mirrored for RTL. In RTL the top-start radius is 20dp and
                // the bottom-start is 5dp; in LTR they are 5dp and 20dp.
                val isRTL = LayoutDirectionUtils.isLocaleRtl()
                viewHolder.placeholderContainer.background = RoundedDashDrawable(
                    strokeWidth = 0.5.dp,
                    topLeftRadius = 4.dp,
                    topRightRadius = 2.dp,
                    bottomRightRadius = 20.dp,
                    bottomLeftRadius = 20.dp,
                    topStartRadius = if (isRTL) 20.dp else 5.dp,
                    bottomStartRadius = if (isRTL) 5.dp else 20.dp
                )

                // readCards is inserted into fullText as a format argument and then highlighted as
                // a clickable keyword. Tapping it opens the risk dialog with a null listener, so
                // its confirm button only dismisses the dialog.
                val readCards = rootView.context.getString(R.string.rfj)
                val fullText = rootView.context.getString(R.string.rfc, readCards)

                with(viewHolder.highlightText) {
                    movementMethod = EdgeIgnoringLinkMovementMethod()
                    // A highlight color of 0 makes the tap highlight on the link transparent.
                    highlightColor = 0
                    text = SpannableHighlighter.highlightKeyword(
                        fullText,
                        readCards
                    ) {
                        showRiskDialog(null, rootView)
                    }
                }
            }
        }
        // This runs even when the Mask block above has already run, and its settings win where the
        // two blocks overlap.
        if (NudeFeatureGate.enableNudityGateV1Reveal.value) {
            ViewUtils.setVisibility(View.VISIBLE, viewHolder.maskHintView)
            with(viewHolder.resolutionLayout) {
                val oldVisibility = visibility
                visibility = View.VISIBLE
                AttachInfoRecomputeHelper.recompute(oldVisibility, visibility, this)
            }
            ViewUtils.setGroupVisibility(viewHolder.textPanel, View.GONE)
            viewHolder.resolutionLayout.setStyle(MaskStyle.NUDE_MASK)
            viewHolder.actionText.text = viewHolder.context.getString(R.string.gz0)
        }
    }

    /**
     * Loading views are hidden first so that each mask starts from the same blank set. The branch
     * then shows only its own views, and the applied mask is recorded last whatever branch ran.
     * setDisplayState calls this for final and logo-placeholder states.
     */
    fun updateMaskState(maskType: MessageMask, errorState: ImageState?) {
        hideLoadingViews()
        when (maskType) {
            MessageMask.SAFETY_MASK -> {
                ViewUtils.setTextVisibility(viewHolder.maskDescriptionText, View.VISIBLE)
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.retryView)
                // Non-empty server text wins. Null or empty text falls back to the default string.
                viewHolder.maskDescriptionText.text = info?.textComponent?.text?.takeIf { it.isNotEmpty() }
                    ?: viewHolder.context.getString(R.string.gvo)

                // In a photo-swap scene the margins are always top 0 and bottom 12dp. Otherwise a
                // ratio of 1.5 gives top 0 and bottom 20dp, and a ratio of 1.0 gives top 12dp and
                // bottom 0. If the layout params are not MarginLayoutParams, the margins are left
                // alone.
                val resolutionRatio = viewHolder.resolutionLayout.resolutionRatio
                val params = viewHolder.maskDescriptionText.layoutParams as? ViewGroup.MarginLayoutParams
                if (PhotoSwapUtils.isPhotoSwapScene(message)) {
                    if (params != null) {
                        params.topMargin = 0.dp.toPx()
                        params.bottomMargin = 12.dp.toPx()
                        ViewUtils.setLayoutParams(viewHolder.maskDescriptionText, params)
                    }
                } else if (resolutionRatio > 1.2f) {
                    if (params != null) {
                        params.topMargin = 0.dp.toPx()
                        params.bottomMargin = 20.dp.toPx()
                        ViewUtils.setLayoutParams(viewHolder.maskDescriptionText, params)
                    }
                } else if (params != null) {
                    params.topMargin = 12.dp.toPx()
                    params.bottomMargin = 0.dp.toPx()
                    ViewUtils.setLayoutParams(viewHolder.maskDescriptionText, params)
                }
                // Exactly 1.2 falls in neither strict branch above. It gets the 12dp top margin,
                // and the info view is hidden because it is not below 1.2.
                viewHolder.infoView?.let {
                    ViewUtils.setVisibility(if (resolutionRatio < 1.2f) View.VISIBLE else View.GONE, it)
                }

                // A variant change on the button calls onAction. A plain click, set just below,
                // calls onMaskToggle with true.
                viewHolder.actionButton.apply {
                    setButtonStartIcon(null)
                    setText(viewHolder.rootView.context.getString(R.string.gz2))
                    setTextColorRes(R.attr.ys)
                    setOnVariantChangedListener {
                        onAction()
                    }
                }
                ViewUtils.setOnClickListener(viewHolder.actionButton, View.OnClickListener {
                    onMaskToggle(it, true)
                })
                ViewUtils.setButtonVisibility(viewHolder.actionButton, View.VISIBLE)
            }

            MessageMask.NUDE_MASK -> {
                ViewUtils.setGroupVisibility(viewHolder.nudeMaskLayout, View.VISIBLE)
                viewHolder.infoView?.let {
                    ViewUtils.setVisibility(View.GONE, it)
                }
                ViewUtils.setVisibility(View.GONE, viewHolder.fallbackView)
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.retryView)
            }

            MessageMask.PHOTO_SWAP_INITIATE_MASK -> {
                // Each photo-swap mask inflates its own layout variant. The badge, content text
                // and secondary button may be absent, hence the null-safe calls.
                viewHolder.inflateLayout(R.layout.cp1)
                viewHolder.badgeView?.show()
                viewHolder.contentText?.text =
                    MediaServiceProxy.formatMediaString(viewHolder.context, R.string.h0f)
            }

            MessageMask.PHOTO_SWAP_REPLY_MASK -> {
                viewHolder.inflateLayout(R.layout.cp2)
                viewHolder.badgeView?.show()
                viewHolder.contentText?.text =
                    MediaServiceProxy.formatMediaString(viewHolder.context, R.string.h0e)
                // sessionInfo is read when the button is clicked, so the click uses whichever
                // session is bound at that moment.
                viewHolder.secondaryButton?.let {
                    ViewUtils.setOnClickListener(it, View.OnClickListener {
                        MediaServiceProxy.uiService.navigateToInput(
                            rootView.context,
                            sessionInfo
                        )
                    })
                }
                viewHolder.secondaryButton?.let {
                    ViewUtils.setButtonVisibility(it, View.VISIBLE)
                }
                // A layout request on the text view is posted rather than made right away.
                viewHolder.contentText?.let { textView ->
                    HandlerHook.viewPost(textView, Runnable { textView.requestLayout() })
                }
            }

            MessageMask.NO_MASK -> {
                // The fallback view appears only when the caller passed the logo placeholder
                // state. A FinalImageState with no mask leaves it hidden.
                if (errorState is TikTokLogoPlaceholderState) {
                    ViewUtils.setVisibility(View.VISIBLE, viewHolder.fallbackView)
                    if (PhotoSwapUtils.isMsgType1818(message)) {
                        ViewUtils.setVisibility(View.VISIBLE, viewHolder.retryView)
                    }
                }
                viewHolder.infoView?.let {
                    ViewUtils.setVisibility(View.VISIBLE, it)
                }
            }
        }
        maskState.value = maskType
    }

    /**
     * Called on upload success. It moves to an unmasked final state, which through updateMaskState
     * shows the info view.
     */
    fun showNoMaskState(msg: String) {
        setDisplayState(FinalImageState(MessageMask.NO_MASK))
    }

    /**
     * Returns true when the click is consumed and false when the caller should go on with it. The
     * checks run in order: the nudity gate first, then the photo-swap reply confirmation, then the
     * current display state.
     */
    fun handleClick(clickListener: View.OnClickListener, view: View): Boolean {
        val currentMessage = message
        // For a nude message with the gate on, the new layout swallows the click. The old layout
        // shows the risk dialog, whose confirm button forwards the click to clickListener.
        if (currentMessage != null && currentMessage.isNudeMessage && NudeFeatureGate.isEnabled()) {
            if (FeatureFlags.isNewLayoutEnabled()) {
                return true
            } else {
                if (message != null) {
                    showRiskDialog(clickListener, view)
                }
                return true
            }
        }

        // The mask type is known only when displayState is a FinalImageState. Otherwise it is null
        // and the swap check below fails.
        val maskType = (displayState as? FinalImageState)?.safetyMaskType
        val isReplyMask = maskType == MessageMask.PHOTO_SWAP_REPLY_MASK
        val swapMessage = message
        if (swapMessage != null && swapMessage.isSwapMessage && isReplyMask) {
            if (message != null) {
                val builder = TextSheetBuilder(view.context).apply {
                    setTitleRes(R.string.h0b)
                    setMessageRes(R.string.h0h)
                    // Confirm dismisses the sheet and replays the original click. Cancel traces
                    // the dismissal with the conversation id, or with an empty string when there
                    // is none.
                    setConfirmAction { dialog, _ ->
                        dialog.dismiss()
                        clickListener.onClick(view)
                    }
                    setOnCancelListener {
                        UserSwapTracker.getInstance()
                            .tracePhotoSwapRiskClickDismiss(sessionInfo?.conversationId.orEmpty())
                    }
                }
                DialogShower(builder).show()
                // This tracking fires when the sheet is shown, whatever the user later chooses.
                val conversationId = sessionInfo?.conversationId ?: ""
                ConversationTracker.trackPhotoSwapRiskRelatedConversation(conversationId)
            }
            return true
        }

        IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.PHOTO_SWAP_HIGH_RISK)
        // Error states run their retry and consume the click. Final and logo-placeholder states
        // return false so the caller handles the click. Loading and upload states consume it
        // without doing anything.
        return when (val state = displayState) {
            is ErrorState -> {
                state.retry.invoke()
                true
            }

            is FinalImageState -> false

            LoadingImageState -> true

            is TikTokLogoPlaceholderState -> false

            is UploadState -> true
        }
    }

    /**
     * Resets the mask-related views that updateMaskState and bindMessage show selectively. The
     * badge may be absent.
     */
    fun hideLoadingViews() {
        viewHolder.maskDescriptionText.hide()
        viewHolder.retryView.hide()
        viewHolder.nudeMaskLayout.hide()
        viewHolder.badgeView?.hide()
    }

    /**
     * Picks the first entry with both dimensions non-zero. For example, [(0×720), (1280×720)]
     * picks the second entry. If no entry qualifies, null is passed.
     */
    fun setResolutionList(resolutionList: List<ResolutionComponent>) {
        val resolution = resolutionList
            .firstOrNull {
                it.height != 0 && it.width != 0
            }
        viewHolder.resolutionLayout.setResolution(resolution)
    }

    /**
     * The final state and its report are always applied. Only an unmasked message goes further. If
     * no banner is due, the try-effect path runs; otherwise an input panel is attached to the
     * action button.
     */
    fun handleGroupShot(message: ChatMessage, tag: String?, maskType: MessageMask) {
        setDisplayState(FinalImageState(maskType))
        reportStateView()

        if (maskType != MessageMask.NO_MASK) return

        if (!GroupShotMessageChecker.shouldShowGroupShotBanner(message, sessionInfo!!.chatType)) {
            IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.GROUP_SHOT_BTN)
            // A false return from showTryEffect only reports an event. A true return attaches a
            // try-effect panel, but only when a fragment, a session and a tag are all available.
            if (!TryEffectPanelBinder.showTryEffect(
                    FragmentFinder.findFragment(viewHolder.rootView),
                    message,
                    sessionInfo,
                    tag,
                    true
                )
            ) {
                IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.SHOW_TRY_EFFECT)
            } else {
                val fragment = FragmentFinder.findActiveFragment(rootView)
                val currentSessionInfo = sessionInfo
                if (fragment != null && currentSessionInfo != null && tag != null) {
                    val entrance = TryEffectEntrance(
                        context = rootView.context,
                        lifecycleOwner = fragment,
                        viewModel = TryEffectViewModelProvider.getViewModel(fragment),
                        message = message,
                        sessionInfo = currentSessionInfo,
                        tag = tag
                    )
                    TryEffectPanelBinder.attachPanel(viewHolder.actionButton, entrance)
                    return
                }
            }
        } else {
            // The banner path needs a session, a fragment with an activity, and a non-null panel.
            // If any is missing, it returns without attaching anything.
            val currentSessionInfo = sessionInfo ?: return
            val fragment = FragmentFinder.findFragment(viewHolder.rootView)
            if (fragment != null) {
                val activity = fragment.activity
                if (activity != null) {
                    val template = message.bodyJson
                    val panel = MediaServiceProxy.mediaBridge.createInputPanel(
                        activity,
                        currentSessionInfo,
                        template?.getGroupShotTemplateId()
                    ) ?: return
                    TryEffectPanelBinder.attachPanel(viewHolder.actionButton, panel)
                    return
                }
            }
        }
    }

    /**
     * The state is stored first so that nested updateMaskState calls and later readers see it.
     * Every shared status view is then hidden, and each branch re-shows only what it needs.
     */
    fun setDisplayState(ot: ImageState) {
        displayState = ot
        with(viewHolder) {
            infoView?.let {
                ViewUtils.setVisibility(View.GONE, it)
            }
            progressBar?.let {
                ViewUtils.setProgressVisibility(it, View.GONE)
            }
            statusText?.let {
                ViewUtils.setTextVisibility(it, View.GONE)
            }
            ViewUtils.setVisibility(View.GONE, fallbackView)
            ViewUtils.setVisibility(View.GONE, imageContainer)
            spinner?.let {
                ViewUtils.setSpinnerVisibility(it, View.GONE)
            }
            when (ot) {
                is UploadState -> {
                    badgeView.hide()
                    ViewUtils.setVisibility(View.VISIBLE, retryView)
                }

                is TikTokLogoPlaceholderState -> {
                    // The placeholder state passes itself as errorState, which lets the no-mask
                    // branch of updateMaskState show the fallback view.
                    updateMaskState(ot.maskType, ot)
                }

                is ErrorState -> {
                    // Clearing the image and its url tag means loadThumbnail's key comparison
                    // finds no match, so the next load shows the loading state.
                    smartImageView?.apply {
                        setActualImageResource(0)
                        setTag(ModifierDefaults.imageUrlTagKey, null)
                    }
                    if (PhotoSwapUtils.isMsgType1818(message)) {
                        ViewUtils.setVisibility(View.VISIBLE, retryView)
                    }
                    ViewUtils.setVisibility(View.VISIBLE, imageContainer)
                    titleTextLazy.value.text = ot.text
                    // A drawable icon is shown at a fixed iconSizePx square.
                    when (val icon = ot.icon) {
                        is DrawableIcon -> {
                            imageView.apply {
                                val drawable = icon.drawable
                                UiUtils.setViewSize(iconSizePx, iconSizePx, this)
                                setImageDrawable(drawable)
                            }
                            ViewUtils.setImageVisibility(imageView, View.VISIBLE)
                        }

                        is ComponentIcon -> {
                            when (icon.component.iconType) {
                                IconTypeComponent.EMPTY -> {
                                    ViewUtils.setImageVisibility(imageView, View.GONE)
                                    spinner?.let {
                                        ViewUtils.setSpinnerVisibility(it, View.VISIBLE)
                                    }
                                }

                                else -> ViewUtils.setImageVisibility(imageView, View.VISIBLE)
                            }
                            // This second branch decides the image content. A CDN icon is loaded,
                            // sized to its resolution when one is present. Warning and error types
                            // use the shared error icon. Every other type uses the style
                            // provider's icon.
                            when (icon.component.iconType) {
                                IconTypeComponent.EMPTY -> {
                                    spinner?.let {
                                        ViewUtils.setSpinnerVisibility(it, View.VISIBLE)
                                    }
                                }

                                IconTypeComponent.CDN -> {
                                    val component = icon.component
                                    val resolution = component.resolution
                                    if (resolution != null) {
                                        UiUtils.setViewSize(resolution.width, resolution.height, imageView)
                                    }
                                    ImageLoader.loadImage(
                                        imageView = imageView,
                                        model = component.convert().toUrlModel(),
                                        style = styleProvider.scene,
                                        fallback = null,
                                        placeHolder = null,
                                        width = 0,
                                        height = 0,
                                        cancelable = true,
                                        callerStackTrace = null,
                                        useCookie = shouldLoadImagesWithoutCookies()
                                    )
                                }

                                IconTypeComponent.WARNING,
                                IconTypeComponent.ERROR,
                                -> {
                                    imageView.apply {
                                        val errorIcon = ErrorStateFactory.createIcon(viewHolder.context)
                                        UiUtils.setViewSize(iconSizePx, iconSizePx, this)
                                        setImageDrawable(errorIcon)
                                    }
                                }

                                else -> {
                                    imageView.apply {
                                        val styleIcon = styleProvider.style.createIcon(viewHolder.context)
                                        UiUtils.setViewSize(iconSizePx, iconSizePx, this)
                                        setImageDrawable(styleIcon)
                                    }
                                }
                            }
                        }
                    }
                }

                // Like the error branch, this clears the image and tag so a later load with the
                // same key still counts as changed, then shows the spinner.
                LoadingImageState -> {
                    smartImageView?.apply {
                        setActualImageResource(0)
                        setTag(ModifierDefaults.imageUrlTagKey, null)
                    }
                    spinner?.let {
                        ViewUtils.setSpinnerVisibility(it, View.VISIBLE)
                    }
                    if (PhotoSwapUtils.isMsgType1818(message)) {
                        ViewUtils.setVisibility(View.VISIBLE, retryView)
                    }
                }

                is FinalImageState -> {
                    // The final state is passed on as errorState. Because it is not a placeholder,
                    // the no-mask branch keeps the fallback view hidden.
                    updateMaskState(ot.safetyMaskType, ot)
                }
            }
        }
    }

    /**
     * The new layout builds a message with a clickable keyword that routes to the community
     * guidelines with the "sensitive_media" source. The old layout uses plain strings. Confirm
     * dismisses the dialog and then forwards the click if a listener was given. A result event is
     * tracked right after the dialog is shown.
     */
    fun showRiskDialog(clickListener: View.OnClickListener?, view: View) {
        val title: String
        val message: CharSequence

        if (FeatureFlags.isNewLayoutEnabled()) {
            title = view.context.getString(R.string.rfg)
            val descriptionHighlight = view.context.getString(R.string.rfh)
            message = SpannableHighlighter.highlightKeyword(
                view.context.getString(R.string.rfd, descriptionHighlight),
                descriptionHighlight
            ) {
                PostDetailActivity.routeToCommunityGuidelines(rootView.context, "sensitive_media")
            }
        } else {
            title = view.context.getString(R.string.gz1)
            message = view.context.getString(R.string.gz0)
        }
        TextSheetBuilder(view.context).apply {
            setTitle(title)
            setMessage(message)
            setConfirmAction { dialog, _ ->
                dialog.dismiss()
                clickListener?.onClick(view)
            }
        }.let {
            DialogShower(it).show()
        }

        MediaServiceProxy.analyticsHolder.eventTracker.trackResult(
            null,
            getConversationLabel(),
            ChatTypeMapper.mapChatType(sessionInfo?.chatType ?: -1)
        )
    }

    /**
     * The when over styleProvider is an expression, so it must cover every case. Photo maps to
     * "photo" and video to "video".
     */
    fun reportStateView() {
        val stateType = when (displayState) {
            is ErrorState -> "ErrorState"
            is FinalImageState -> "FinalImageState"
            LoadingImageState -> "LoadingState"
            is TikTokLogoPlaceholderState -> "TikTokLogoPlaceholderState"
            is UploadState -> "UploadState"
        }

        val style = when (styleProvider) {
            PhotoTemplateProvider -> "photo"
            VideoTemplateProvider -> "video"
        }
        MediaServiceProxy.mediaStore.reportViewState(stateType, style, ServiceLocator.instance.currentUserId)
    }

    /**
     * Returns "filtered_message_request" only when the conversation is found and flagged risky.
     * Otherwise, including when no message is bound, it returns "chat".
     */
    fun getConversationLabel(): String {
        val conversation =
            ConversationStoreFactory.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
                .getConversation(message?.conversationId)
        if (conversation != null && conversation.isRisky) {
            return "filtered_message_request"
        }
        return "chat"
    }

    fun loadThumbnail(
        message: ChatMessage,
        thumbnails: UrlModel,
        maskType: MessageMask,
        tag: String,
        thumbnailHeightCallback: (LoadResult) -> Unit
    ) {
        // LOADING is set before the image-view check, so a missing smartImageView leaves the state
        // at LOADING with no request made.
        loadState.value = LoadState.LOADING

        val imageView = viewHolder.smartImageView ?: return

        // The key combines the uuid, the mask ordinal and the first-screen flag. Rebinding the
        // same message with a different mask gives a different key, so the loading state is shown.
        // Pending messages never switch to loading here, which keeps their upload state.
        val urlKey = ContentKey(
            realMsgId = message.uuid,
            maskType = maskType.ordinal,
            isFirstScreen = isFirstScreen(),
        ).toString()
        val currentKey = imageView.getTag(ModifierDefaults.imageUrlTagKey) as? String
        if (!message.isPending && currentKey != urlKey) {
            setDisplayState(LoadingImageState)
        }

        GroupShotLogger.logDebug(TAG, "start load image, key: $urlKey, url: ${thumbnails.urlList}")

        IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.FORCE_IMAGE_LOAD_FAIL)
        val imageRequest = ImageRequestFactory.createRequest(toImageUrlModel(thumbnails))
        imageRequest.target = imageView

        // The photo provider maps to PRIVATE_PHOTO. Any other provider maps to PRIVATE_VIDEO.
        val callerSource = if (styleProvider == PhotoTemplateProvider) {
            CallerSource.PRIVATE_PHOTO
        } else {
            CallerSource.PRIVATE_VIDEO
        }
        imageRequest.setCallerSource(callerSource.callerId)
        imageRequest.isProgressiveEnabled = false

        // The safety mask blurs through the decode options. The nude and both photo-swap masks add
        // the same transformation. No mask leaves the image unprocessed.
        when (maskType) {
            MessageMask.SAFETY_MASK -> imageRequest.decodeOptions =
                BlurPostProcessor(25, 3, 0)

            MessageMask.NUDE_MASK ->
                imageRequest.addTransformation(
                    MediaServiceProxy.uiService.createTransformation(16)
                )

            MessageMask.PHOTO_SWAP_INITIATE_MASK,
            MessageMask.PHOTO_SWAP_REPLY_MASK,
            ->
                imageRequest.addTransformation(MediaServiceProxy.uiService.createTransformation(16))

            else -> {}
        }
        ImageBinder.applyStyle(imageRequest, Style.DEFAULT)
        val context = imageView.context
        val firstUrl = thumbnails.urlList?.firstOrNull()
        // The HEIC fallback gets the first URL parsed, or null when the list is null or empty.
        ImageBinder.applyHeicFallback(imageRequest, context, if (firstUrl != null) UriProtector.parse(firstUrl) else null)

        val analyticsUtil = pluggableSpi(IIMAnalyticsUtil::class.java)
        // Both callbacks receive this controller, the message, the mask, the tag and the caller's
        // height callback, and the failure callback also gets the thumbnails. The view size in the
        // log is measured at request time, so it reads 0 before the first layout. chat_type is
        // empty when the analytics service is absent.
        ImageBinder.requestImageInternal(
            request = imageRequest,
            scene = styleProvider.scene,
            loadListener = EffectIconListener(
                successCallback = ImageLoadCompletion(
                    callback = thumbnailHeightCallback,
                    thumbnailController = this,
                    message = message,
                    tag = tag,
                    maskType = maskType
                ),
                failureCallback = ImageLoadErrorCallback(
                    callback = thumbnailHeightCallback,
                    thumbnailController = this,
                    maskType = maskType,
                    message = message,
                    thumbnails = thumbnails,
                    tag = tag
                )
            ),
            callerStackTrace = CustomViewTag(urlKey),
            message = message,
            logExtraParams = linkedMapOf(
                "chat_type" to (analyticsUtil?.getChatTypeLabel(sessionInfo!!.conversationId) ?: ""),
                "is_first_screen" to if (isFirstScreen()) "1" else "0",
                "view_height" to viewHolder.resolutionLayout.measuredHeight.toString(),
                "view_width" to viewHolder.resolutionLayout.measuredWidth.toString(),
            )
        )
    }

    /**
     * Resets the per-message state and views, works out the mask, reports the card once per new
     * message, and then takes one of several paths. Without cached params it may show the expired,
     * fallback or nudity-mask state, the placeholder or empty-list error, or start a thumbnail
     * load. With cached params it shows loading.
     */
    fun bindMessage(
        message: ChatMessage,
        template: BaseTemplate,
        fallbackInfo: GenericFallbackInfo?,
        thumbnails: List<String>,
        useStaticImage: Boolean,
        isMediaMsgMaskingEnabled: Boolean,
        sessionInfo: SessionInfo,
        tag: String,
        onMediaLoadComplete: (LoadResult) -> Unit
    ) {
        // Debug text is built but not emitted.
        "msg: ${message.msgId}; type: ${message.msgType}; isMediaMsgMasking: $isMediaMsgMaskingEnabled;"
        loadState.value = LoadState.INIT

        // This has to be computed before this.message is overwritten. On the first bind it is
        // true, because a null uuid never equals the new one.
        val isNewMsg = this.message?.uuid != message.uuid
        this.message = message
        this.sessionInfo = sessionInfo
        this.info = fallbackInfo
        maskShown = false

        // The alpha is restored to 255 below, undoing the 0 that the new-layout nudity mask sets.
        val maskBackgroundView = rootView.findViewById<View>(R.id.eke)
        val resolutionView: View = viewHolder.resolutionLayout
        // The content description depends on the provider. Video cards also get a role
        // description.
        resolutionView.contentDescription = UiUtils.getString(
            if (styleProvider == VideoTemplateProvider) R.string.tfl else R.string.jyj
        )
        if (styleProvider == VideoTemplateProvider) {
            val accessibilityInfo = AccessibilityInfoBuilder()
            accessibilityInfo.roleDescription = UiUtils.getString(R.string.b02)
            AccessibilityUtils.setAccessibilityInfo(viewHolder.resolutionLayout, accessibilityInfo.build())
        }
        maskBackgroundView?.background?.alpha = 255

        // All optional status and action views are cleared before any branch decides what to show.
        hideLoadingViews()
        viewHolder.placeholderContainer.hide()
        ViewUtils.setButtonVisibility(viewHolder.actionButton, View.GONE)
        viewHolder.secondaryButton?.let {
            ViewUtils.setButtonVisibility(it, View.GONE)
        }
        viewHolder.progressBar?.let {
            ViewUtils.setVisibility(View.GONE, it)
        }
        viewHolder.statusText?.let {
            ViewUtils.setVisibility(View.GONE, it)
        }

        // The mask is computed before the card report so the report can include whether the
        // message is masked.
        val maskType = getMessageMask(
            message,
            PhotoSwapUtils.getPairedMsgIdFromTemplate(template),
            isMediaMsgMaskingEnabled
        )

        // Reporting only for a new uuid means rebinding the same message does not report again.
        if (isNewMsg) {
            MediaCardTracker.reportMediaCard(
                message.sender,
                null,
                message.conversationId,
                null,
                if (styleProvider is VideoTemplateProvider) "private_video" else "private_image",
                tag,
                PhotoSwapUtils.isPhotoSwapScene(message),
                PhotoSwapUtils.isPhotoSwapPong(message),
                maskType.isMaskedType,
                isNotNullOrEmpty(template.getGroupShotTemplateId()),
            )
        }

        if (!ChatHelper.isParamsCached(message)) {
            IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.USER_REQUEST_MSG_REFRESH)
            if (fallbackInfo == null) {
                IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.FALLBACK_INFO_LOADING)
                // A message that is not blocked takes the normal path below. A blocked message
                // falls through to the expired state.
                if (!message.isBlockedError) {
                    IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.DELETED_ON_SERVER)
                    if (message.isNudeMessage) {
                        updateMaskVisibility(true)
                        HiddenMessageTracker.reportMaskedMessage(
                            message,
                            sessionInfo,
                            message.maskModelType
                        )
                        // With the Mask gate on, a nude message returns before any thumbnail load.
                        // With it off, loading goes ahead under the mask.
                        if (NudeFeatureGate.enableNudityGateV1Mask.value) {
                            return
                        }
                    } else {
                        updateMaskVisibility(false)
                    }
                    // An empty list on a message that is not pending ends here. A video with a
                    // static image gets the logo placeholder and an error result. Anything else
                    // gets an error state whose retry calls onMessageUpdate with this message.
                    if (thumbnails.isEmpty() && !message.isPending) {
                        if (styleProvider == VideoTemplateProvider && useStaticImage) {
                            setDisplayState(TikTokLogoPlaceholderState(maskType))
                            reportStateView()
                            onMediaLoadComplete(ErrorResult(errorMsg = "urlList is empty"))
                            return
                        }
                        IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.HAS_VIDEO_MODEL)
                        setDisplayState(
                            ErrorStateFactory.createErrorState(
                                styleProvider,
                                this.message,
                                viewHolder.context,
                                "thumbnail_list_empty",
                            ) { onMessageUpdate(message) }
                        )
                        reportStateView()
                        return
                    }
                    IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.THUMBNAIL_EMPTY_AND_MESSAGE_NOT_SENDING)
                    // The same message already loaded successfully is not reloaded. Group-shot
                    // handling runs only for these two statuses.
                    if (!isNewMsg && loadState.value == LoadState.SUCCESS) {
                        if (message.msgStatus == 2 || message.msgStatus == 5) {
                            handleGroupShot(message, tag, maskType)
                        }
                        return
                    }
                    // A pending message with an empty list reaches the else branch. It sets ERROR
                    // and clears the image controller without calling onMediaLoadComplete.
                    if (thumbnails.isNotEmpty()) {
                        IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.THUMBNAIL_EMPTY_AND_MESSAGE_SENDING)
                        loadThumbnail(
                            message = message,
                            thumbnails = thumbnails.toUrlModel(),
                            maskType = maskType,
                            tag = tag,
                            thumbnailHeightCallback = onMediaLoadComplete
                        )
                    } else {
                        loadState.value = LoadState.ERROR
                        viewHolder.smartImageView?.setController(null)
                    }
                    return
                }
                // The text depends on the provider, and the icon is a grey placeholder of the
                // moderation type. The retry is empty, so a later click on this state is consumed
                // and does nothing.
                val expiredText = viewHolder.context.getString(
                    if (styleProvider == VideoTemplateProvider) R.string.ghs else R.string.ghi
                )
                val expiredIcon = ImageComponent.create(
                    GreyPlaceholderProvider.getGreyPlaceholder(),
                    null,
                    IconTypeComponent.MODERATION
                )
                setDisplayState(
                    ErrorState(
                        text = expiredText,
                        icon = ComponentIcon(expiredIcon),
                    ) {}
                )
                reportStateView()
                onMediaLoadComplete(ErrorResult(errorMsg = "msg is expired"))
                return
            }

            // A REFRESH link type gives a retry state that calls onMessageUpdate. Any other type
            // shows the server's text and image with an empty retry.
            val text = fallbackInfo.textComponent.text
            val errorState = if (fallbackInfo.actionComponent.linkType == ActionLinkType.REFRESH) {
                ErrorStateFactory.createErrorState(
                    styleProvider,
                    this.message,
                    viewHolder.context,
                    "refresh_fallback_info",
                ) { onMessageUpdate(message) }
            } else {
                // Debug text is built but not emitted.
                "ErrorState, imageComponent=${fallbackInfo.image}"
                ErrorState(text, ComponentIcon(fallbackInfo.image)) {}
            }
            setDisplayState(errorState)
            reportStateView()
            onMediaLoadComplete(ErrorResult(errorMsg = "Fallback info from server or video_model is empty"))
            return
        }

        // With params already cached, the card only switches to loading and reports that state.
        setDisplayState(LoadingImageState)
        reportStateView()
    }

    override fun onStatusChanged(s: DMFaceDetectResult) {
    }

    /**
     * Progress only rises and is capped at 99 until success. For example, a previous value of 60
     * and p = 50 gives max(60, 49) = 60, and p = 100 gives min(99, 99) = 99. Negative p and
     * messages that are not pending are ignored.
     */
    override fun onProgress(p: Int) {
        if (p >= 0) {
            val currentMessage = message
            var progress = 0
            if (currentMessage != null && currentMessage.isPending) {
                val state = displayState
                if (state is UploadState) {
                    progress = state.progress
                }
                setDisplayState(UploadState(Math.min(99, Math.max(progress, (p * 0.99f).toInt()))))
            }
        }
    }

    override fun onResponseParsed(error: DMUploadError) {
    }

    override fun onUploadSuccess(success: ResultValue) {
        showNoMaskState(success.value)
    }

    /**
     * The observer is removed only when the bound message's status is in retryStatuses.
     * registerListener adds it for any bound message.
     */
    fun unregisterListener() {
        val message = message ?: return
        if (retryStatuses.contains(this.message?.msgStatus)) {
            MediaServiceProxy.messageCenter.subscriber.removeObserver(this, message.uuid)
        }
    }

    fun registerListener() {
        val uuid = message?.uuid ?: return
        MediaServiceProxy.messageCenter.subscriber.addObserver(this, uuid)
    }

    override fun onUploadFailed(failed: SyntheticResult) {}

    override fun onUploadWarning(warning: String) {}

    companion object {
        private const val TAG = "MediaThumbnailController"

        /**
         * Computed once when the companion object is initialised. It is the square size used for
         * drawable, error and style icons.
         */
        val iconSizePx = 40.dp.toPx()
    }
}
