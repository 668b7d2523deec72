/*
 * Supplies the photo-card message template with its data, display rules and tap handling.
 * getTemplate keeps only PictureCardTemplate results, and the other template-taking methods cast
 * their argument to that type, so they expect null or a template from getTemplate. Photo-swap mask
 * state from PhotoSwapHelper picks both the single action item in buildActions and the image
 * transform. The safety check decides whether a tap opens the photo directly or shows a
 * confirmation sheet first, and both tap routes end in
 * MessageListPhotoClickAbility.handlePhotoClick.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListPhotoClickAbility
import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService
import com.ss.android.ugc.tiktok.lite.R

/** Photo message template component. */
class PhotoMessageComponent(isVirtualMode: Boolean, lazyClickAbility: Lazy<MessageListPhotoClickAbility?>) : TemplateDataProvider {

    /**
     * This is resolved through value only when a reply-mask tap runs, and a null ability makes
     * that tap do nothing.
     */
    val lazyClickAbility = lazyClickAbility
    /**
     * Only buildActions reads this, after all mask cases, to choose the pong animation item.
     */
    val isVirtualMode: Boolean = isVirtualMode

    override fun getScene(): String {
        return "photo-message-template"
    }

    override fun getTemplate(chatMessage: ChatMessage4): BaseTemplate? {
        // Any other template kind becomes null, so callers get only picture cards or nothing.
        return TemplateParser.parse(chatMessage)?.takeIf { it is PictureCardTemplate }
    }

    override fun getThumbnailUrls(chatMessage: ChatMessage4, baseTemplate: BaseTemplate?): List<String> {
        // The cast lets null through but throws for a non-null template of another kind.
        val template = baseTemplate as PictureCardTemplate?
        return PhotoSwapHelper.getPhotoSwapImageUrls(chatMessage, template)
    }

    override fun getCaption(baseTemplate: BaseTemplate?): String? {
        val template = baseTemplate as PictureCardTemplate?
        return template?.fallbackInfo?.text?.text
    }

    override fun getResolution(chatMessage: ChatMessage4, baseTemplate: BaseTemplate?): ResolutionComponent? {
        val template = baseTemplate as PictureCardTemplate?
        return PhotoSwapHelper.getPreviewResolution(chatMessage, template)
    }

    override fun isLoadingStateEnabled(): Boolean {
        return false
    }

    override fun shouldShowDeletedTip(): Boolean {
        return false
    }

    /**
     * A high-risk event is reported on each failed check, so repeated calls for one unsafe message
     * report repeatedly.
     */
    override fun isSafetyMasked(chatMessage: ChatMessage4): Boolean {
        if (!MessageMaskUtils2.isSafetyPassed(chatMessage)) {
            IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.PHOTO_SWAP_HIGH_RISK)
            return true
        }
        return false
    }

    override fun buildActions(
        fragment: Fragment?,
        chatMessage: ChatMessage4,
        sessionInfo: SessionInfo,
        baseTemplate: BaseTemplate?,
        showSafetyMask: Boolean,
        photoSwapResult: String?,
        isOwnerReadFilteredMessage: Boolean
    ): List<Any> {
        val maskType = PhotoSwapHelper.getPhotoSwapMaskType(chatMessage)
        // The list always holds exactly one item, and the branches are tried in order; for
        // example, a pending message that also needs the safety mask gets CtaKindDelta.
        return listOf(when {
            MessageHelper2.isPending(chatMessage) -> CtaKindDelta
            showSafetyMask -> CtaKindEpsilon
            maskType === MaskType2.PHOTO_SWAP_INITIATE_MASK -> PhotoSwapInitiateMaskItem

            // The click action parses the template again at tap time and forces the view non-null.
            maskType === MaskType2.PHOTO_SWAP_REPLY_MASK -> PhotoSwapReceiveMaskItem(ActionsState(
                { view: View? ->
                    val template = getTemplate(chatMessage)
                    if (template != null) {
                        lazyClickAbility.value?.handlePhotoClick(
                            view!!,
                            chatMessage,
                            MessageAwemeConverter.toAweme(chatMessage, sessionInfo.isMediaMsgMasking),
                            template,
                            true
                        )
                    }
                }
            ))

            // This branch is reached only when the message is not pending and has no safety or
            // swap mask, and otherwise the list falls back to CtaKindEpsilon.
            isVirtualMode -> PhotoSwapPongAnimationMaskItem(chatMessage.uuid)
            else -> CtaKindEpsilon
        })
    }

    override fun getClickListener(
        fragment: Fragment?,
        chatMessage: ChatMessage4,
        sessionInfo: SessionInfo,
        baseTemplate: BaseTemplate?
    ): ClickListener3? {
        return null
    }

    override fun bindView(
        view: View?,
        fragment: Fragment?,
        chatMessage: ChatMessage4,
        sessionInfo: SessionInfo,
        baseTemplate: BaseTemplate?
    ) {
        // A message that passes the safety check opens at once, and the others must first be
        // confirmed in a sheet whose context comes from a view that must not be null.
        val template = baseTemplate as PictureCardTemplate?
        if (MessageMaskUtils2.isSafetyPassed(chatMessage)) {
            onPhotoClick(view, fragment, chatMessage, sessionInfo, template)
            return
        }
        IMSaasHostOfflineDebugService.reportEvent(SwapRiskType.PHOTO_SWAP_HIGH_RISK)
        // Confirming runs the same onPhotoClick path, so a confirmed tap still goes through every
        // check there.
        val onClick = {
            onPhotoClick(view, fragment, chatMessage, sessionInfo, template)
        }
            val builder = TextSheetBuilder(view!!.context)
            builder.setTitleRes(R.string.h0b)
            builder.setMessageRes(R.string.h0h)
            DialogHelper.setPositiveButton(
                builder,
                { onClick() }
            )
            // Cancelling logs a report marked unconfirmed and without the safety tip.
            builder.setOnCancelListener{ dialog ->
                dialog.dismiss()
                val report = Report(sessionInfo)
                    .setShouldShowSafetyTip(false)
                    .setIsConfirmed(false)
                IMAPPLog.safetyDialogPromptReport(report)
            }
            val alertDialog = CoinTaskDialog(builder)
            alertDialog.show()
            // Tracking happens as the sheet is shown, before any choice is made, and a null
            // conversation id falls back to an empty string.
            ConversationTracker.trackConversation(sessionInfo.conversationId ?: "")
    }

    override fun getLoadReason(): ImageLoadingState {
        return ImageLoadingState.PHOTO_THUMBNAIL_EMPTY
    }

    override fun getCtaKinds(): List<CtaKindGamma> {
        return listOf(CtaKindGamma)
    }

    override fun getLinkComponent(baseTemplate: BaseTemplate?): GenericFallbackInfo? {
        val template = baseTemplate as PictureCardTemplate?
        return template?.fallbackInfo?.let { PhotoCardFallbackMapper.toFallbackCard(it) }
    }

    override fun createImageLoadConfig(chatMessage: ChatMessage4, maskVisible: Boolean): ImageTransform {
        val maskType = PhotoSwapHelper.getPhotoSwapMaskType(chatMessage)
        // A visible mask wins, so maskVisible gives BLUR regardless of swap state; otherwise any
        // swap mask, such as PHOTO_SWAP_REPLY_MASK, gives MOSAIC.
        return if (maskVisible) ImageTransform.BLUR else if (maskType !== MaskType2.NONE) ImageTransform.MOSAIC else ImageTransform.NONE
    }

    fun onPhotoClick(
        view: View?,
        fragment: Fragment?,
        chatMessage: ChatMessage4,
        sessionInfo: SessionInfo,
        baseTemplate: BaseTemplate?
    ) {
        // Taps on messages that were not sent successfully are ignored.
        if (!chatMessage.isSuccessStatus) {
            return
        }
        // For this kind of conversation, the tap stops unless the chat room service still accepts
        // the conversation id.
        if (MessageHelper2.isConversationOfType(chatMessage)) {
            val chatRoomService = ServiceRegistry5.getService8()
            if (!chatRoomService.isValidConversation(sessionInfo.conversationId)) {
                return
            }
        }
        // Without a fragment or a registered ability the tap does nothing, and a null template
        // ends the method only after the ability has been found.
        if (fragment != null) {
            AbilityRegistry.getAbility(
                FragmentAbilityHost.of(fragment, null),
                MessageListPhotoClickAbility::class.java,
                null
            )?.apply {
                if (baseTemplate == null) {
                    return
                }
                val aweme = MessageAwemeConverter.toAweme(
                    chatMessage,
                    sessionInfo.isMediaMsgMasking
                )
                // The view is forced non-null, so callers must pass one whenever this point is
                // reached.
                handlePhotoClick(view!!, chatMessage, aweme, baseTemplate, true)
            }
        }

    }


}
