/*
 * Lazily opens a single shared Keva repository and builds keys combining a type id with the
 * current sec uid.
 */
package app.ui

import com.bytedance.keva.Keva

internal object ClickStatusStore {
    private val kevaLazy = lazy { Keva.getRepo("StickerPropStruct_stickerLikeDao") }

    val keva: Keva
        get() = kevaLazy.value

    fun buildClickStatusKey(typeId: String) = "click_status-$typeId-${iCurrentSecUidService.currentSecUid}"
}
