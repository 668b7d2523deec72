/*
 * Runs the DAO's eligibility query with two keys and two numeric values, maps the returned
 * entities to models, and pairs them with the returned uuids in an ExplosionQueryResult.
 */
package app.ui

import X.ExplosionQueryResult
import X.TraceComponent
import X.VideoCoverMapper

/**
 * AwemeEffectRepositoryImpl.queryEligibleForExplosion 的协程体。
 * 没有 DAO 或查询结果时返回两个空列表。
 */
internal suspend fun com.ss.android.ugc.aweme.im.messagelist.database.AwemeEffectRepositoryImpl.queryEligibleForExplosion_2(
    firstKey: String,
    secondKey: String,
    firstValue: Long,
    secondValue: Long,
): ExplosionQueryResult {
    TraceComponent.onEventBegin("AwemeEffectRepositoryImpl@f694.queryEligibleForExplosion$2")
    val dao = getEffectDao()
    // The DAO takes the two numbers first and the two keys after, which differs from this
    // function's own parameter order.
    val daoResult = dao?.updateMessageStatus(firstValue, secondValue, firstKey, secondKey)

    return if (daoResult != null) {
        ExplosionQueryResult(
            eligibleEntities = daoResult.eligibleEntities.map { put ->
                VideoCoverMapper.toVideoCoverModel(put)
            },
            eligibleIds = daoResult.uuids,
        )
    } else {
        ExplosionQueryResult(
            eligibleEntities = emptyList(),
            eligibleIds = emptyList(),
        )
    }.also {
        // Closing the trace inside also covers both branches before the result is returned.
        TraceComponent.onEventEnd("AwemeEffectRepositoryImpl@f694.queryEligibleForExplosion$2")
    }
}
