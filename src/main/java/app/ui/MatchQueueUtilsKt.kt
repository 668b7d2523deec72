/*
 * Helpers for the match item queue: mapping an item id to a user position, counting remaining
 * seconds, and removing an item by id.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.util.UUID

/**
 * Returns -1 for ids that are null, empty, non-numeric or zero. Otherwise it returns the index of
 * the user with that battle id, or -1 if none matches.
 */
internal fun getQueueIndex(localItemId: String?): Int {
    if (localItemId != null && isNotNullOrEmpty(localItemId) && localItemId.toLongOrNull() != null) {
        val id = CastLongProtector.parseLong(localItemId)
        if (id != 0L) {
            return findUserIndex(id)
        }
    }
    return -1
}

fun findUserIndex(battleId: Long): Int {
    val users = LiveInteractServices.getMultiHostService().users
    users.forEachIndexed { index, user ->
        if (user.battleId == battleId) {
            return index
        }
    }
    return -1
}

/**
 * startedAt is in seconds and is compared with now in milliseconds. For a start 30 s ago with a
 * duration of 60, this gives -30 + 60 = 30. A future start returns the full duration.
 */
internal fun remainingSeconds(startedAt: Long, duration: Long): Long {
    return if (startedAt * 1000 < TimeUtils.now()) {
        (startedAt * 1000 - TimeUtils.now()) / 1000 + duration
    } else duration
}

/**
 * Only the first item with the id is removed. A null list or no match returns null.
 */
fun List<ItemInfo4FE>?.removeItemById(id: UUID): ItemInfo4FE? {
    if (this == null) return null
    var index = -1
    for (i in indices) {
        if (this[i].itemId == id) {
            index = i
            break
        }
    }
    return if (index != -1) ListProtector.remove(this, index) else null
}
