package app.ui

import app.lambda.StickerCollectConsumer
import Y.StickerConsumer
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.tools.infosticker.repository.internal.repository.InfoStickerPanelApi
import com.ss.android.ugc.tools.infosticker.repository.internal.repository.InfoStickerPanelCollectData
import com.ss.android.ugc.tools.infosticker.repository.internal.repository.SetStickerRelationResp
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AFwS181S0000000_7

class InfoStickerRepository {

    companion object {
        @JvmField
        val lazyInstance = LazyFactory2.createLazy<InfoStickerRepository>(AFwS181S0000000_7.`get$arr$`(429))

        @JvmStatic
        fun reportFavGet(status: Int, errorCode: Int, hasMore: Boolean?, message: String?, loadMore: Boolean) {
            ParamsBuilder2().let {
                it.params["status"] = status
                it.params["load_more"] = loadMore
                it.params["has_more"] = hasMore
                if (status == 1){
                    it.params["error_desc"] = message
                    it.putInt(errorCode, "error_code")
                }
                EventLogger5.logWithLevel("video_edit_sticker_panel_fav_get", status, it.build())
            }
        }

        @JvmStatic
        fun reportFavUpload(status: Int, errorDesc: String?, stage: String?, imageId: String?, errorCode: Int?) {
            ParamsBuilder2().let {
                it.params["status"] = status
                it.params["stage"] = stage
                it.params["image_id"] = imageId
                if (status == 1){
                    it.params["error_desc"] = errorDesc
                    it.putInt(errorCode, "error_code")
                }
                EventLogger5.logWithLevel("video_edit_sticker_panel_fav_upload", status, it.build())

            }
        }
    }

    val apiHolder = LazyFactory2.createLazy<InfoStickerPanelApi>(AFwS181S0000000_7.`get$arr$`(430))
    val uploadApi = LazyFactory2.createLazy(AFwS181S0000000_7.`get$arr$`(431))

    suspend fun getUploadToken(act: String) = suspendCoroutine<Result<UploadImageConfig>> { cont ->
        apiHolder.value.getCustomStickerUploadToken().observeOn(IoScheduler2.io())
                .subscribe( StickerConsumer(this, act, cont, 3), StickerConsumer(this, act, cont, 4))
    }
     suspend fun setStickerRelation(imageId: String, act: String) = suspendCoroutine<Result<SetStickerRelationResp>> { cont ->
        apiHolder.value.createCollectRelation(imageId).observeOn(IoScheduler2.io())
                .subscribe( StickerConsumer(this, act, cont, 1), StickerConsumer(this, act, cont, 2))

    }

    suspend fun getCollectList(offset: Int, count: Long, panelType: Int, firstLoad: Boolean) = suspendCoroutine<Result<InfoStickerPanelCollectData>> { cont ->
            apiHolder.value.getCollectList(offset, count, panelType)
                    .observeOn(IoScheduler2.io()).subscribe(
                            StickerCollectConsumer(this, cont, firstLoad, 0), StickerCollectConsumer(this, cont, firstLoad, 1))

    }
}
