/*
 * Searches an Aweme's anchors and interactive stickers, or the items held by a
 * ProfileAwemeAdapter, for anchor type 41 or sticker type 25, and returns the first match or a
 * filtered list; a null list at any level gives null or no match.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

object AwemeStickerUtils {
    fun findAnchorByType(aweme: Aweme): AnchorCommonStruct? {
        return aweme.anchors?.firstOrNull {
            it.type == 41
        }
    }

    /**
     * ZERO.plus(25) in the sticker lookups evaluates to 25, so both sticker searches compare
     * against type 25.
     */
    const val ZERO = 0

    /**
     * 从 InteractStickerStructs 列表中查找指定类型的贴纸。
     *
     * @param aweme 需要查找的 Aweme 对象。
     * @return 找到的 InteractStickerStruct 对象，如果未找到则返回 null。
     */
    fun findInteractStickerByType(aweme: Aweme): InteractStickerStruct? {
        return aweme.interactStickerStructs?.firstOrNull {
            it.type == ZERO.plus(25)
        }
    }
    /**
     * Keeps only items that have a type-41 anchor whose "third_id" extra equals thirdId; items
     * without anchors are dropped.
     */
    fun filterAwemesByThirdId(adapter: ProfileAwemeAdapter, thirdId: String?): List<Aweme>? {
        return adapter.mmItems?.filter { aweme ->
            aweme.anchors?.any { anchor ->
                anchor.type == 41 && anchor.getDataFromExtra("third_id", "") == thirdId
            } ?: false
        }
    }

    fun findAwemeByCountDownEventId(adapter: ProfileAwemeAdapter, countDownEventId: String?): Aweme? {
        return adapter.mmItems?.firstOrNull { aweme ->
            aweme.interactStickerStructs?.any { stickerStruct ->
                stickerStruct.type == ZERO.plus(25) &&
                        stickerStruct.countDownStickerStruct?.eventId.toString() == countDownEventId
            } ?: false
        }
    }

}
