/*
 * Decides which mask a chat message shows and records mask and unmask choices. getMessageMask
 * checks in a fixed order. First comes the nude mask (feature gate, sender, mask and unmask
 * state). Next is a safety mask for received messages newer than the experiment cutoff, then the
 * photo swap mask, and finally NO_MASK. Per-message state is read from ext and localExt, and
 * setForceMask and setNudeUnmasked write into localExt. setMediaMask instead writes to the
 * conversation's localExt and saves it through the conversation store.
 */
package app.ui

import com.ss.android.ugc.aweme.exp.safety.DMCameraSafetyExperiment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.dm.tools.debug.IDmToolsDebugService

object MessageMaskUtils2 {

    /**
     * Unknown or missing mask types fall back to filtered_keyword, the same result as
     * keywords_filter.
     */
    fun getMaskModelType(h: ChatMessage4): String {
        val maskType = h.ext.get("a:mask_type") as? String
        return when (maskType) {
            "nude_filter" -> "ansa_model"
            "negativity_filter" -> "negativity_model"
            "keywords_filter" -> "filtered_keyword"
            else -> "filtered_keyword"
        }
    }

    /**
     * True only for a received photo swap message whose template response extras hold
     * a:open_msg_pop_up_notice equal to "1"; a missing template yields false.
     */
    fun isMsgPopUpNoticeOpen(h: ChatMessage4): Boolean {
        if (!PhotoSwapUtils.isPhotoSwapScene(h)) {
            return false
        }
        if (MessageHelper2.isSelfSent(h)) {
            return false
        }
        val template = TemplateParser.parse(h)
        val extras = template?.responseComponent?.extras
        val popUpNotice = extras?.get("a:open_msg_pop_up_notice")
        return popUpNotice == "1"
    }

    // "a:nude_unmask" in ext holds a comma-separated list of user ids that unmasked the message.
    fun isNudeUnmaskedFor(h: ChatMessage4): Boolean {
        if (MessageMaskUtils.isUnmasked(h)) {
            return true
        }
        // A local flag of "1", as written by setNudeUnmasked, short-circuits the id list check.
        val localUnmask = h.localExt.get("a:nude_unmask")
        if (localUnmask == "1") {
            return true
        }
        val sender = h.ext.get("a:nude_unmask") as? String
        return if (StringParser.isNotEmpty(sender)) {
            val ext = h.ext
            val parts = (ext.get("a:nude_unmask") as? String)?.split(",")
            val session = ServiceLocator15.instance.getAccountService2() as UserSession3
            // Whole ids are compared after splitting, so with "12,345" user 34 is not matched. A
            // null current user id compares as an empty string and matches only an empty entry.
            parts?.contains(session.curUserId ?: "") == true
        } else {
            false
        }
    }

    /**
     * Check order: the gate, then self-sent, masked and pop-up notice checks. A force mask wins
     * over any unmask record.
     */
    fun shouldMaskNude(h: ChatMessage4): Boolean {
        if (!NudeFeatureGate.isEnabled()) return false

        // The debug event is reported on every call that passes the gate, before any message
        // check.
        val debug = pluggableSpi(IDmToolsDebugService::class.java)
        debug?.reportDebugEvent()

        if (MessageHelper2.isSelfSent(h)) return false
        if (!MessageMaskUtils.isMessageMasked(h)) return false
        if (isMsgPopUpNoticeOpen(h)) return false
        if (MessageHelper2.isForceMasked(h)) return true

        val isUnmasked = isNudeUnmaskedFor(h)
        return !isUnmasked
    }

    fun isMaskedType(ofw: MessageMask): Boolean {
        return ofw == MessageMask.NUDE_MASK || ofw == MessageMask.SAFETY_MASK
    }

    fun getMessageMask(
        h: ChatMessage4,
        s: String?,
        z: Boolean
    ): MessageMask {
        // lazyFlag is read first, so shouldMaskNude runs only when the flag is set.
        if (NudeFeatureGate.lazyFlag.value && shouldMaskNude(h)) {
            return MessageMask.NUDE_MASK
        }

        // Messages created at or before the cutoff skip the safety mask entirely.
        if (h.createdAt > DMCameraSafetyExperiment.safetyCutoff) {
            // z forces the safety mask just as a force-mask flag does. Self-sent messages never
            // get it and fall through to the photo swap check.
            if (MessageHelper2.isForceMasked(h) || z) {
                if (!MessageHelper2.isSelfSent(h)) {
                    return MessageMask.SAFETY_MASK
                }
            } else {
                val debug = pluggableSpi(IDmToolsDebugService::class.java)
                debug?.reportDebugEvent()
            }
        }

        // s is the paired message id; a non-empty value means no photo swap mask.
        val photoSwapMask = getPhotoSwapMask(h, s)
        if (photoSwapMask != null) {
            return photoSwapMask
        }

        return MessageMask.NO_MASK
    }

    /**
     * Returns null for non-ping messages or when s is set. A ping with a local paired id is masked
     * only if its swap failed. Otherwise the direction decides: the sender gets the initiate mask
     * and the receiver gets the reply mask.
     */
    fun getPhotoSwapMask(h: ChatMessage4, s: String?): MessageMask? {
        if (!PhotoSwapUtils.isPhotoSwapPing(h)) {
            return null
        }

        if (!s.isNullOrEmpty()) {
            return null
        }

        val localPairedId = h.localExt.get("local_ext_paired_msg_id") as? String
        if (!localPairedId.isNullOrEmpty()) {
            if (PhotoSwapUtils.isSwapPhotoFailed(h)) {
                return if (MessageHelper2.isSelfSent(h)) {
                    MessageMask.PHOTO_SWAP_INITIATE_MASK
                } else {
                    MessageMask.PHOTO_SWAP_REPLY_MASK
                }
            } else {
                return null
            }
        } else {
            return if (MessageHelper2.isSelfSent(h)) {
                MessageMask.PHOTO_SWAP_INITIATE_MASK
            } else {
                MessageMask.PHOTO_SWAP_REPLY_MASK
            }
        }
    }

    fun setForceMask(h: ChatMessage4, forceMask: Boolean) {
        // The flag is stored as the string "1" or "0", not as a Boolean.
        val maskValue = if (forceMask) "1" else "0"
        h.localExt.put("a:force_mask", maskValue)
        PushTriggerLogger.logEvent(Conversation("Add message mask"), h)
    }

    fun setMediaMask(s: String, z: Boolean) {
        // An unknown conversation id makes this a no-op.
        val conv = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(s)
        conv?.let {
            val maskValue = if (z) "1" else "0"
            it.localExt?.put("a:media_mask", maskValue)
            val cStore = ImSettingsHelper.getConversationStore(it.conversationId)
            // The in-memory localExt edit takes effect only once the whole map is written back
            // here.
            cStore.updateLocalExt(it.localExt, null)
        }
    }

    fun setNudeUnmasked(h: ChatMessage4) {
        // Sets the local flag that isNudeUnmaskedFor checks, then asks MessageMaskUtils to unmask.
        h.localExt.put("a:nude_unmask", "1")
        MessageMaskUtils.unmaskMessage(h)
        PushTriggerLogger.logEvent(Conversation("Update nudify UnMask"), h)
    }
}
