package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.services.edit.MusicStripResultConfirmRequest
import com.ss.android.ugc.aweme.services.edit.StripMusicRequest
import kotlin.jvm.internal.AFwS199S0000000_21

/**
 * 音乐剥离请求的数据层
 */
object MusicStripRepo {

    val apiLazy: Lazy<MusicStripApi> = lazy(AFwS199S0000000_21.`get$arr$`(342))

    suspend fun stripMusic(request: StripMusicRequest): StripMusicResponse? {
        val gson = ServiceLocator.get().networkService.getRetrofitFactoryGson()
        return apiLazy.value.stripMusic(
            itemID = request.itemID,
            originalVid = request.originalVid,
            localUri = null,
            originalAudioTrack = request.originalAudioTrack?.let { GsonProtectorUtils.toJson(gson, it) },
            multiMusicEditInfo = request.multiMusicEditInfo?.let { GsonProtectorUtils.toJson(gson, it) },
            musicEditScene = request.musicEditScene,
            extra = request.extra,
            version = request.version
        )
    }

    suspend fun confirmStripResult(
        request: MusicStripResultConfirmRequest,
    ): StripMusicResponse? {
        ServiceLocator.get().networkService.getRetrofitFactoryGson()
        return apiLazy.value.confirmStripResult(
            itemId = request.itemId,
            userId = request.userId,
            isApplyStripResult = request.isApplyStripResult,
            editReqId = request.editReqId
        )
    }
}
