package app.ui

import java.io.Serializable

// 搜索结果附属卡片
data class ResultAttachCard(
    val cardType: CardType9? = null,
    val attachProductCardValue: String? = null,
    val attachTalentLiveCardValue: TalentLiveCard? = null,
    val attachStoreCardValue: StoreCard? = null,
    val scene: String? = null,
) : Serializable
