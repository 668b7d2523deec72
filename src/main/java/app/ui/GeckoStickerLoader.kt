/*
 * Fetches a sticker resource through Forest using the gecko channel and bundle path from the
 * metadata, then copies the resulting file to data.localPath. When no path is set, download()
 * first builds one from saveDir and the data id. It then runs a synchronous request that waits for
 * a gecko update. Each outcome maps to its own TaskRunResult: missing gecko params, a missing save
 * dir, a failed copy, or a missing, failed or path-less response.
 */
package app.ui

import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestParams
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerResourceMetaData

/**
 * gecko 资源下载 Loader。
 * 使用 Forest 的同步请求（waitGeckoUpdate=true），
 * 将得到的文件拷贝到 data.localPath。
 */
class GeckoStickerLoader : StickerResourceDownloader {

    val forest: LazyValue2<Forest> = LazyFactory2.createMultiLock { Forest() }

    override suspend fun download(
        data: SocialStickerResourceMetaData,
        saveDir: String?,
    ): TaskRunResult {
        val param = data.geckoParam
            ?: return TaskRunResult(
                url = ResourceUrl(""),
                state = TaskState.FAILED,
                code = 2,
            )
        if (data.localPath.isNullOrEmpty()) {
            if (saveDir.isNullOrEmpty()) {
                return TaskRunResult(
                    url = ResourceUrl(""),
                    state = TaskState.FAILED,
                    code = 7,
                )
            }
            // The built path is written back into data before the request, so it stays set even if
            // the request fails.
            data.localPath = StickerResourceDownloader.DEFAULT.buildPath(saveDir, data.id)
        }
        return forest.value.createSyncRequest(
            "",
            RequestParams().apply {
                channel = param.channel
                bundle = param.path
                waitGeckoUpdate = true
                resourceScene = ResourceType.OTHER
                enableCDNCache = true
                enableMemoryCache = true
                enableRequestReuse = true
            },
        )?.run {
            this.execute()
        }?.takeIf {
            // A null request, a failed response or one without a file path all fall through to
            // code 8.
            it.succeed && !it.filePath().isNullOrEmpty()
        }?.let {
            if (!FileUtils.copyPath(it.filePath(), data.localPath)) {
                TaskRunResult(
                    url = ResourceUrl(""),
                    state = TaskState.FAILED,
                    code = 3,
                )
            } else {
                TaskRunResult(
                    url = ResourceUrl(""),
                    state = TaskState.SUCCESS,
                )
            }
        } ?: TaskRunResult(
            url = ResourceUrl(""),
            state = TaskState.FAILED,
            code = 8,
        )
    }
}
