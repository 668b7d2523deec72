package app.ui

import android.graphics.Bitmap

/**
 * Data class holding dual roll state with both A and B bitmaps.
 *
 * @param currentRoll The currently selected roll (A or B)
 * @param currentBitmap The bitmap of the A roll
 * @param otherBitmap The bitmap of the B roll
 */
data class DualRollState(
    val currentRoll: OperateType2 = OperateType2.A,
    val currentBitmap: Bitmap? = null,
    val otherBitmap: Bitmap? = null
) {
    /**
     * Get the key for the current roll.
     */
    fun getKey(): String = when (currentRoll) {
        // These when expressions have no else branch, so adding an OperateType2 case stops them
        // compiling until each one is extended.
        OperateType2.A -> "a"
        OperateType2.B -> "b"
    }

    /**
     * Get the other roll (the one not currently selected).
     */
    fun getOtherRoll(): OperateType2 = when (currentRoll) {
        OperateType2.A -> OperateType2.B
        OperateType2.B -> OperateType2.A
    }

    /**
     * Check if the current roll has a bitmap.
     */
    fun hasCurrentBitmap(): Boolean = when (currentRoll) {
        // currentBitmap always holds A and otherBitmap always holds B, so the field checked
        // follows the roll, not the field name.
        OperateType2.A -> currentBitmap != null
        OperateType2.B -> otherBitmap != null
    }

    /**
     * Check if the other roll has a bitmap.
     */
    fun hasOtherBitmap(): Boolean = when (currentRoll) {
        // Example: with B current, the A bitmap set and the B bitmap null, hasCurrentBitmap is
        // false and this returns true.
        OperateType2.A -> otherBitmap != null
        OperateType2.B -> currentBitmap != null
    }

    /**
     * Check if only A-roll has a bitmap.
     */
    fun isOnlyHasARollBitmap(): Boolean {
        // This check and the ones below ignore currentRoll and read the fields directly as A and
        // B.
        return currentBitmap != null && otherBitmap == null
    }

    /**
     * Check if only B-roll has a bitmap.
     */
    fun isOnlyHasBRollBitmap(): Boolean {
        return currentBitmap == null && otherBitmap != null
    }

    /**
     * Check if both rolls have bitmaps.
     */
    fun hasBothBitmaps(): Boolean {
        return currentBitmap != null && otherBitmap != null
    }

    /**
     * Check if any roll has a bitmap.
     */
    fun hasAnyBitmap(): Boolean {
        return currentBitmap != null || otherBitmap != null
    }

    /**
     * Check if neither roll has a bitmap.
     */
    fun isDisabled(): Boolean {
        return !hasAnyBitmap()
    }

    /**
     * Check if the current roll can be used (A requires its bitmap, B is always usable).
     */
    fun canUseCurrentRoll(): Boolean {
        return when (currentRoll) {
            OperateType2.A -> currentBitmap != null
            OperateType2.B -> true
        }
    }

    /**
     * Check if the other roll can be used (always when A is current, otherwise only with the B-roll bitmap).
     */
    fun canUseOtherRoll(): Boolean {
        return when (currentRoll) {
            OperateType2.A -> true
            OperateType2.B -> otherBitmap != null
        }
    }

    /**
     * Logs only whether each bitmap is present, never the bitmap itself. currentBitmap is labelled
     * as the A roll.
     */
    override fun toString(): String {
        return buildString {
            append("currentRoll=").append(currentRoll)
            append(",hasARollBitmap=").append(currentBitmap != null)
            append(",hasBRollBitmap=").append(otherBitmap != null)
        }
    }
}
