/*
 * Collects the sender and receiver avatar thumbnails and batch-loads them only when the gift needs
 * a mask; otherwise the callback gets an empty list at once.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import kotlin.jvm.internal.AwS588S0100000_26

object GiftAvatarUtils {
    const val DEFAULT_FLAG = 0

    fun downloadAvatars(params: GiftSendParams, callback: (List<ImageModel>) -> Unit) {
        if (params.needsMask) {
            AvatarBatchLoader(collectAvatars(params)).load(AwS588S0100000_26(callback, 634), AwS588S0100000_26(callback, 635))
        } else {
            callback(EmptyList2)
        }
    }

    fun collectAvatars(params: GiftSendParams?): List<ImageModel?> {
        // Always holds two entries, sender first and then receiver, and either may be null.
        return ArrayList<ImageModel?>().apply {
            add(params?.sender?.avatarThumb)
            add(params?.receiver?.avatarThumb)
        }
    }
}
