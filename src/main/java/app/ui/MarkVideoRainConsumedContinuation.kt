/*
 * Passes the ids to the DAO's countByIds and returns that count between begin and end trace
 * events.
 */
package app.ui

import X.TraceComponent

/**
 * AwemeEffectRepositoryImpl.markVideoRainConsumed 的协程体。
 * 返回 DAO 标记的行数；没有 DAO 时返回 0。
 */
internal suspend fun com.ss.android.ugc.aweme.im.messagelist.database.AwemeEffectRepositoryImpl.markVideoRainConsumed_2(
    ids: List<String>
): Int {
    TraceComponent.onEventBegin("AwemeEffectRepositoryImpl@f694.markVideoRainConsumed$2")

    val dao = getEffectDao()
    // A null DAO short-circuits to 0, so three ids with no DAO still return 0.
    val marked = dao?.countByIds(ids) ?: 0

    // 构建日志消息，结果未被使用
    StringBuilder()
        .append("markVideoRainConsumed: marked ")
        .append(marked)
        .append(" rows")
        .toString()

    TraceComponent.onEventEnd("AwemeEffectRepositoryImpl@f694.markVideoRainConsumed$2")

    return marked
}
