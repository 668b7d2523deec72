/*
 * Fetches the DAO's records for the given uuids and maps each one to an AwemeEffect, between
 * matching begin and end trace events.
 */
package app.ui

import X.AwemeEffect
import X.TraceComponent
import X.VideoCoverMapper

/**
 * AwemeEffectRepositoryImpl.getEntitiesByUuids 的协程体。
 * 将 DAO 查到的记录转换为模型；没有 DAO 或结果时返回空列表。
 */
internal suspend fun com.ss.android.ugc.aweme.im.messagelist.database.AwemeEffectRepositoryImpl.getEntitiesByUuids_2(
    uuids: List<String>
): List<AwemeEffect> {
    TraceComponent.onEventBegin("AwemeEffectRepositoryImpl@f694.getEntitiesByUuids$2")

    val dao = getEffectDao()
    val messageEntities = dao?.findMessages(uuids)
    // Each record from findMessages becomes one model, in the same order; a missing DAO and a null
    // result both fall through to emptyList.
    val result = messageEntities?.let { entities ->
        entities.map { awemeEffect ->
            VideoCoverMapper
                .toVideoCoverModel(awemeEffect)
        }
    } ?: emptyList()

    TraceComponent.onEventEnd("AwemeEffectRepositoryImpl@f694.getEntitiesByUuids$2")

    return result
}
