/*
 * Immutable colour row; data-class equality compares all four fields.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.GiftColorInfo

data class GiftColorItem(
    val orderIndex: Int,
    val giftId: Long,
    val info: GiftColorInfo,
    val isSelected: Boolean
)
