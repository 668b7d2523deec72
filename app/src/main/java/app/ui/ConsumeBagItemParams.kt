package app.ui

/**
 * @param itemId 背包使用的礼物 id
 * @param itemType 背包使用的礼物类型
 * @param count 背包使用的礼物个数
 * @param combo combo 模式
 * @param callback 背包使用的回调
 */
data class ConsumeBagItemParams(
    val itemId: Long,
    val itemType: Int,
    val count: Long,
    val combo: Boolean,
    val callback: BagItemCallback
)
