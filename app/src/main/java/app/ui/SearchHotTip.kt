/*
 * Immutable snapshot of one hot-search bubble: the word and its metadata, the text and flags to
 * display, and the times it becomes active, ready, shown and dismissed. Every field has a default,
 * so callers set only what they know.
 */
package app.ui

data class SearchHotTip (
    val uid : String = "", // searchHotTips登录用户uid
    val wordId: String = "", // 热搜词ID
    val penetrateInfo: String? = null, // 元信息
    val enterAwemeId: String = "", // 上次跳转的awemeId
    val imprId: String = "",

    val hotWordsPendingShow: String = "", // 即将展示的悬浮气泡文案
    val showFireIcon: Boolean = false, // 是否展示热搜角标（火苗）
    val hotLevel: String = "", // 热点等级

    val curCachedHotWords: String = "", // 当前cachedHotWords
    val middlePageWords: String = "", // 搜索中间页搜索框默认词

    val isSuggestRequested: Boolean = false,
    val hotWordActiveTime: Long = 0L, // 热搜词有效时间点
    val hotWordReadyTime: Long = 0L, // 开始显示悬浮气泡的时间点
    val hotWordsShowTime: Long = 0L, // 气泡展现时间戳
    val bubbleDisappearTime: Long = 0L, // 气泡消失时间戳
    val bubbleDisappearReason: String = "4",// 气泡消失原因
    val qrecJsonInfo: String? = null
)
