/*
 * Reads unconsumed message rows for a key and two numeric values, and copies each row's time,
 * uuid, id and fromMyself flag into an ExplosionCheckInfo.
 */
package app.ui

import X.ExplosionCheckInfo
import X.TraceComponent

/**
 * AwemeEffectRepositoryImpl.queryUnconsumedIdsForExplosion 的协程体。
 * 没有 DAO 或查询结果时返回 null。
 */
internal suspend fun com.ss.android.ugc.aweme.im.messagelist.database.AwemeEffectRepositoryImpl.queryUnconsumedIdsForExplosion_2(
    key: String,
    firstValue: Long,
    secondValue: Long
): List<ExplosionCheckInfo>? {
    TraceComponent.onEventBegin("AwemeEffectRepositoryImpl@f694.queryUnconsumedIdsForExplosion$2")
    val dao = getEffectDao()
    val rawList = dao?.findUnconsumedIds(key, firstValue, secondValue)
    // A null return means there was no DAO or no result, while an empty list from the DAO maps to
    // an empty list; the trace ends on either path.
    return rawList?.let { list ->
        list.map { msg ->
            ExplosionCheckInfo(
                createdTime = msg.createdTime,
                msgUuid = msg.msgUuid,
                msgId = msg.msgId,
                fromMyself = msg.fromMyself
            )
        }
    }.also {
        TraceComponent.onEventEnd("AwemeEffectRepositoryImpl@f694.queryUnconsumedIdsForExplosion$2")
    }
}
