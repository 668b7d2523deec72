package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 礼物易点栏相关控制参数
 */
data class GiftFavoriteHierarchyData(
    val dataChannel: DataChannel?,
    // CPC：自定义礼物
    val isCPC: Boolean,
    // CPC：是否有频繁使用礼物
    val hasFrequentlyUsedGift: Boolean,
    // CPC：是否有易点礼物
    val hasFavoriteGift: Boolean,
    // CPC：易点礼物或CPC礼物入口来源
    val enterFrom: String,
    // CPC：面板打开时易点列表内原始礼物Id列表
    val originalFavoriteIdList: List<Long>,
    // CPC: 易点tab默认在首位
    val firstVisiblePosition: Int = 0,
) : HierarchyData
