package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.bytedance.forest.model.RequestParams
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.IMainService
import java.io.File
import java.util.LinkedHashSet
import kotlin.jvm.internal.AFwS187S0000000_12

/**
 * 背景图加载
 *
 * 1. 头像背景根据用户头像加载
 * 2. 渐变背景通过 [GradientData] 实现
 * 3. 图片背景优先使用 Forest 本地资源，否则根据url加载
 */
object BackgroundImageLoader {

    val downloadedResources: MutableSet<String> = LinkedHashSet()

    val defaultBackground = lazy(AFwS187S0000000_12.`get$arr$`(2))

    fun isResourceDownloaded(resourceName: String?): Boolean {
        if (resourceName.isNullOrEmpty()) {
            return false
        }
        val channelPath = ServiceManager.get().getService(IMainService::class.java)
            .getAnywhereChannelPath("story_thought_bg_res")
        val rootPath = """$channelPath${File.separator}$resourceName"""
        return LocalFile(rootPath).exists()
    }

    fun loadBackground(
        user: User?,
        background: BackgroundModel?,
        callback: ThreeArgCallback
    ) {
        val actualBackground = background ?: return
        when (actualBackground.backgroundType) {
            1 -> {
                if (user != null) {
                    // 头像背景
                    val urlModel = toImageUrlModel(user.avatarMedium)
                    ImageRequestFactory4.fromUrlModel(urlModel).apply {
                        this.bitmapConfig = Bitmap.Config.ARGB_8888
                    }.preloadAsyncWithListener(
                        BitmapCallback19(callback, 0)
                    )
                } else {
                    callback.invoke(null, null, null)
                }
            }

            2 -> {
                // 渐变背景
                val colors = actualBackground.gradientImgData?.colors?.map {
                    runCatching { Color.parseColor(it) }.getOrDefault(Color.BLACK)
                }?.toIntArray()
                val locations = actualBackground.gradientImgData?.locations?.toFloatArray()
                if (colors == null || locations == null || colors.size != locations.size || colors.isEmpty()) {
                    callback.invoke(null, null, null)
                } else {
                    val gradientData = GradientData(locations, colors)
                    callback.invoke(gradientData, null, actualBackground.switchColor?.parseColorOrDefault())
                }
            }

            3 -> {
                // 图片背景
                val forest = ForestHolder.getForest()
                val forestParams = RequestParams().apply {
                    this.channel = "story_thought_bg_res"
                    this.bundle = actualBackground.backgroundGeckoId
                }
                val sync = forest.createSyncRequest("", forestParams)
                val response = sync?.response

                if (response != null && response.success && !response.path.isNullOrEmpty()) {
                    val localFile = LocalFile(response.path)
                    val request = ImageRequestFactory4.fromFile(localFile).apply {
                        this.bitmapConfig = Bitmap.Config.ARGB_8888
                    }
                    request.preloadAsyncWithListener(
                        BackgroundColorCallback(callback, actualBackground, 0)
                    )
                } else {
                    val uriStr = actualBackground.backgroundImgUrl
                    if (uriStr != null) {
                        val uri: Uri = UriProtector.parse(uriStr)
                        val request = ImageRequestFactory4.fromUri(uri).apply {
                            this.bitmapConfig = Bitmap.Config.ARGB_8888
                        }
                        request.preloadAsyncWithListener(
                            BackgroundColorCallback(callback, actualBackground, 1)
                        )
                    } else {
                        callback.invoke(null, null, null)
                    }
                }
            }

            else -> {}
        }
    }

    fun String.parseColorOrDefault() = runCatching { Color.parseColor(this) }.getOrDefault(0)
}
