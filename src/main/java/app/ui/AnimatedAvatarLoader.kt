/*
 * Prepares an animated avatar sticker in a fixed order. It points the sticker parameters at the
 * avatar effect and copies a cached GIF into an "image" folder under the resource effect. It can
 * suspend until a background image request answers. Then it fills both file paths, builds the
 * editor source, commits, runs the callback and resumes the caller's continuation with a
 * StickerItemModel. The folder has to exist before the copy and download target it, and
 * params.paths is set only after the background wait, so the commit sees both paths.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.SocialAvatarUpdateInfoStruct
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 加载社交头像GIF贴纸：复制头像GIF、下载背景图，
 * 填写贴纸参数并提交修改，最后用构建好的 StickerItemModel 恢复 [result]。
 *
 * @param params 贴纸参数（原地修改）
 * @param avatarEffect 头像GIF的Effect对象，包含unzipPath和effectId
 * @param resourceEffect 其解压目录用于存放GIF和背景图
 * @param updateInfo 社交头像更新信息
 * @param nleEditorContext 编辑器上下文
 * @param onAvatarReady 提交修改后的回调
 * @param result 接收构建好的 StickerItemModel
 * @param coroutineScope 传给背景下载回调
 */
suspend fun loadAnimatedAvatar(
    params: StickerParams,
    avatarEffect: Effect,
    resourceEffect: Effect,
    updateInfo: SocialAvatarUpdateInfoStruct,
    nleEditorContext: EditorState3,
    onAvatarReady: (() -> Unit)?,
    result: Continuation<StickerItemModel>,
    coroutineScope: CoroutineContextHolder
) {
    // === 配置绘制参数 ===
    params.path = avatarEffect.unzipPath
    params.stickerId = avatarEffect.effectId
    // Placement is fixed at offsets 0.4 and 0.65 with scale 0.85, and the two offsets are copied
    // into the returned model at the end.
    params.currentOffsetX = 0.4f
    params.currentOffsetY = 0.65f
    params.scale = 0.85f
    params.listener = StickerListener()

    // === 准备图片目录 ===
    val imageDir = resourceEffect.unzipPath
    // The GIF and the background share an "image" subfolder of the resource effect's unzip path,
    // which is created only when missing, so repeated calls reuse it.
    val imageDirFile = LocalFile(imageDir, "image")
    if (!imageDirFile.exists()) {
        imageDirFile.mkdir()
    }
    val basePath = imageDirFile.absolutePath.orEmpty()

    // 将GIF复制到图片目录
    val cacheDir = FileUtils4.getCacheFile("profileHeader")
    // When no cache folder is available, sourceAvatarGif stays null and the copy is skipped, so
    // the image folder keeps whatever GIF it already had.
    val sourceAvatarGif = cacheDir?.absolutePath?.let {
        LocalFile(it, "downloaded_gif.gif")
    }
    val targetAvatarGif = LocalFile(basePath, "downloaded_gif.gif")
    
    // Any copy exception is swallowed, and the paths set later still name downloaded_gif.gif
    // whether or not it was written.
    try {
        if (sourceAvatarGif != null) {
            FileUtils10.copyFile(sourceAvatarGif, targetAvatarGif, true, 4)
        }
    } catch (e: Exception) {
        // 复制失败时忽略，继续流程
    }

    // 下载背景图
    val styleSelection = updateInfo.styleSelection
    // Without a style selection no background is requested, but the background path is still
    // placed into params.paths below.
    if (styleSelection != null) {
        val targetBg = LocalFile(basePath, "downloaded_background.png")
        
        // The selection is clamped to 0..5 and shifted by one: 2 gives "social_avatar_bg_03", -1
        // gives "social_avatar_bg_01", and 9 gives "social_avatar_bg_06".
        val bgName = when {
            styleSelection < 0 -> "social_avatar_bg_01"
            styleSelection > 5 -> "social_avatar_bg_06"
            else -> StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder()
                    .append("social_avatar_bg_0")
                    .append(styleSelection + 1)
            )
        }
        
        // suspendCoroutine pauses here until DownloadResultHandler resumes cont, so the source
        // build and commit below never start before the background request has answered.
        suspendCoroutine<Unit> { cont ->
            ServiceManager.get()
                .getService(ISocialAvatarService::class.java)
                .checkAvatarState(
                    bgName,
                    DownloadResultHandler(coroutineScope, targetBg, cont)
                )
        }
    }

    // === 填写资源路径 ===
    val avatarGifPath = LocalFile(basePath, "downloaded_gif.gif").absolutePath
    val bgImagePath = LocalFile(basePath, "downloaded_background.png").absolutePath
    // The order is GIF first, background second.
    params.paths = arrayOf(avatarGifPath, bgImagePath)

    // === 通过编辑器生成贴纸源路径 ===
    val sourcePath = nleEditorContext.getEditorSession()
        ?.getTrackApi()
        ?.buildSource(params)
    // The safe-call chain stores null in AvatarDownloader.downloadedPath when the session or track
    // API is missing, and the commit still runs.
    AvatarDownloader.downloadedPath = sourcePath
    // 提交修改
    nleEditorContext.commit()
    // The callback runs only after the commit.
    onAvatarReady?.invoke()

    // === 用 StickerItemModel 恢复调用方 ===
    result.resume(StickerItemModel().apply {
        path = params.path
        stickerId = params.stickerId
        type = avatarEffect.effectType
        uuid = params.uuid
        // Both the timeline and UI ranges span 0 to 10000, and uuid and offsets come from params
        // as they stand after the source build.
        startTime = 0
        endTime = 10000
        uiStartTime = 0
        uiEndTime = 10000
        currentOffsetX = params.currentOffsetX
        currentOffsetY = params.currentOffsetY
    })
}
