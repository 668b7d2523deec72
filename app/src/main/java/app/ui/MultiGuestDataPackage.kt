/*
 * Bundles an optional context, room and data channel into one value with field-by-field equality,
 * so two packages are equal exactly when all three fields are equal.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

class MultiGuestDataPackage(
    val context: Context? = null,
    val room: Room? = null,
    val dataChannel: DataChannel? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiGuestDataPackage) return false
        if (room != other.room) return false
        if (context != other.context) return false
        if (dataChannel != other.dataChannel) return false
        return true
    }

    /**
     * Folds room, then context, then data channel with multiplier 31, counting null as 0, which
     * keeps it consistent with equals; all three null gives 0.
     */
    override fun hashCode(): Int {
        var result = room?.hashCode() ?: 0
        result = result * 31 + (context?.hashCode() ?: 0)
        result = result * 31 + (dataChannel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MultiGuestDataPackage(room=$room, context=$context, dataChannel=$dataChannel)"
}
