/*
 * Holds one search coin task's state: whether it is achieved, its completed and manually searched
 * counts against a total, the matching bonus amounts, an event update flag and a page link.
 */
package app.ui

data class SearchCoinTaskData (
    var hasAchieved: Boolean = false,                     // 是否达成
    var taskCount: Int = 0,                               // 任务完成计数
    var manualSearchTaskCount: Int = 0,                  //"主动查询的计数"
    var taskTotal: Int = 0,                               // 任务总计
    var bonusAmount: Int = 0,                             // 奖励金额
    var manualSearchBonusAmount: Int = 0,                 // 手动搜索的奖励金额
    var shouldUpdateEvent: Boolean = false,               // 是否需要更新事件
    var taskPageUrl: String = "")                         // 任务页面链接
