/*
 * Downloads the music for a clip once the music phase ends and stores the outcome as the task's
 * music info. If the download fails, the fields are left empty so the task carries on without
 * music.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.models.MusicInfo

/**
 * 处理 MUSIC 阶段完成：下载主任务关联的音乐
 */
private suspend fun handleMusicPhaseCompleted(task: AutoCut2MAETask, clipId: String) {
    task.logInfo("Music phase completed, handling clipId=$clipId")
    val application = ServiceLocator.application
    // An exception during the download, or a missing music service, gives null and leads into the
    // fallback branch.
    val downloadResult = runCatching {
        TemplateMusicServiceHolder.getMusicService()
            ?.downloadMusic(clipId, application)
    }.getOrElse { e ->
        task.logInfo("Music download exception: ${e.message}")
        null
    }
    val music = downloadResult?.music
    if (downloadResult == null || music == null) {
        task.logInfo("Failed to download music for clipId=$clipId, errCode=${downloadResult?.errCode}, continuing without music")
        // The fallback keeps the clip id, with empty strings and no music object.
        task.musicInfo = MusicInfo(
            clipId,
            "",
            "",
            "",
            "",
            null
        )
        return
    }
    task.logInfo("Music downloaded: clipId=$clipId, musicFile=${downloadResult.musicFile}")
    // For the cover and play URLs, the first entry of each list is used, or an empty string when
    // the list is absent.
    task.musicInfo = MusicInfo(
        clipId,
        music.musicName ?: "",
        music.authorName ?: "",
        music.coverMedium?.urlList?.let { CollectionUtils.firstOrNull(it) } ?: "",
        music.playUrl?.urlList?.let { CollectionUtils.firstOrNull(it) } ?: "",
        music
    )
    task.logInfo("Music handled: clipId=$clipId, title=${task.musicInfo?.title}")
}
