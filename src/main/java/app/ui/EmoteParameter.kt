/*
 * Keeps emote sizes in pixels for each message type: side length, padding and corner radius, each
 * in its own SparseIntArray keyed by the MessageType ordinal. The constructor fills defaults for
 * three types, and putEmote can add or replace entries later. Readers must use the same ordinal
 * for all three arrays.
 */
package app.ui

import android.util.SparseIntArray

class EmoteParameter {
    val emoteSideMap = SparseIntArray()
    val emotePaddingMap = SparseIntArray()
    val emoteCornerRadiusMap = SparseIntArray()

    /**
     * Reply emotes get a 17dp side, 1dp padding and 2dp corners. Public-screen and input-panel
     * emotes share 32dp sides and 2dp padding but differ in corner radius, 3dp versus 6dp.
     */
    init {
        putEmote(
            DimensionUtils.toPx(DpConverter.dp(17)),
            DimensionUtils.toPx(DpConverter.dp(1)),
            DimensionUtils.toPx(DpConverter.dp(2)),
            MessageType.REPLY_STAYTYPE)
        putEmote(
            DimensionUtils.toPx(DpConverter.dp(32)),
            DimensionUtils.toPx(DpConverter.dp(2)),
            DimensionUtils.toPx(DpConverter.dp(3)),
            MessageType.PUBLICSCREEN_MESSAGE_TYPE)
        putEmote(
            DimensionUtils.toPx(DpConverter.dp(32)),
            DimensionUtils.toPx(DpConverter.dp(2)),
            DimensionUtils.toPx(DpConverter.dp(6)),
            MessageType.INPUT_PANNEL)
    }

    /**
     * Calling this again for a type overwrites all three entries, so the last call for each type
     * wins.
     */
    fun putEmote(side: Int, padding: Int, cornerRadius: Int, messageType: MessageType) {
        emoteSideMap.put(messageType.ordinal, side)
        emotePaddingMap.put(messageType.ordinal, padding)
        emoteCornerRadiusMap.put(messageType.ordinal, cornerRadius)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EmoteParameter) {
            return false
        }
        if (emoteSideMap != other.emoteSideMap) {
            return false
        }
        if (emotePaddingMap != other.emotePaddingMap) {
            return false
        }
        if (emoteCornerRadiusMap != other.emoteCornerRadiusMap) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (emoteSideMap.hashCode() * 31 + emotePaddingMap.hashCode()) * 31 + emoteCornerRadiusMap.hashCode()
    }

    override fun toString(): String {
        return "EmoteParameter(emoteSideMap=$emoteSideMap, emotePaddingMap=$emotePaddingMap, emoteCornerRadiusMap=$emoteCornerRadiusMap)"
    }
}
