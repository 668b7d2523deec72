/*
 * Helpers for interactive gifts. One chooses which item id to focus from a list and the stored
 * last-sent id. The other sizes a preview view as a square from a dimension resource.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractiveEnlargedPreviewSettings
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

object InteractiveGiftUtils {

    // Prefers the last sent interactive gift while it is still listed, else the first item not of an excluded type
    @JvmStatic
    fun resolveInteractiveId(selectedGiftId: Long, items: LinkedList<BaseGiftItem2<*>?>): Long {
        val lastSentId = GiftDialogStorage.getLong(DisplayUtils3.getHostContext(), "last_sent_interactive_item")

        // A stored value of 0 is treated as no last-sent item.
        if (lastSentId != 0L && items.any { it?.giftId == lastSentId }) {
            return lastSentId
        }

        // A null entry also matches. It ends the search with a null result, so the caller's
        // selectedGiftId is returned instead.
        val firstItem = items.firstOrNull { it == null || (it.type != 16 && it.type != 15 && it.type != 18 && it.type != 20 && it.type != 223) }

        if (firstItem != null) {
            return firstItem.giftId
        }

        return selectedGiftId
    }

    @JvmStatic
    fun applyPreviewSize(gd: AvatarView6?) {
        gd ?: return

        // The enlarged size applies only when the gift type is 17 and the enlarged-preview setting
        // is enabled.
        val geometry = if (GiftRepositoryHolder.giftType == 17) {
            if (LiveGiftInteractiveEnlargedPreviewSettings.getEnabled()) {
                R.dimen.aow
            } else {
                R.dimen.aom
            }
        } else {
            R.dimen.aom
        }
        val sizePx = DisplayUtils3.getDimensionPx(geometry)
        ViewUtils.setSize(sizePx, sizePx, gd)
    }
}
