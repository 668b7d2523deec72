/*
 * Remembers the Live Photo preview mode last used and decides which mode a new Live Photo session
 * starts in. The mode is stored as an enum ordinal plus a saved flag in a Keva repo named
 * live_photo_memory, which is opened lazily. getMemoryModeWithFallback reads the mode and
 * setLastUsedPreviewMode writes it. processLivePhotoMemoryMode decides whether memory applies and
 * returns a LivePhotoMemoryResult, which createLivePhotoModel turns into a LivePhotoModel.
 * saveMemoryIfNeeded derives a mode from an edit and writes it, guarded by the LivePhotoMemoryAb
 * switch and several skip checks.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoMemoryState
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * LivePhoto 记忆管理器
 */
object LivePhotoMemoryManager {
    private const val HAS_MEMORY_SAVED = "has_memory_saved"
    private const val LAST_USED_LIVE_PHOTO_PREVIEW_MODE = "last_used_live_photo_preview_mode"

    /**
     * The repo is opened on first access by any method and then reused.
     */
    private val kevaLazy = lazy { Keva.getRepo("live_photo_memory") }

    /**
     * 获取记忆的预览模式
     * @param enableLiveVideoFallback 没有保存记忆时是否使用回退的记忆模式
     * @return 记忆的预览模式,返回 null 表示没有记忆
     */
    @JvmStatic
    fun getMemoryModeWithFallback(enableLiveVideoFallback: Boolean): LivePhotoPreviewMode? {
        val kevaValue by kevaLazy
        // Stays false until setLastUsedPreviewMode has run at least once for this repo.
        val hasMemorySaved = kevaValue.getBoolean(HAS_MEMORY_SAVED, false)
        CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "hasMemorySaved: $hasMemorySaved")

        val result: LivePhotoPreviewMode? = when {
            // A saved mode is used only while the AB switch is on. With the switch off, the saved
            // mode is ignored and the fallback branch decides.
            hasMemorySaved && LivePhotoMemoryAb.isEnabled() -> {
                val mode = kevaValue.getInt(LAST_USED_LIVE_PHOTO_PREVIEW_MODE, LivePhotoPreviewMode.LIVE_PHOTO.ordinal)
                // getOrElse maps an ordinal outside the enum's range to LIVE_PHOTO. Because the
                // stored value is read by position, the meaning of saved data follows the enum's
                // declaration order.
                val previewMode = LivePhotoPreviewMode.values().getOrElse(mode) { LivePhotoPreviewMode.LIVE_PHOTO }
                CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "getLastUsedLivePhotoPreviewMode: $previewMode")
                previewMode
            }
            enableLiveVideoFallback -> {
                // Reached when nothing is saved or the AB switch is off; the mode then comes from
                // LivePhotoKeva instead of this repo.
                LivePhotoKeva.getMemoryPreviewMode()
            }
            else -> null
        }

        CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "getMemoryModeWithFallback: enableLiveVideoFallback=$enableLiveVideoFallback, hasSaved=$hasMemorySaved, result=$result")
        return result
    }

    /**
     * 设置上次使用的预览模式
     * @param mode 预览模式
     */
    @JvmStatic
    fun setLastUsedPreviewMode(mode: LivePhotoPreviewMode) {
        CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "setLastUsedLivePhotoPreviewMode: $mode")
        val kevaValue by kevaLazy
        kevaValue.storeInt(LAST_USED_LIVE_PHOTO_PREVIEW_MODE, mode.ordinal)
        // Setting the flag makes the stored ordinal visible to getMemoryModeWithFallback.
        kevaValue.storeBoolean(HAS_MEMORY_SAVED, true)
    }

    /**
     * 创建 LivePhotoModel
     * @param liveMedias Live 媒体列表
     * @param memoryResult 记忆处理结果
     * @param enableLiveMode 是否进入 Live 模式
     * @return LivePhotoModel
     */
    @JvmStatic
    fun createLivePhotoModel(
        liveMedias: List<MediaModel>,
        memoryResult: LivePhotoMemoryResult,
        enableLiveMode: Boolean
    ): LivePhotoModel {
        // 决定 previewMode:
        // - 未开启记忆且列表非空时,使用第一张 Live 图片的 mode
        // - 否则使用记忆的 mode
        // - 都没有时使用默认的 LIVE_PHOTO
        val previewMode = when {
            // The first Live-type item's mode string is matched against enum names. A name that
            // matches no value gives LIVE_PHOTO, not the remembered mode. If there is no Live item
            // or it has no mode, the result falls to lastUsedPreviewMode and then to LIVE_PHOTO.
            !memoryResult.memoryEnabled && liveMedias.isNotEmpty() -> {
                // 从第一个 Live 图片读取实际 mode
                liveMedias.firstOrNull { it.isLivePhotoType() }
                    ?.livePhotoInfo
                    ?.livePhotoPreviewMode
                    ?.let { modeEnum ->
                        LivePhotoPreviewMode.values().firstOrNull { it.name == modeEnum }
                            ?: LivePhotoPreviewMode.LIVE_PHOTO
                    }
                    ?: memoryResult.lastUsedPreviewMode
                    ?: LivePhotoPreviewMode.LIVE_PHOTO
            }
            else -> {
                // 开启记忆或列表为空,使用记忆的 mode
                memoryResult.lastUsedPreviewMode ?: LivePhotoPreviewMode.LIVE_PHOTO
            }
        }

        CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "createLivePhotoModel: liveMediasSize=${liveMedias.size}, enableLiveMode=$enableLiveMode, previewMode=$previewMode, memoryState=(switchedInAlbum=${memoryResult.switchedInAlbum}, memoryAppliedOnEnter=${memoryResult.memoryAppliedOnEnter}, memoryEnabled=${memoryResult.memoryEnabled})")

        // previewMode is never null here, because each branch ends in LIVE_PHOTO.
        return LivePhotoModel(
            previewMode = previewMode,
            memoryState = LivePhotoMemoryState(
                memoryResult.switchedInAlbum,
                memoryResult.memoryAppliedOnEnter,
                false,
                memoryResult.memoryEnabled
            ),
            liveMedias = liveMedias,
            enableLiveMode = enableLiveMode
        )
    }

    /**
     * 保存记忆(如果需要)
     * @param editModel 发布编辑模型
     * @param position 记录记忆时的位置(用于日志)
     * @param forbidMemory 禁止记忆的判断函数
     */
    @JvmStatic
    fun saveMemoryIfNeeded(
        editModel: VideoPublishEditModel,
        position: String,
        forbidMemory: () -> Boolean
    ) {
        // The checks run in order and each one returns early. As a result, forbidMemory is called
        // only when the AB switch is on.
        if (!LivePhotoMemoryAb.isEnabled()) {
            CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "saveMemoryIfNeeded[$position]: skip, AB disabled")
            return
        }

        if (forbidMemory()) {
            CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "saveMemoryIfNeeded[$position]: skip, forbidden by caller")
            return
        }

        // Story uploads never update the stored memory.
        if (editModel.ttStoryUploadModel != null) {
            CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "saveMemoryIfNeeded[$position]: skip, story")
            return
        }

        // 图片模式：从图片中读取并记忆预览模式
        if (ContentInfoUtils.isPhotoCreationMode(editModel)) {
            val imageAlbumData = editModel.imageAlbumData
            if (imageAlbumData == null) {
                CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "saveMemoryIfNeeded[$position]: skip, imageAlbumData is null")
                return
            }

            // 从 imageAlbumData 直接读取 livePhotoPreviewMode
            val modesFromImages = imageAlbumData.imageList
                .mapNotNull { it.srcLiveInfo?.livePhotoPreviewMode }

            // Images without srcLiveInfo or without a mode are dropped. If none remain, nothing is
            // written and the earlier memory stays.
            if (modesFromImages.isEmpty()) {
                CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "saveMemoryIfNeeded[$position]: skip, no live photos in imageAlbumData")
                return
            }

            if (modesFromImages.isEmpty()) {
                CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "saveMemoryFromModes[$position]: skip, no live photos")
                return
            }

            // 检查是否所有图片的 mode 都相同
            val firstMode = modesFromImages.first()
            val allSameMode = modesFromImages.all { it == firstMode }
            // For example, modes [A, A, A] save A, while [A, B] or any other mix saves LIVE_PHOTO.
            val modeToSave = if (allSameMode) firstMode else LivePhotoPreviewMode.LIVE_PHOTO

            CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "saveMemoryFromModes[$position]: count=${modesFromImages.size}, allSameMode=$allSameMode, modeToSave=$modeToSave")
            setLastUsedPreviewMode(modeToSave)
            // Returning here means an edit in photo creation mode is never checked as an AI Live
            // Photo edit.
            return
        }

        // AI Live Photo 模式：保存该视频的 previewMode
        if (editModel.isLivePhotoEdit()) {
            val livePhotoModel = editModel.creativeModel.livePhotoModel
            if (livePhotoModel == null) {
                CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "saveMemoryIfNeeded[$position]: skip, livePhotoModel is null")
                return
            }

            // The model's current previewMode is saved as is, without the mixed-mode reduction
            // used for images.
            val previewMode = livePhotoModel.previewMode
            CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "saveMemoryIfNeeded[$position]: AI Live Photo mode, saving $previewMode")
            setLastUsedPreviewMode(previewMode)
            return
        }

        CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "saveMemoryIfNeeded[$position]: skip, not image mode and not AI Live Photo")
    }

    /**
     * 处理 Live Photo 的记忆模式逻辑
     * @param liveMedias Live 媒体列表
     * @param lastUsedPreviewMode 记忆的预览模式
     * @param memoryEnabled 设置项是否开启记忆
     * @param memoryAppliedOnEnterWithoutAb AB 关闭时是否应用记忆
     * @return LivePhotoMemoryResult
     */
    @JvmStatic
    fun processLivePhotoMemoryMode(
        liveMedias: List<MediaModel>,
        lastUsedPreviewMode: () -> LivePhotoPreviewMode?,
        memoryEnabled: Boolean,
        memoryAppliedOnEnterWithoutAb: Boolean
    ): LivePhotoMemoryResult {
        CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "processLivePhotoMemoryMode: liveMediasSize=${liveMedias.size}, memoryEnabled=$memoryEnabled")

        // 检查用户是否手动点击过 Live 图标
        val hasUserClickedIcon = liveMedias.any { it.livePhotoInfo?.hasUserClickedIcon == true }
        // Memory applies when the AB switch and the setting are both on, or when the switch is off
        // and the caller's no-AB flag is set. In either case, one media with hasUserClickedIcon
        // blocks it.
        val shouldApplyMemory = ((LivePhotoMemoryAb.isEnabled() && memoryEnabled) ||
            (!LivePhotoMemoryAb.isEnabled() && memoryAppliedOnEnterWithoutAb)) &&
            !hasUserClickedIcon

        CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "processLivePhotoMemoryMode: hasClickedIcon=$hasUserClickedIcon, shouldApplyMemory=$shouldApplyMemory")

        // 需要时应用记忆的预览模式
        val appliedMemoryMode = if (shouldApplyMemory) {
            // The supplier is invoked only when memory applies, and it may still return null.
            lastUsedPreviewMode().also {
                CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "processLivePhotoMemoryMode: applied memory mode=$it")
            }
        } else {
            CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "processLivePhotoMemoryMode: skip memory, keep individual state")
            null
        }

        // memoryEnabled reports whether memory was applied, not the incoming setting. For example,
        // with AB on, the setting on and one media clicked, the result has a null mode and
        // switchedInAlbum true. Both memoryAppliedOnEnter and memoryEnabled are false.
        // createLivePhotoModel then reads the first Live media's own mode.
        val result = LivePhotoMemoryResult(
            lastUsedPreviewMode = appliedMemoryMode,
            switchedInAlbum = hasUserClickedIcon,
            memoryAppliedOnEnter = appliedMemoryMode != null,
            memoryEnabled = shouldApplyMemory
        )

        CreativeLogger.log(LivePhotoLogTag.DEFAULT, "livephoto", "processLivePhotoMemoryMode: result=$result")
        return result
    }
}
