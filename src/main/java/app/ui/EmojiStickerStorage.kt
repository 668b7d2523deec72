/*
 * Reads and writes emoji and sticker preferences in a Keva repository chosen from the login state,
 * and caches some values in memory after their first read. Emoji type and sticker set id are
 * stored per user: the current user id is appended to the key.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.keva.Keva

object EmojiStickerStorage {

    /**
     * A logged-out user, or a logged-in user with a non-empty id, gets the main repository. Only a
     * logged-in account with an empty user id gets the fallback repository.
     */
    private val kevaLazy = LazyFactory2.lazyOf {
        if (ServiceLocator31.get(AccountService::class.java).isLogin.not()) {
            Keva.getGlobalRepo("last_user_key_value_cache")
        } else {
            with(
                ServiceLocator31.get(AccountService::class.java).curUserId
            ) {
                TextUtils.isEmpty(this)
            }.let {
                Keva.getGlobalRepo(
                    if (it) {
                        "last_user_key_value_cache_fallback"
                    } else {
                        "last_user_key_value_cache"
                    }
                )
            }
        }
    }
    private val kevaDelegate: DeferredValue2<Keva> get() = kevaLazy

    fun getKeva() = kevaDelegate.value

    private const val STICKER_TIP_SHOW = "sticker_tip_show"
    private const val EMOJI_TYPE = "emoji_type"
    private const val STICKER_SET_ID = "sticker_set_id"
    private const val STICKER_USED = "sticker_used"

    var stickerTipShowCache: Int = -1
        private set
    var stickerTipShowTimeCache: Long = -1
        private set
    var emojiTypeCache: Int = -1
        private set
    var stickerSetIdCache: Long = -1
        private set
    var stickerUsedCache: Boolean? = null
        private set
    var stickerEnabledCache: Boolean? = null

    fun getStickerTipShow(): Int {
        // -1 means not loaded yet. A missing key reads as 0, so the store is normally read only
        // once.
        if (stickerTipShowCache == -1) {
            stickerTipShowCache = getKeva().getInt(STICKER_TIP_SHOW, 0)
        }
        return stickerTipShowCache
    }

    fun getEmojiType(): Int {
        val uuid = (AccountProxy.userService() as AccountUserService).curUserId
        // For user id 42 the key is "emoji_type42"; -1 is returned when nothing is stored there.
        return getKeva().getInt("$EMOJI_TYPE$uuid", -1)
    }

    fun setEmojiType(emojiType: Int) {
        val uuid = (AccountProxy.userService() as AccountUserService).curUserId
        getKeva().storeInt("$EMOJI_TYPE$uuid", emojiType)
    }

    fun getStickerSetId(): Long {
        val uuid = (AccountProxy.userService() as AccountUserService).curUserId
        return getKeva().getLong("$STICKER_SET_ID$uuid", -1)
    }

    fun isStickerUsed(): Boolean {
        if (stickerUsedCache == null) {
            stickerUsedCache = getKeva().getBoolean(STICKER_USED, false)
        }
        return stickerUsedCache ?: false
    }

}
