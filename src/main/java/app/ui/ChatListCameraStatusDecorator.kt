/*
 * Works out, for a row in the all-conversations list, whether to show a camera icon or a
 * photo-swap thumbnail, and stores the outcome as a ChatListCameraStatus decoration. The
 * ChangeSource properties return fixed values. applyTo hands this source to PendingChangeApplier.
 * decorate does the work: it decodes the conversation's biz extension, checks the chat mode, the
 * last shown message and the blocked state, then either updates the existing decoration's value in
 * place or builds a new decoration.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent

class ChatListCameraStatusDecorator : ChangeSource {

    private val scope: BulletinMarker = NoOpMarker

    private val tagName = "ChatListCameraStatusDecorator"

    private val keyName = "camera_status_decorator"

    private val removable = true

    /**
     * itemKeys returns this factory's value rather than a list held directly by the decorator.
     */
    private val lazyComponents = LazyFactory.create(MessageSingletonListProvider())

    override val tag: String
        get() = tagName

    override val key: String
        get() = keyName

    override val marker: BulletinMarker
        get() = scope

    override val itemKeys: List<ChatListItem<*, *>>
        get() = lazyComponents.value

    override val isRemovable: Boolean
        get() = removable

    override fun applyTo(vbh: ChatListDataWrapper<*>, q: ChatPageContext) {
        PendingChangeApplier.applyChanges(this, q, vbh)
    }

    override fun decorate(
        q: ChatPageContext,
        vbh: ChatListDataWrapper<*>,
        vmc: ChatListItem<*, *>,
        vbg: ChatListDataDecoration<*, *>?
    ): ChatListDataDecoration<*, *>? {
        // A payload that is not a Conversation leaves i null, so no biz extension, feature status
        // or thumbnail can be derived for the row.
        val i = if (vbh.payload is Conversation) {
            vbh.payload as Conversation
        } else {
            null
        }
        // No decoration is produced unless the item is the camera-status template and the row
        // belongs to the all-conversations type.
        if (vmc != CameraStatusTemplate || vbh.type !is AllConversationType) {
            return null
        } else {
            var enabled = false
            val bizExt = i?.let {
                val ext = it.bizExt
                if (ext != null) {
                    // Malformed extension bytes are swallowed and become null, so a bad payload
                    // hides the status instead of throwing out of decorate.
                    try {
                        BizExtMessage.ADAPTER.decode(ext)
                    } catch (_: Exception) {
                        null
                    }
                } else {
                    null
                }
            }
            // Single chats hide the camera status while the conversation is still a chat request
            val featureStatus = if (i != null && bizExt != null) {
                // In a single chat, a missing camera_status becomes FEATURE_STATUS_UNKNOWN. A
                // group keeps the raw value, which may be null, and any other mode gets null.
                if (vbh.type == ChatModeSingle) {
                    val chatRequestRepository: IChatRequestRepository? =
                        ChatRequestRepositoryLocator.createChatRequestRepository()
                    if (chatRequestRepository != null &&
                        (chatRequestRepository as ChatRequestRepositoryImpl).isChatRequestOrSent(i.conversationId)
                    ) {
                        FeatureStatus.FEATURE_STATUS_HIDE
                    } else {
                        bizExt.camera_status ?: FeatureStatus.FEATURE_STATUS_UNKNOWN
                    }
                } else if (vbh.type == ChatModeGroup) {
                    bizExt.camera_status
                } else {
                    null
                }
            } else {
                null
            }

            // A single chat is enabled only when the derived status reports isEnable. A group
            // instead asks the chat service with the conversation, and any other mode is off.
            enabled = when (vbh.type) {
                ChatModeSingle -> {
                    featureStatus != null && featureStatus.isEnable
                }
                ChatModeGroup -> {
                    IChatService.inst().isCameraStatusEnabled(i)
                }
                else -> false
            }

            var showPhotoSwapThumbnail = false
            var photoSwapThumbnailUrls: List<String>? = null
            val lastShowMessage = i?.lastShowMessage
            // A thumbnail is considered only when the status is enabled, the last shown message is
            // a photo-swap scene and there is unread mail. For example, unreadCount 0 skips this
            // block entirely.
            if (enabled
                && lastShowMessage != null
                && PhotoSwapUtils.isPhotoSwapScene(lastShowMessage)
                && i != null
                && i.unreadCount > 0
            ) {
                if (ActionBarConfig.enabled) {
                    // The flag is set first and cleared below when the message carries no
                    // photo-swap mask.
                    showPhotoSwapThumbnail = true
                    val imageCardTemplate = TemplateParser.parse(lastShowMessage) as PictureCardTemplate?
                    if (PhotoSwapMaskUtils.getPhotoSwapMask(lastShowMessage, null) != null) {
                        val service = MediaServiceProxy.instance
                        val sourceUrl = service.mediaEffects.getMediaUrl(lastShowMessage)
                        val thumbnailImageComponent: ImageComponent? = imageCardTemplate?.thumbnailComponent
                        val imageComponent: ImageComponent? = imageCardTemplate?.imageComponent
                        val previewUrls = service.mediaEffects.getPhotoUrls(lastShowMessage, "preview")
                        val fullPhotoUrls = service.mediaEffects.getPhotoUrls(lastShowMessage, "full")
                        // Full-size URLs are passed before preview URLs. The merged list, the
                        // media URL and both template image components go to getImageUrls to pick
                        // the thumbnail URLs.
                        val combinedUrls = ListUtils.mergeLists(fullPhotoUrls, previewUrls)
                        photoSwapThumbnailUrls = PhotoSwapUtils.getImageUrls(
                            sourceUrl,
                            thumbnailImageComponent,
                            imageComponent,
                            combinedUrls
                        )
                    } else {
                        showPhotoSwapThumbnail = false
                    }
                }
            }
            // A single chat needs ChatMetrics enabled and a user who is not blocked. A missing
            // user context counts as not blocked because of the "!= true" test. Groups always
            // pass, and other modes never do.
            var isValidChatMode = false
            if (vbh.type == ChatModeSingle) {
                val userContext = vbh.accessories[UserContextKey]?.value as? IMUser
                isValidChatMode = ChatMetrics.isEnabled() && userContext?.isBlock() != true
            } else if (vbh.type == ChatModeGroup) {
                isValidChatMode = true
            }
            // Both branches apply the same rules. The camera icon needs enabled, no thumbnail and
            // a valid mode, and the thumbnail survives only with a non-empty URL list. For
            // example, if the thumbnail was wanted but getImageUrls returned an empty list, both
            // the icon and the thumbnail end up false.
            return if (vbg != null) {
                (vbg.value as ChatListCameraStatus?)?.apply {
                    showCameraIcon = enabled && !showPhotoSwapThumbnail && isValidChatMode
                    this.showPhotoSwapThumbnail = showPhotoSwapThumbnail &&
                            photoSwapThumbnailUrls.isNullOrEmpty().not()
                    this.photoSwapThumbnailUrls = photoSwapThumbnailUrls
                }.let { vbg.value = it }
                vbg
            } else {
                val id = CameraStatusTemplate
                // The icon is computed before the next line narrows showPhotoSwapThumbnail, so a
                // wanted but URL-less thumbnail still suppresses the icon.
                val showCameraIcon = enabled && !showPhotoSwapThumbnail && isValidChatMode
                showPhotoSwapThumbnail =
                    showPhotoSwapThumbnail && photoSwapThumbnailUrls.isNullOrEmpty().not()
                val value = ChatListCameraStatus(showCameraIcon, showPhotoSwapThumbnail, photoSwapThumbnailUrls)
                ChatListDataDecoration(id, value)
            }
        }
    }
}
