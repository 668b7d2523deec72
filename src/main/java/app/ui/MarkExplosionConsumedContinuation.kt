/*
 * Asks the DAO for a row count over the given ids and returns it, with begin and end trace events
 * around the call.
 */
package app.ui

import X.TraceComponent

/**
 * AwemeEffectRepositoryImpl.markExplosionConsumed 的协程体。
 * 返回 DAO 标记的行数；没有 DAO 时返回 0。
 */
internal suspend fun com.ss.android.ugc.aweme.im.messagelist.database.AwemeEffectRepositoryImpl.markExplosionConsumed_2(
    ids: List<String>
): Int {
    TraceComponent.onEventBegin("AwemeEffectRepositoryImpl@f694.markExplosionConsumed$2")
    val dao = getEffectDao()
    // The number returned is whatever countMissing reports; with no DAO it is 0, which callers
    // cannot tell apart from zero rows.
    val marked = dao?.countMissing(ids) ?: 0
    // 构建日志消息，结果未被使用
    StringBuilder()
        .append("markExplosionConsumed: marked ")
        .append(marked)
        .append(" rows")
        .toString()
    TraceComponent.onEventEnd("AwemeEffectRepositoryImpl@f694.markExplosionConsumed$2")
    return marked
}
