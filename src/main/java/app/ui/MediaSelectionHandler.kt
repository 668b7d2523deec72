/*
 * Converts one media-load callback into a resumption of a Boolean continuation. Cancellation
 * resumes with true at once, while a failure or a null or empty list clears state.hasMore and
 * resumes with false. Otherwise, models with a file path are converted through the loader's
 * mediaModelCache and deduplicated by id. They are kept only when album class, file name and MIME
 * type are present, then added to the shared resources list, which is cleared first when mode
 * equals ClearMode.CLEAR. state.loading is then reset and the continuation resumes with true;
 * every return path resumes it once.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlinx.coroutines.CancellableContinuation

/**
 * 媒体选择处理类，实现 MediaLoadListener 接口。
 * 用于处理媒体列表加载回调，将查询结果转换为 SocMediaResource 列表。
 */
class MediaSelectionHandler(
    private val state: MediaLoadState,
    private val continuation: CancellableContinuation<Boolean>,
    private val loader: SocialMediaLoader,
    private val mode: AlbumLoadRequest,
    private val resources: MutableList<SocMediaResource>,
    private val dispatcher: CoroutineDispatcher2?
) : MediaLoadListener {

    /**
     * 处理媒体查询回调。
     * @param success         查询是否成功
     * @param mediaScene      媒体场景类型
     * @param mediaList       查询到的媒体列表
     * @param loadRequest     加载请求信息
     */
    override fun onMediaLoaded(
        success: Boolean,
        mediaScene: Int,
        mediaList: MutableList<MediaModel>?,
        loadRequest: AlbumLoadRequest?
    ) {
        // 如果加载已被取消，直接通知继续成功并返回
        if (state.cancelled) {
            // Resources and state.loading are left untouched.
            continuation.resumeWith(Result.success(true))
            return
        }

        // 若查询失败、媒体列表为空，且不是默认加载请求，则标记无更多数据并恢复继续（结束流）
        if (!success || mediaList == null || 
            mediaList.isEmpty() || 
            (mediaList.isEmpty() && loadRequest !== DefaultAlbumLoadRequest.INSTANCE)
        ) {
            // state.loading is not reset on this path.
            state.hasMore = false
            continuation.resumeWith(Result.success(false))
            return
        }

        // 将原始媒体列表转换为 SocMediaResource 列表（按 id 去重）
        val resources = ArrayList<SocMediaResource>()
        // Scoped to this callback, so ids repeated across separate loads are not filtered.
        val seenIds = HashSet<Any?>()
        for (model in mediaList) {
            if (model.getFilePath() != null && !TextUtils.isEmpty(model.getFilePath())) {
                val tikTokModel = TikTokMediaModel.fromMediaModel(loader.mediaModelCache, model)
                val id = (tikTokModel as MediaModel).id
                // The first model with a given id wins: ids 5, 7, 5 yield resources for 5 and 7.
                if (!seenIds.contains(id) && id != null && tikTokModel.albumClass != null) {
                    val filePath = tikTokModel.getFilePath()
                    if (filePath != null && filePath.length != 0 && tikTokModel.fileName != null && tikTokModel.mimeType != null) {
                        seenIds.add(id)
                        resources.add(
                            SocMediaResource(
                                id,
                                tikTokModel.albumClass ?: "",
                                tikTokModel.getFilePath() ?: "",
                                tikTokModel.fileName ?: "",
                                tikTokModel.duration,
                                tikTokModel.mimeType ?: "",
                                tikTokModel
                            )
                        )
                    }
                }
            }
        }
        val updatedList = mutableListOf<SocMediaResource>()
        for (resource in resources) {
            // 如果协程已取消，提前退出
            dispatcher?.coroutineShouldCancel()
            updatedList.add(resource)
        }

        // 根据加载模式决定是替换还是追加
        if (mode == ClearMode.CLEAR) {
            this.resources.clear()
        }
        // The local list shadows the field, so this. is needed to reach the shared list.
        this.resources.addAll(resources)

        // 重置加载状态并恢复继续成功
        state.loading = false
        continuation.resumeWith(Result.success(true))
    }
}
