/*
 * Fetches a single record by uuid and maps it to an AwemeEffect, wrapped in begin and end trace
 * events.
 */
package app.ui

import X.AwemeEffect
import X.TraceComponent
import X.VideoCoverMapper

/**
 * AwemeEffectRepositoryImpl.getEntityByUuid 的协程体。
 * 将 DAO 查到的记录转换为模型；没有 DAO 或记录时返回 null。
 */
internal suspend fun com.ss.android.ugc.aweme.im.messagelist.database.AwemeEffectRepositoryImpl.getEntityByUuid_2(
    uuid: String
): AwemeEffect? {
    TraceComponent.onEventBegin("AwemeEffectRepositoryImpl@f694.getEntityByUuid$2")
    val dao = getEffectDao()
    val found = dao?.findMessage(uuid)
    // The mapper runs only when a record was found, so a null DAO or no match returns null instead
    // of calling the mapper.
    val result = found?.let { messageEntity ->
        VideoCoverMapper.toVideoCoverModel(messageEntity)
    }
    TraceComponent.onEventEnd("AwemeEffectRepositoryImpl@f694.getEntityByUuid$2")
    return result
}
