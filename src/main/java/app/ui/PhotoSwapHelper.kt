/*
 * Builds photo swap message UI pieces: long-press menus, preview size, image urls, mask type, a
 * swap animation gate and bubble corner shapes. Both menu builders start from the provider's items
 * with isMenuItemsEnabled as the flag. They add a sticker cut action for successful self-sent
 * messages of one type, and a quick live reaction when DMStickerPolicy allows it, reporting each
 * reaction added. getPreviewResolution picks the first positive size from media and template
 * sources and fits it to dp bounds via fitResolution. getPhotoSwapMaskType repeats
 * MessageMaskUtils2.getPhotoSwapMask but reads the paired id from the template.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.ability.PhotoSwapAnimationAbility
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS24S0600000_10
import kotlin.jvm.internal.AwS3S0700000_10

object PhotoSwapHelper {

    /**
     * Fallback size of 162 by 288 dp converted to pixels, used when there is no template or no
     * source has a positive size.
     */
    val defaultResolution = ResolutionComponent(
        DimensionUtils2.toPx(DpConverter2.dpToFloat(162)),
        DimensionUtils2.toPx(DpConverter2.dpToFloat(288))
    )

    fun buildLongPressItems(
        h: ChatMessage4,
        c: HostActivity,
        scope: LifecycleCoroutineScope,
        obo: MessageActionProvider,
        zr: ChatDataStore,
        model: Photo2StickerViewModel,
        oa: Photo2StickerService,
        model1: PanelStateViewModel,
        info: SessionInfo?,
        of: FeatureStatus?,
        fragment: Fragment
    ): List<ActionItem> {
        val list = ArrayList<ActionItem>()
        // The base items receive the isMenuItemsEnabled result as their enable flag.
        list.addAll(obo.createMenuItems(h, isMenuItemsEnabled(h)))
        // The sticker action is added only for self-sent, successfully sent messages with msgType
        // 1802 while the Photo2Sticker gate is on.
        if (MessageHelper2.isSelfSent(h) && h.isSuccessStatus && h.msgType == 1802 &&
            Photo2StickerGate.isEnabled()
        ) {
            list.add(
                ActionItemFactory.createItem(
                    id = "PHOTO2STICKER",
                    type = ActionType10.PHOTO2STICKER,
                    iconRes = R.raw.icon_scissors_fill,
                    name = R.string.h08,
                    darkFillColor = false,
                    listener = AwS3S0700000_10(c, h, zr, obo, oa, model, scope, 1)
                )
            )
        }
        // A live reaction needs both session info and feature status.
        if (info != null && of != null &&
            DMStickerPolicy.isLiveReactionEnabled(h, info, of)
        ) {
            list.add(
                QuickLiveReactActionFactory.quickLiveReactAction(
                    c, fragment, h, info, of, obo, model1
                )
            )
            // Reported with the current session id each time the menu is built with this action.
            MediaServiceProxy.instance.getMediaStore().reportLiveReact(
                info, of, "quick_live_react", null,
                "message_long_press", ServiceLocator15.instance.getSessionId()
            )
        }
        return list
    }

    fun buildReceiverLongPressItems(
        h: ChatMessage4,
        obo: MessageActionProvider,
        info: SessionInfo?,
        of: FeatureStatus?,
        fragment: Fragment,
        c: HostActivity?,
        model: PanelStateViewModel,
        zr: ChatDataStore?,
        scope: LifecycleCoroutineScope?,
        model1: Photo2StickerViewModel
    ): List<ActionItem> {
        val list = obo.createMenuItems(h, isMenuItemsEnabled(h))
        // Copies the base items into a fresh mutable list before anything is appended.
        val list1 = ArrayList<ActionItem>(list)
        // Unlike the sender menu, this one needs msgType 1803, the PhotoSwapFeatureGateV2 gate,
        // and a non-null activity, store and scope.
        if (c != null && MessageHelper2.isSelfSent(h) && h.isSuccessStatus && h.msgType == 1803 &&
            PhotoSwapFeatureGateV2.isEnabled() && zr != null && scope != null
        ) {
            list1.add(
                ActionItemFactory.createItem(
                    id = "PHOTO2STICKER",
                    type = ActionType10.PHOTO2STICKER,
                    iconRes = R.raw.icon_scissors_fill,
                    name = R.string.h08,
                    darkFillColor = false,
                    listener = AwS24S0600000_10(c, h, zr, obo, model1, scope, 1)
                )
            )
        }
        // Only received messages get the live reaction here; c is passed on even when null.
        if (!MessageHelper2.isSelfSent(h) && info != null && of != null &&
            DMStickerPolicy.isLiveReactionEnabled(h, info, of)
        ) {
            list1.add(
                QuickLiveReactActionFactory.quickLiveReactAction(
                    c, fragment, h, info, of, obo, model
                )
            )
            MediaServiceProxy.instance.getMediaStore().reportLiveReact(
                info, of, "quick_live_react", null,
                "message_long_press", ServiceLocator15.instance.getSessionId()
            )
        }
        return list1
    }

    // Received messages still hidden behind a photo swap reply mask get no menu items.
    fun isMenuItemsEnabled(h: ChatMessage4): Boolean {
        // Unsent or failed messages are disabled, and self-sent ones are always enabled.
        if (!h.isSuccessStatus) return false
        if (MessageHelper2.isSelfSent(h)) return true
        // Received messages also need the forward download gate to be on.
        if (!ForwardDownloadGate.isForwardDownloadEnabled()) return false
        val template = TemplateParser.parse(h)
        val pairedMsgId = template?.let { PhotoSwapUtils.getPairedMsgIdFromTemplate(it) }
        // A paired id in the template makes getPhotoSwapMask return null, so paired messages stay
        // enabled.
        val mask = MessageMaskUtils2.getPhotoSwapMask(h, pairedMsgId)
        return mask != MessageMask.PHOTO_SWAP_REPLY_MASK
    }

    fun getPreviewResolution(
        h: ChatMessage4,
        template: PictureCardTemplate?
    ): ResolutionComponent {
        // Sources are tried in the order preview, full, thumbnail, image. For example, a 0 by 0
        // preview followed by a 1080 by 1920 full size yields 1080 by 1920.
        val base = if (template == null) {
            defaultResolution
        } else {
            val l = MediaServiceProxy.instance
            val previewRes = l.getMediaEffects().getResolutionComponent(h, "preview")
            val fullRes = l.getMediaEffects().getResolutionComponent(h, "full")
            val thumbRes = template.thumbnailComponent.resolution
            val imageRes = template.imageComponent.resolution
            ArrayUtils.asArrayList(previewRes, fullRes, thumbRes, imageRes)
                .firstOrNull { it.height > 0 && it.width > 0 } ?: defaultResolution
        }
        // Every result, the default included, passes through fitResolution.
        return fitResolution(base)
    }

    /**
     * mergeUrls puts the media url first, then the concatenated full and preview lists, then the
     * thumbnail urls, then the image urls.
     */
    fun getPhotoSwapImageUrls(h: ChatMessage4, template: PictureCardTemplate?): List<String> {
        val l = MediaServiceProxy.instance
        val mediaUrl = l.getMediaEffects().getMediaUrl(h)
        val thumb = template?.thumbnailComponent
        val image = template?.imageComponent
        val previewList = l.getMediaEffects().getMediaUrls(h, "preview")
        val fullList = l.getMediaEffects().getMediaUrls(h, "full")
        return PhotoSwapUtils.getImageUrls(mediaUrl, thumb, image,
            ListUtils17.concat(fullList, previewList))
    }

    // Picks a fixed width by aspect ratio and clamps the height to the matching dp range.
    fun fitResolution(component: ResolutionComponent): ResolutionComponent {
        // A zero height gives an infinite or NaN ratio, and both reach the else branch because
        // every comparison fails.
        val aspectRatio = component.width.toFloat() / component.height
        val (fw, fh) = when {
            // Tall images: 1080x2400 has ratio 0.45, width 162 dp, and height 162/0.45 = 360 dp
            // clamped to 324 dp.
            aspectRatio <= 0.5f -> {
                val w = DpConverter2.dpToFloat(162)
                val h = MathUtils4.clamp(
                    DpConverter2.dpToFloat(162) / aspectRatio,
                    DpConverter2.dpToFloat(162),
                    DpConverter2.dpToFloat(324)
                )
                w to h
            }
            // Example: 1080x1920 gives ratio 0.5625, and 162 / 0.5625 = 288 dp, exactly the upper
            // bound.
            aspectRatio <= 1.0f -> {
                val w = DpConverter2.dpToFloat(162)
                val h = MathUtils4.clamp(
                    DpConverter2.dpToFloat(162) / aspectRatio,
                    DpConverter2.dpToFloat(162),
                    DpConverter2.dpToFloat(288)
                )
                w to h
            }
            // Slightly wide images: ratio 1.1 gives 162/1.1 ≈ 147 dp, inside the 126–162 range.
            aspectRatio <= 1.2f -> {
                val w = DpConverter2.dpToFloat(162)
                val h = MathUtils4.clamp(
                    DpConverter2.dpToFloat(162) / aspectRatio,
                    DpConverter2.dpToFloat(126),
                    DpConverter2.dpToFloat(162)
                )
                w to h
            }
            else -> {
                // Wide images use a 260 dp width; a 16:9 ratio of about 1.78 gives about 146 dp of
                // height, kept within 80–162.
                val w = DpConverter2.dpToFloat(260)
                val h = MathUtils4.clamp(
                    DpConverter2.dpToFloat(260) / aspectRatio,
                    DpConverter2.dpToFloat(80),
                    DpConverter2.dpToFloat(162)
                )
                w to h
            }
        }
        // toInt truncates any fractional part of both sizes.
        return ResolutionComponent(fw.toInt(), fh.toInt())
    }

    /**
     * Same decision as MessageMaskUtils2.getPhotoSwapMask, but the paired id comes from the parsed
     * template instead of a parameter.
     */
    fun getPhotoSwapMaskType(h: ChatMessage4): MaskType2 {
        if (!PhotoSwapUtils.isPhotoSwapPing(h)) {
            return MaskType2.NONE
        }
        val template = TemplateParser.parse(h)
        val pairedMsgId = template?.let { PhotoSwapUtils.getPairedMsgIdFromTemplate(it) }
        // A non-empty paired id in the template means no mask.
        if (!pairedMsgId.isNullOrEmpty()) {
            return MaskType2.NONE
        }
        val localPairedId = h.localExt.get("local_ext_paired_msg_id") as? String
        if (!localPairedId.isNullOrEmpty()) {
            if (PhotoSwapUtils.isSwapPhotoFailed(h)) {
                return if (MessageHelper2.isSelfSent(h)) {
                    MaskType2.PHOTO_SWAP_INITIATE_MASK
                } else {
                    MaskType2.PHOTO_SWAP_REPLY_MASK
                }
            } else {
                return MaskType2.NONE
            }
        } else {
            return if (MessageHelper2.isSelfSent(h)) {
                MaskType2.PHOTO_SWAP_INITIATE_MASK
            } else {
                MaskType2.PHOTO_SWAP_REPLY_MASK
            }
        }
    }

    fun canPlaySwapAnimation(
        h: ChatMessage4,
        ability: PhotoSwapAnimationAbility?
    ): Boolean {
        // Only received pong messages can animate, and the ability decides using the message's
        // index and uuid.
        if (!PhotoSwapUtils.isPhotoSwapPong(h)) return false
        if (MessageHelper2.isSelfSent(h)) return false
        if (ability == null) return false
        return ability.canSwap(h.index, h.uuid)
    }

    fun applyStartBubbleStyle(
        erg: ClipBorderLayout,
        bv: BubbleInsets
    ) {
        // In RTL, each top and bottom pair trades sides horizontally compared with the LTR
        // mapping.
        val isRtl = RtlUtils4.isRtl(erg.context)
        erg.style = if (isRtl) {
            CustomRoundedCorner(
                leftTop = bv.topEnd,
                rightTop = bv.topStart,
                rightBottom = bv.bottomEnd,
                leftBottom = bv.bottomStart
            )
        } else {
            CustomRoundedCorner(
                leftTop = bv.topStart,
                rightTop = bv.topEnd,
                rightBottom = bv.bottomStart,
                leftBottom = bv.bottomEnd
            )
        }
    }

    fun applyEndBubbleStyle(
        erg: ClipBorderLayout,
        bv: BubbleInsets
    ) {
        // Mirror of applyStartBubbleStyle: its RTL mapping is the start style's LTR one, and its
        // LTR mapping is the start style's RTL one.
        val isRtl = RtlUtils4.isRtl(erg.context)
        erg.style = if (isRtl) {
            CustomRoundedCorner(
                leftTop = bv.topStart,
                rightTop = bv.topEnd,
                rightBottom = bv.bottomStart,
                leftBottom = bv.bottomEnd
            )
        } else {
            CustomRoundedCorner(
                leftTop = bv.topEnd,
                rightTop = bv.topStart,
                rightBottom = bv.bottomEnd,
                leftBottom = bv.bottomStart
            )
        }
    }
}
