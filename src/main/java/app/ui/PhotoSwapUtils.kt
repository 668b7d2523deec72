/*
 * Reads photo swap facts from a chat message: scene (ping or pong), message type, paired id from
 * localExt or a template query, and the swap failure flag. getImageUrls turns the thumbnail and
 * image components into url lists. It merges them with a media url and extra urls into one ordered
 * list with no empty strings. Null messages give false in every scene and type check.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent

object PhotoSwapUtils {

    fun getImageUrls(
        s: String?,
        imageComponent: ImageComponent?,
        imageComponent2: ImageComponent?,
        list: List<String>?
    ): List<String> {
        return mergeUrls(
            s,
            imageComponent?.let { ImageComponentConverter.toUrlList(it) },
            imageComponent2?.let { ImageComponentConverter.toUrlList(it) },
            list
        )
    }

    // Joins the urls in priority order and drops empty entries.
    fun mergeUrls(
        s: String?,
        list: List<String>?,
        list2: List<String>?,
        list3: List<String>?
    ): List<String> {
        // A null second list is replaced by the shared empty list.
        val list4 = list2 ?: SharedEmptyList
        val pk = ListFactory.createBuilder<String>()
        // A null s adds an empty string, which the final filter removes.
        pk.add(s ?: "")
        if (list3 != null) {
            // list3 goes right after s, so the order is s, list3, list, list2.
            pk.addAll(list3)
        }
        pk.addAll(list ?: SharedEmptyList)
        pk.addAll(list4)

        return ListFactory.build(pk).filter { it.isNotEmpty() }
    }

    fun getPairedMsgId(h: ChatMessage4): String? {
        return h.localExt.get("local_ext_paired_msg_id") as? String
    }

    fun getPairedMsgIdFromTemplate(template: BaseTemplate): String? {
        return template.queryComponent.queryData.extras["paired_msg_id"]
    }

    fun isPhotoSwapMsgType(h: ChatMessage4): Boolean {
        // These three type codes count as photo swap messages, while isMsgType1818 checks only one
        // of them.
        return h.msgType == 1802 ||
            h.msgType == 1803 ||
            h.msgType == 1818
    }

    fun isPhotoSwapScene(h: ChatMessage4?): Boolean {
        return if (h == null) {
            false
        } else {
            h.scene == "photo_swap_ping" || h.scene == "photo_swap_pong"
        }
    }

    fun isSwapPhotoFailed(h: ChatMessage4): Boolean {
        // Only the exact string "1" counts as a failure.
        return h.localExt.get("local_ext_is_swaped_photo_failed") == "1"
    }

    fun isPhotoSwapPing(h: ChatMessage4?): Boolean {
        return if (h == null) {
            false
        } else {
            h.scene == "photo_swap_ping"
        }
    }

    fun isPhotoSwapPong(h: ChatMessage4?): Boolean {
        return if (h == null) {
            false
        } else {
            h.scene == "photo_swap_pong"
        }
    }

    fun isMsgType1818(h: ChatMessage4?): Boolean {
        return if (h == null) {
            false
        } else {
            h.msgType == 1818
        }
    }
}
